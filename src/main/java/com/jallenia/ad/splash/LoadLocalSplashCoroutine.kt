/*
 * Fetches one local splash ad through randomAdSplash, downloads its three images with
 * LocalSplashManager.downloadImage, and renders them on the main thread with
 * LocalSplashManager.renderAd, which receives onShow and onSplashAdFinished. Any exception during
 * fetching, downloading or rendering ends the flow by calling onSplashAdFinished.
 */
package com.jallenia.ad.splash

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadLocalSplashCoroutine(
    private val params: HashMap<String, String>,
    private val activity: FragmentActivity,
    private val onSplashAdFinished: (() -> Unit)?,
    private val adContainer: ViewGroup,
    private val onShow: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val bean = AdReportUtil.api.randomAdSplash(params).data
            // Download the three splash images before rendering
            val bitmap1 = with(LocalSplashManager) { activity.downloadImage(bean.img1_url) }
            val bitmap2 = with(LocalSplashManager) { activity.downloadImage(bean.img2_url) }
            val bitmap3 = with(LocalSplashManager) { activity.downloadImage(bean.img3_url) }
            withContext(Dispatchers.Main) {
                LocalSplashManager.renderAd(
                    bean,
                    bitmap1,
                    bitmap2,
                    bitmap3,
                    activity,
                    adContainer,
                    onShow,
                    onSplashAdFinished
                )
            }
        } catch (e: Exception) {
            LogUtil.e("xcy-load_localSplash-error")
            // Unlike renderAd, this callback is not wrapped in withContext(Dispatchers.Main), so
            // it runs on whichever dispatcher the coroutine is using at that point.
            onSplashAdFinished?.invoke()
        }
    }
}
