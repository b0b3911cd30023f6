/*
 * Shows a full-screen interstitial ad from the URLs passed to launch: a top image, a bottom image
 * and an optional looping video. onCreate reads the extras, sets isVideo when a video URL is
 * present, and initView then binds the views, starts the image loads and picks either the video
 * controls or a plain close button. loadImages fetches both bitmaps in parallel through
 * downloadImage, shows them and makes the bottom image open the jump target. The lifecycle
 * overrides drive the player only in video mode, and every close path goes through finish, which
 * calls the shared onAdClose callback.
 */
package com.jallenia.ad.insert

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jallenia.ad.R
import com.jallenia.ad.localfeed.JumpHelper
import com.jallenia.ad.localfeed.LocalFeedManager
import com.jallenia.ad.net.InsertBean

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

class LocalInsertAdActivity : FragmentActivity() {
    private lateinit var topImageView: ImageView
    private lateinit var videoContainer: ViewGroup
    private lateinit var videoView: VideoView
    private lateinit var btnMute: ImageView
    private lateinit var btnFeedback: TextView
    private lateinit var btnSkip: TextView
    private lateinit var bottomImageView: ImageView
    private lateinit var btnClose: ImageView

    /**
     * Set once in onCreate and true only when videoUrl is non-null and non-empty; it guards every
     * player call in the lifecycle methods.
     */
    private var isVideo = false
    private var topImageUrl: String? = null
    private var bottomImageUrl: String? = null
    private var videoUrl: String? = null
    private var jumpUrl: String? = null
    private var jumpType: String? = null


    companion object {
        private const val ExtraTopImage = "topUrl"
        private const val ExtraVideoUrl = "videoUrl"
        private const val ExtraBottomImage = "bottomUrl"
        private const val ExtraJumpType = "jumpType"
        private const val ExtraJumpUrl = "jumpUrl"

        /**
         * Lives in the companion, so it is shared by all instances and stays set after an activity
         * is gone; finish invokes it each time an ad screen closes.
         */
        var onAdClose: (() -> Unit)? = null
        /**
         * Each InsertBean field goes in as a string extra under the keys above, and onCreate reads
         * them back with the same keys.
         */
        fun launch(context: Context, data: InsertBean) {
            val it = Intent(context, LocalInsertAdActivity::class.java)
            it.putExtra(ExtraVideoUrl, data.videoUrl)
            it.putExtra(ExtraJumpType, data.jumpType)
            it.putExtra(ExtraJumpUrl, data.jumpUrl)
            it.putExtra(ExtraTopImage, data.topUrl)
            it.putExtra(ExtraBottomImage, data.bottomUrl)
            context.startActivity(it)
        }
    }

    /**
     * Returns null at once for a null or empty URL; otherwise it suspends until Glide reports
     * back, resuming with the bitmap on success and with null when the load fails or is cleared,
     * so callers treat null as no image.
     */
    suspend fun downloadImage(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        return suspendCoroutine { cont ->
            Glide.with(this)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        cont.resume(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        cont.resume(null)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        cont.resume(null)
                    }
                })
        }
    }

    /**
     * Uses the ExoPlayer-backed factory, no controller UI and looping playback; nothing happens
     * when videoUrl is null.
     */
    private fun initVideoView() {
        videoUrl?.let {
            videoView.setPlayerFactory(ExoMediaPlayerFactory.create())
            videoView.setUrl(it)
            videoView.setVideoController(null)
            videoView.setLooping(true)
            videoView.start()
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // Must run after setContentView, because every lookup targets the inflated layout;
        // loadImages starts before the mode branch, so images load in both modes.
        topImageView = findViewById(R.id.top_image)
        videoContainer = findViewById(R.id.video_container)
        videoView = findViewById(R.id.video_view)
        btnMute = findViewById(R.id.btn_mute)
        btnFeedback = findViewById(R.id.btn_feedback)
        btnSkip = findViewById(R.id.btn_skip)
        bottomImageView = findViewById(R.id.bottom_image)
        btnClose = findViewById(R.id.icon_close)
        loadImages()
        // Video mode hides the close icon, which leaves skip and the feedback dialog as the ways
        // out; image mode shows only the close icon.
        if (isVideo) {
            videoContainer.visibility = View.VISIBLE
            btnClose.visibility = View.GONE
            initVideoView()
            btnSkip.setOnClickListener {
                finish()
            }
            btnFeedback.setOnClickListener {
                // Both the dialog's close action and the suggestion dialog's close end in finish,
                // so onAdClose fires on either path.
                LocalFeedManager.showCloseDialog(
                    activity = this@LocalInsertAdActivity,
                    close = { finish() },
                    suggestionCallBack = {
                        LocalFeedManager.showSuggestionDialog(this, close = {
                            finish()
                        })
                    }
                )
            }
            btnMute.setOnClickListener {
                // The button's selected state holds the mute state: the first tap selects it and
                // mutes, and the next tap unmutes.
                val mute = !it.isSelected
                videoView.setMute(mute)
                it.isSelected = mute
            }
        } else {
            videoContainer.visibility = View.GONE
            btnClose.visibility = View.VISIBLE
            btnClose.setOnClickListener {
                finish()
            }
        }
    }

    private fun loadImages() {
        // The loads are tied to lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            try {
                val deferredTopImage = async(Dispatchers.IO) { downloadImage(topImageUrl) }
                val deferredBottomImage = async(Dispatchers.IO) { downloadImage(bottomImageUrl) }
                // awaitAll keeps input order, so index 0 is the top image and index 1 is the
                // bottom one; either may be null when its URL was missing or its load failed.
                val images = awaitAll(deferredTopImage, deferredBottomImage)
                val topImage = images.getOrNull(0)
                val bottomImage = images.getOrNull(1)
                topImage?.let {
                    Glide.with(topImageView).load(it).into(topImageView)
                }
                bottomImage?.let {
                    Glide.with(bottomImageView).load(it).into(bottomImageView)
                    // The click handler is set only when the bottom image loaded and jumpUrl is
                    // non-empty; a null jumpType is passed on as an empty string.
                    if (!jumpUrl.isNullOrEmpty()) {
                        bottomImageView.setOnClickListener {
                            JumpHelper.jump(
                                this@LocalInsertAdActivity,
                                jumpType ?: "",
                                jumpUrl ?: ""
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception from the loads is only printed, and the ad stays on screen without
                // its images.
                e.printStackTrace()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Zero for both animation resources turns off the exit transition.
        overridePendingTransition(0, 0)
        onAdClose?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_insert)
        topImageUrl = intent.getStringExtra(ExtraTopImage)
        bottomImageUrl = intent.getStringExtra(ExtraBottomImage)
        videoUrl = intent.getStringExtra(ExtraVideoUrl)
        jumpType = intent.getStringExtra(ExtraJumpType)
        jumpUrl = intent.getStringExtra(ExtraJumpUrl)
        isVideo = !videoUrl.isNullOrEmpty()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player was configured and started only in video mode, so release, pause and resume
        // are skipped otherwise.
        if (isVideo) {
            videoView.release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isVideo) {
            videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVideo) {
            videoView.resume()
        }
    }

    /**
     * The empty override never calls super, so back presses are ignored and the screen closes only
     * through its own buttons.
     */
    override fun onBackPressed() {
    }
}
