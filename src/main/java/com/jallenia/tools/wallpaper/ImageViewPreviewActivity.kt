/*
 * Shows a swipeable gallery of images passed in the launching intent and lets the user apply the
 * visible one as wallpaper. initView reads the "list", "type", "position" and "isAd" extras,
 * builds MyAdapter (whose constructor fills previewImages) and wires the page counter and buttons.
 * Tapping tv_settings runs an interstitial whose close callback calls applyWallpaper for the
 * current page. That method shows LoadingDialog and then a result dialog, which
 * dismissResultDialog closes after one second. onResume shows one interstitial per activity
 * instance unless the intent set isAd.
 */
package com.jallenia.tools.wallpaper

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.NetworkUtils2
import com.jallenia.tools.util.SpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageViewPreviewActivity : BaseLibActivity<BaseViewModel<*>>() {
    private val vp2 get() = findViewById<ViewPager>(R.id.vp2)
    private val iv_back get() = findViewById<View>(R.id.iv_back)
    private val iv_settings_ad get() = findViewById<View>(R.id.iv_settings_ad)
    private val tv_settings get() = findViewById<TextView>(R.id.tv_settings)
    private val tv_current_page get() = findViewById<TextView>(R.id.tv_current_page)
    private val mHandler = Handler(Looper.getMainLooper())
    private var loadingDialog: LoadingDialog? = null
    /**
     * Starts from the "isAd" extra and is set to true by onResume after its interstitial, so it
     * also records that the resume interstitial was already shown.
     */
    private var isAd = false
    /**
     * Keeps one tap from applying the wallpaper more than once if the interstitial's close
     * callback runs more than once.
     */
    private var wallpaperApplying: Boolean = false
    private var resultDialog: Dialog? = null
    /**
     * Filled only by MyAdapter's constructor; it supplies the page count, the counter total and
     * the image that applyWallpaper uses.
     */
    val previewImages = ArrayList<PreviewImageModel>()
    /**
     * Types 2 and 3 show the set-wallpaper button; 2 is used when the extra is absent.
     */
    private var previewType: Int = 2

    override fun getLayoutId(): Int {
        return R.layout.activity_image_view_preview
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        if (SpManager.get("is_accept_agreement", false) as Boolean) {
            NetworkUtils2.getInstance().init(this)
        }
        iv_settings_ad.visibility = View.VISIBLE
        loadingDialog = LoadingDialog(this)
        previewType = intent.getIntExtra("type", 2)
        val list = intent.getParcelableArrayListExtra<PreviewImageModel>("list")
        isAd = intent.getBooleanExtra("isAd", false)
        // A null or empty list leaves the pager without an adapter, so previewImages stays empty
        // and the counter reads like "1/0".
        list?.let {
            if (it.size > 0) {
                vp2.adapter = MyAdapter(it)
                // Keeping as many offscreen pages as there are images means each page stays
                // instantiated once created while swiping.
                vp2.offscreenPageLimit = it.size
            }
        }
        when (previewType) {
            2, 3 -> {
                tv_settings.visibility = View.VISIBLE
            }
        }

        tv_settings.setOnClickListener {
            // Reset on every tap so the close callback below applies the wallpaper once for this
            // tap.
            wallpaperApplying = false
            adStartInterstitial(
                onClose = {
                    if (!wallpaperApplying) {
                        wallpaperApplying = true
                        applyWallpaper(WallpaperInfo.DesktopWallpaper)
                    }
                }
            )
        }

        // Runs after the adapter was set, so previewImages.size is already the list size; for
        // example, position 2 of 5 images shows "3/5".
        tv_current_page.text = "${intent.getIntExtra("position", 0) + 1}/${previewImages.size}"
        val position = intent.getIntExtra("position", 0)
        vp2.currentItem = position
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1, position, 0), 50)
        iv_back.setOnClickListener { finish() }
        vp2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Refreshes the one-based counter on every page change.
                tv_current_page.text = "${vp2.currentItem + 1}/${previewImages.size}"
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1, position, 0), 50)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun initDataObserver() {
    }

    inner class MyAdapter(mLisst: ArrayList<PreviewImageModel>) : PagerAdapter() {
        init {
            previewImages.addAll(mLisst)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return previewImages.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView = LayoutInflater.from(this@ImageViewPreviewActivity)
                .inflate(R.layout.item_image_preview, null)
            val imageView = itemView.findViewById<ImageView>(R.id.imageView)
            // Reads the same extra and default as previewType; types 4 and 5 stretch the image to
            // fill the page and crop it.
            val type = intent.getIntExtra("type", 2)
            if (type == 4 || type == 5) {
                //设置imageView Layout为全屏
                val layoutParams = imageView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                imageView.layoutParams = layoutParams
                //设置Scaletype为centerCrop
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }

            // Glide.with(imageView) ties the load to the lifecycle of the screen hosting that
            // view.
            Glide.with(imageView).load(previewImages[position].url).into(imageView)
            // The page must be added to the container; the view itself is returned as the key that
            // isViewFromObject compares against.
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeViewAt(position)
        }
    }

    private fun dismissResultDialog() {
        // Waits on a background dispatcher and then switches to the main thread to touch the
        // dialog; lifecycleScope cancels the wait if the activity is destroyed first. resultDialog
        // is read only after the delay, so whichever dialog was stored last is dismissed.
        lifecycleScope.launch(
            Dispatchers.Default
        ) {
            delay(1000)
            withContext(Dispatchers.Main) {
                resultDialog?.dismiss()
            }
        }
    }

    private fun applyWallpaper(info: WallpaperInfo) {
        // The catch only sees exceptions thrown synchronously, for example indexing previewImages
        // when it is empty; results delivered later arrive in the callback below.
        try {
            loadingDialog?.showMessage("壁纸加载中...")
            WallpaperUtils.setWallpaper(
                this,
                previewImages[vp2.currentItem].url,
                info
            ) {
                loadingDialog?.dismiss()
                // An empty result counts as success, shown with ResultDialogUtil.show(…, true);
                // any other value shows the false variant.
                if (it.isEmpty()) {
                    // No dialog is shown once the activity is finishing, because a dialog cannot
                    // attach to a closing window.
                    if (!isFinishing) {
                        resultDialog = ResultDialogUtil.show(this@ImageViewPreviewActivity, true)
                        dismissResultDialog()
                    }
                } else {
                    if (!isFinishing) {
                        resultDialog = ResultDialogUtil.show(this@ImageViewPreviewActivity, false)
                        dismissResultDialog()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("URL下载异常")
            loadingDialog?.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1102 with RESULT_OK gets the success toast; other results are ignored.
        if (1102 == requestCode && resultCode == Activity.RESULT_OK) {
            showToast("设置动态壁纸成功")
        }

    }

    override fun onResume() {
        super.onResume()
        // The flag is flipped before showing, so later resumes, such as returning from another
        // screen, do not show another interstitial.
        if (!isAd) {
            isAd = true
            adStartInterstitial()
        }
    }
}
