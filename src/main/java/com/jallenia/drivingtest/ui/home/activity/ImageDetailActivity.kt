/*
 * Shows one image from the URL passed under the "IMAGE_URL" extra, with the toolbar back button
 * closing the screen. Glide decodes the bitmap at full size. The image view is then sized to the
 * screen width, with its height scaled to keep the image's aspect ratio. No view-model data is
 * observed.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityImageDetailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.core.util.DensityUtils

class ImageDetailActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityImageDetailBinding>() {

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun initView() {
        val binding = mDataBinding
        // Key must match the one written in startActivity.
        val imgUrl = intent.getStringExtra("IMAGE_URL")
        binding.toolbar.run {
            ivBack.setOnClickListener { onBackClick(it) }
            tvTitle.text = "图文详情"
        }
        Glide.with(requireActivity())
            .asBitmap()
            .load(imgUrl)
            .into(object : SimpleTarget<Bitmap?>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    val width = resource.width
                    val height = resource.height
                    // scale the image to the screen width, keeping its aspect ratio
                    val widthHeight = DensityUtils.getScreenWidth() * height / width
                    // Example: an 800×400 bitmap on a 1080-pixel-wide screen gives 1080 * 400 /
                    // 800 = 540. Multiplying before dividing keeps integer truncation to the final
                    // step.
                    val localLayoutParams = mDataBinding.ivContent.layoutParams
                    localLayoutParams.height = widthHeight
                    localLayoutParams.width = DensityUtils.getScreenWidth()
                    mDataBinding.ivContent.setImageBitmap(resource)
                }
            })

    }

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int = R.layout.activity_image_detail


    /**
     * Hands the toolbar's status-bar placeholder view to the base class.
     */
    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    companion object {

        /**
         * The only entry point shown; imgUrl may be null and is passed through unchanged.
         */
        fun startActivity(context: Context, imgUrl: String?) {
            val intent = Intent(context, ImageDetailActivity::class.java)
            intent.putExtra("IMAGE_URL", imgUrl)
            context.startActivity(intent)
        }

    }
}
