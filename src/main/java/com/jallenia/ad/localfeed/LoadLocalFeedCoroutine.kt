/*
 * Fetches one local feed ad through AdReportUtil.api.randomAdFeed. On the main thread it then
 * inflates layout_local_feed, wires up the image clicks and the close flow, and launches
 * ShowLocalFeedImagesCoroutine on IO in the activity's lifecycleScope to download the images and
 * attach the view. Any exception from the fetch or the view setup sends onAdLoadedFail on the main
 * thread. The same file holds two helpers for a suggestion input: a watcher that shows the typed
 * length out of 200, and a layout listener that reports the keyboard state to LocalFeedManager.
 */
package com.jallenia.ad.localfeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.jallenia.ad.R
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 请求自有信息流，生成广告视图后下载图片并展示
 */
internal class LoadLocalFeedCoroutine(
    private val params: HashMap<String, String>,
    private val adContainer: ViewGroup,
    private val activity: FragmentActivity,
    private val listener: FeedAdListener?,
    private val showAfterRender: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Any exception thrown here skips building the view and ends in onAdLoadedFail.
            val bean = AdReportUtil.api.randomAdFeed(params).data
            withContext(Dispatchers.Main) {
                // If the container was destroyed while the request ran, the method stops here and
                // sends no callback.
                if (LocalFeedManager.isOnDestroy(adContainer)) return@withContext
                // The view is inflated with attachToRoot false, and ShowLocalFeedImagesCoroutine
                // adds it to adContainer only when showAfterRender is true.
                val view = LayoutInflater.from(activity).inflate(R.layout.layout_local_feed, adContainer, false)
                val iv1 = view.findViewById<ImageView>(R.id.iv1)
                val iv2 = view.findViewById<ImageView>(R.id.iv2)
                val iv3 = view.findViewById<ImageView>(R.id.iv3)
                for (iv in listOf(iv1, iv2, iv3)) {
                    // All three images share one handler: it reports the click and then jumps,
                    // using empty strings in place of null jump fields.
                    iv.setOnClickListener {
                        listener?.onAdClick()
                        JumpHelper.jump(activity, bean.jumpType ?: "", bean.jumpUrl ?: "")
                    }
                }
                // Both dialogs share one CloseLocalFeedAction, so either path clears the container
                // in the same way.
                val close = CloseLocalFeedAction(adContainer, listener)
                view.findViewById<View>(R.id.iv_close).setOnClickListener {
                    // The close dialog receives the action plus a lambda that opens the suggestion
                    // dialog with the same action.
                    LocalFeedManager.showCloseDialog(activity, close) {
                        LocalFeedManager.showSuggestionDialog(activity, close)
                    }
                }
                // Because it is tied to the activity's lifecycleScope, the image work is cancelled
                // when the activity is destroyed.
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ShowLocalFeedImagesCoroutine(
                        bean.url, bean.topUrl, bean.bottomUrl, iv1, iv2, iv3,
                        adContainer, view, showAfterRender, listener
                    )
                )
            }
        } catch (e: Exception) {
            LogUtil.e("xcy-load_localFeed-error")
            // The failure callback is switched to Main, the same thread where the success
            // callbacks run.
            withContext(Dispatchers.Main) { listener?.onAdLoadedFail() }
        }
    }
}

/**
 * 建议输入框：显示已输入字数
 */
internal class SuggestionLengthWatcher(
    private val tvTip: android.widget.TextView
) : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: android.text.Editable?) {
        // For example, 37 characters show "37/200" and a null Editable shows "0/200". The limit of
        // 200 is only displayed here, not enforced.
        tvTip.text = "${s?.length ?: 0}/200"
    }
}

/**
 * 键盘弹出或收起时调整提示的位置
 */
internal class SuggestionKeyboardListener(
    private val rootView: View,
    private val tvTip: android.widget.TextView
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = android.graphics.Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        // Keyboard height is the root view height minus the bottom of the visible frame; for
        // example, a 2400 px root with a bottom of 1500 gives 900.
        val keyboardHeight = rootView.rootView.height - rect.bottom
        // Only RelativeLayout params are handled, and a tip under any other parent is left as it
        // is.
        if (tvTip.layoutParams is android.widget.RelativeLayout.LayoutParams) {
            // The keyboard counts as open above a quarter of the root height, so 900 > 600 is open
            // while a 100 px inset is not.
            LocalFeedManager.adjustLayoutForKeyboard(keyboardHeight > rootView.rootView.height / 4, tvTip, keyboardHeight)
        }
    }
}
