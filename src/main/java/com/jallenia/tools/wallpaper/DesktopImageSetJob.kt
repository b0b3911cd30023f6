/*
 * Applies a downloaded image as the home-screen wallpaper, the lock-screen wallpaper or both,
 * after the download step reports whether it succeeded. For each target it keeps a copy in the
 * wallpaper directory named after the image hash and target, and rewrites that copy only when it
 * is missing or its hash differs from the one saved in SpManager. The copy is then decoded into a
 * Bitmap through Glide and passed to the matching WallpaperUtils setter. Every failure is reported
 * as a message through the callback, and the setter receives the same callback.
 */
package com.jallenia.tools.wallpaper

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.jallenia.tools.util.NetworkUtils2
import com.jallenia.tools.util.SpManager
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Runs after the wallpaper download: copies the image per wallpaper type, loads it and applies it
internal class DesktopImageSetJob(
    private val success: Boolean,
    private val fileName: String,
    private val type: WallpaperInfo,
    private val md5: String,
    private val suffix: AtomicReference<String?>,
    private val callback: (String) -> Unit,
    private val activity: AppCompatActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs each branch in order: copy if needed, then record the hash, then decode, then set. File
     * and decode work is pushed to Dispatchers.IO and awaited, so the steps never overlap.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        if (success) {
            // Source of every copy below: the downloaded file inside the download directory.
            val originalImagePath =
                NetworkUtils2.StorageManager.getInstance().getDownloadPath() + File.separator + fileName

            // Each of the three handled types keeps its own saved hash key, or both keys for the
            // combined type.
            when (type) {

                WallpaperInfo.DesktopWallpaper -> {

                    // For example, md5 "abc" and suffix ".jpg" give
                    // "<wallpaperPath>/abc_desktop.jpg". The suffix is read again each time a name
                    // is built.
                    val editedImagePath =
                        NetworkUtils2.StorageManager.getInstance().getWallpaperPath() + File.separator + "${md5}_desktop${suffix.get()}"
                    val editedImageFile = File(editedImagePath)
                    // Hash of the image last copied for the desktop target. It is used both to
                    // detect change and to find the old file to delete.
                    val md5CCpy = SpManager.get("SAVE_DESKTOP_MD5", "") as String

                    // Recopies when the target file is gone or a different image was saved before.
                    // If neither holds, the existing copy is reused without touching storage.
                    if(!editedImageFile.exists() || md5CCpy != md5){
                        //不存在 或者和本地不一致
                        val success = scope.async(Dispatchers.IO) {

                            // Builds the old copy's name from the saved hash. With a saved hash
                            // "old", the file "old_desktop.jpg" is removed before
                            // "abc_desktop.jpg" is written.
                            val DesktopImage = NetworkUtils2.StorageManager.getInstance().getWallpaperPath() + File.separator + "${md5CCpy}_desktop${suffix.get()}"
                            val file = File(DesktopImage)
                            if (file.exists()) {
                                file.delete()
                            }

                            // The async result is copyFile's Boolean, which decides below whether
                            // the new hash is recorded.
                            return@async WallpaperUtils.copyFile(originalImagePath, editedImagePath)
                        }.await()
                        // The hash is saved only after a successful copy, so a failed copy is
                        // tried again on the next run.
                        if (success) {
                            SpManager.put("SAVE_DESKTOP_MD5", md5)
                        } else {
                            callback("文件操作失败！")
                            return
                        }
                    }

                    // Glide's submit().get() blocks until decoding finishes, which is why it runs
                    // on the IO dispatcher and is awaited.
                    val desktopialImage = scope.async(Dispatchers.IO) {
                        val drawableImage: Bitmap? = try {
                            Glide.with(activity)
                                .asBitmap()
                                .load(editedImagePath)
                                .submit()
                                .get()
                        } catch (e: Exception) {
                            // Any load or decode error is turned into null, which leads to the
                            // failure callback below.
                            e.printStackTrace()
                            null
                        }
                        return@async drawableImage

                    }.await()
                    if (desktopialImage != null) {
                        // The setter is started on IO but not awaited, so invoke may return before
                        // the wallpaper is applied. Results reach the caller through the callback
                        // passed in.
                        scope.async(Dispatchers.IO) {
                            WallpaperUtils.setDesktopWallpaper(
                                activity,
                                desktopialImage,
                                editedImageFile,
                                type,
                                callback
                            )
                        }
                    }else{
                        // Reports that the image could not be decoded.
                        callback("桌面壁纸获取失败")
                    }



                }

                // Same steps as the desktop branch, but it uses the "_lock" name and the
                // SAVE_LOCK_MD5 key.
                WallpaperInfo.LockWallpaper -> {
                    val lockialImagePath =
                        NetworkUtils2.StorageManager.getInstance().getWallpaperPath() + File.separator + "${md5}_lock${suffix.get()}"
                    val lockialImageFile = File(lockialImagePath)

                    val md5CCpy = SpManager.get("SAVE_LOCK_MD5", "") as String

                    // Recopies when the lock copy is missing or its saved hash differs from the
                    // current one.
                    if (!lockialImageFile.exists() || md5CCpy != md5) {
                        //不存在 或者和本地不一致
                        val success = scope.async(Dispatchers.IO) {


                            // Removes the lock copy named by the previously saved hash before
                            // writing the new one.
                            val DesktopImage = NetworkUtils2.StorageManager.getInstance().getWallpaperPath() + File.separator + "${md5CCpy}_lock${suffix.get()}"
                            val file = File(DesktopImage)
                            if (file.exists()) {
                                file.delete()
                            }

                            return@async WallpaperUtils.copyFile(originalImagePath, lockialImagePath)
                        }.await()
                        // Records the lock hash only when the copy succeeds. Otherwise it reports
                        // the failure and stops before any decode.
                        if (success) {
                            SpManager.put("SAVE_LOCK_MD5", md5)
                        } else {
                            callback("文件操作失败！")
                            return
                        }
                    }

                    // Decodes the lock copy just written or reused.
                    val desktopialImage = scope.async(Dispatchers.IO) {
                        val drawableImage: Bitmap? = try {
                            Glide.with(activity)
                                .asBitmap()
                                .load(lockialImagePath)
                                .submit()
                                .get()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        return@async drawableImage

                    }.await()

                    if (desktopialImage != null) {
                        // Hands the bitmap and the lock file to the lock setter without waiting
                        // for it.
                        scope.async(Dispatchers.IO) {
                            WallpaperUtils.setLockWallpaper(
                                activity,
                                desktopialImage,
                                lockialImageFile,
                                type,
                                callback
                            )
                        }
                    }else{
                        callback("锁屏壁纸获取失败")
                    }

                }

                // Keeps both copies up to date, desktop first and then lock. A failure in the
                // desktop copy returns before the lock copy is attempted.
                WallpaperInfo.DesktopAndLockWallpaper -> {
                    val desktopialImagePath =
                        NetworkUtils2.StorageManager.getInstance().getWallpaperPath() + File.separator + "${md5}_desktop${suffix.get()}"
                    val lockialImagePath =
                        NetworkUtils2.StorageManager.getInstance().getWallpaperPath() + File.separator + "${md5}_lock${suffix.get()}"

                    val desktopialImageFile = File(desktopialImagePath)
                    // Desktop half: the check and copy match the single desktop branch.
                    val md5CCpy = SpManager.get("SAVE_DESKTOP_MD5", "") as String
                    if(!desktopialImageFile.exists() || md5CCpy != md5){
                        //不存在 或者和本地不一致
                        val success = scope.async(Dispatchers.IO) {

                            val DesktopImage = NetworkUtils2.StorageManager.getInstance().getWallpaperPath() + File.separator + "${md5CCpy}_desktop${suffix.get()}"
                            val file = File(DesktopImage)
                            if (file.exists()) {
                                file.delete()
                            }

                            return@async WallpaperUtils.copyFile(originalImagePath, desktopialImagePath)
                        }.await()
                        if (success) {
                            SpManager.put("SAVE_DESKTOP_MD5", md5)
                        } else {
                            callback("文件操作失败！")
                            return
                        }
                    }


                    val lockImageFile = File(lockialImagePath)

                    // The lock half reads its own key, so each target is recopied on its own
                    // terms.
                    val md5Lock = SpManager.get("SAVE_LOCK_MD5", "") as String

                    if(!lockImageFile.exists() || md5Lock != md5){
                        //不存在 或者和本地不一致
                        val success = scope.async(Dispatchers.IO) {

                            // Removes the lock copy named by the previously saved lock hash.
                            val lockImage = NetworkUtils2.StorageManager.getInstance().getWallpaperPath() + File.separator + "${md5Lock}_lock${suffix.get()}"
                            val file = File(lockImage)
                            if (file.exists()) {
                                file.delete()
                            }

                            // The copy comes from the same downloaded source as the desktop copy.
                            return@async WallpaperUtils.copyFile(originalImagePath, lockialImagePath)
                        }.await()
                        if (success) {
                            SpManager.put("SAVE_LOCK_MD5", md5)
                        } else {
                            callback("文件操作失败！")
                            return
                        }
                    }


                    // Only the desktop copy is decoded. The one bitmap and the desktop file are
                    // what the combined setter receives.
                    val desktopialImage = scope.async(Dispatchers.IO) {
                        val drawableImage: Bitmap? = try {
                            Glide.with(activity)
                                .asBitmap()
                                .load(desktopialImagePath)
                                .submit()
                                .get()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        return@async drawableImage

                    }.await()
                    if (desktopialImage != null) {
                        scope.async(Dispatchers.IO) {
                            // Started on IO without awaiting. The lock copy is prepared above but
                            // is not passed to this call.
                            WallpaperUtils.setDesktopAndLockWallpaper(
                                activity,
                                desktopialImage,
                                desktopialImageFile,
                                type,
                                callback
                            )
                        }
                    }else{
                        // Reports a failed decode for the combined case.
                        callback("壁纸获取失败")
                    }

                }
            }


        } else {
            // The download step failed, so nothing is copied, decoded or set.
            callback("下载失败！")
        }
    }
}
