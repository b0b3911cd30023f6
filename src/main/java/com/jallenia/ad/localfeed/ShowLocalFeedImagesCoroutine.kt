/*
 * Downloads up to three image files with Glide's blocking submit().get(), then on the main thread
 * loads each file into its ImageView, as a GIF when the URL ends in .gif. The ad counts as ready
 * if at least one image arrived. In that case it is either attached to adContainer with the show
 * and render callbacks, or handed back through onLocalSingleLoaded. If no image arrived,
 * onAdLoadedFail is sent instead. Each download has its own try block, so one broken URL does not
 * stop the others.
 */
package com.jallenia.ad.localfeed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.jallenia.ad.listener.FeedAdListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在后台下载图片，再回到主线程展示广告
 */
internal class ShowLocalFeedImagesCoroutine(
    private val url1: String?,
    private val url2: String?,
    private val url3: String?,
    private val iv1: ImageView,
    private val iv2: ImageView,
    private val iv3: ImageView,
    private val adContainer: ViewGroup,
    private val view: View,
    private val showAfterRender: Boolean,
    private val listener: FeedAdListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        var target2: FutureTarget<File>? = null
        var target3: FutureTarget<File>? = null
        var file1: File? = null
        var file2: File? = null
        var file3: File? = null
        try {
            if (url1 != null) {
                // get() blocks the current thread until the file is ready, and
                // LoadLocalFeedCoroutine launches this block on Dispatchers.IO.
                file1 = Glide.with(iv1).asFile().load(url1).submit().get()
            }
        } catch (e: Exception) {
            // A failed download only leaves file1 null, and the other downloads still run.
            e.printStackTrace()
        }
        try {
            if (url2 != null) {
                target2 = Glide.with(iv2).asFile().load(url2).submit()
                file2 = target2.get()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (url3 != null) {
                target3 = Glide.with(iv3).asFile().load(url3).submit()
                file3 = target3?.get()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        withContext(Dispatchers.Main) {
            // The container is checked again after the downloads because it may have been
            // destroyed while they ran, and no callback is sent in that case.
            if (LocalFeedManager.isOnDestroy(adContainer)) {
                return@withContext
            }
            // The flag records whether at least one image can be shown; for example, if only url2
            // downloads, the ad still renders and iv1 and iv3 stay as inflated.
            var flag = false
            if (!url1.isNullOrEmpty() && file1 != null) {
                // The GIF choice depends only on a case-sensitive URL suffix, not on the
                // downloaded bytes.
                if (url1.endsWith(".gif")) {
                    Glide.with(iv1).asGif()
                        .load(file1)
                        .fitCenter()
                        .into(iv1)
                } else {
                    Glide.with(iv1).load(file1)
                        .fitCenter()
                        .into(iv1)
                }
                flag = true
            }
            if (!url2.isNullOrEmpty() && file2 != null) {
                if (url2.endsWith(".gif")) {
                    Glide.with(iv2).asGif()
                        .load(file2)
                        .fitCenter()
                        .into(iv2)
                } else {
                    Glide.with(iv2)
                        .load(file2)
                        .fitCenter()
                        .into(iv2)
                }
                flag = true
            }

            if (!url3.isNullOrEmpty() && file3 != null) {
                if (url3.endsWith(".gif")) {
                    Glide.with(iv3).asGif()
                        .load(file3)
                        .fitCenter()
                        .into(iv3)

                } else {
                    Glide.with(iv3).load(file3)
                        .fitCenter()
                        .into(iv3)
                }
                flag = true
            }
            // A click anywhere on the view reports onAdClick, while the image listeners set
            // earlier also perform the jump.
            view.setOnClickListener { listener?.onAdClick() }
            if (flag) {
                // When true, the container's children are replaced by this view, which is made
                // visible, and onAdShow then onRenderSuccess fire; when false, attaching the view
                // is left to the listener.
                if (showAfterRender) {
                    adContainer?.removeAllViews()
                    adContainer?.addView(view)
                    adContainer?.visibility = View.VISIBLE
                    listener?.onAdShow()
                    listener?.onRenderSuccess(view)
                } else {
                    listener?.onLocalSingleLoaded(view)
                }
            } else {
                // This is reached when every URL was null or empty, or every download failed.
                listener?.onAdLoadedFail()
            }

        }
    }
}
