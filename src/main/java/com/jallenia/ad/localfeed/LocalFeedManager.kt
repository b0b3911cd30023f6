/*
 * Counts local feed ad requests and, when LocalAdConfig allows the current count, launches
 * LoadLocalFeedCoroutine on the IO dispatcher with project, channel, version and client values
 * taken from SQAdManager's ad config. The other functions are view helpers: moving a
 * RelativeLayout child's bottom margin for the keyboard, checking whether a view's activity is
 * finishing, and building two dialogs. The close dialog sends all seven reason options down one
 * dismiss-and-close path, while its suggestion option hands off to a separate callback. The
 * suggestion dialog sits at the bottom and attaches a text watcher and a global layout listener
 * that share one tip TextView. feedCount is shared state in this singleton and is read and written
 * only inside synchronized(lock).
 */
package com.jallenia.ad.localfeed

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.jallenia.ad.R
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.config.LocalAdConfig
import com.jallenia.ad.config.LocalAdType
import com.jallenia.ad.listener.FeedAdListener
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LocalFeedManager {


    /**
     * Guards feedCount; both getFeedCount and incrementCount synchronize on this object.
     */
    @Volatile
    var lock = Any()

    private fun getFeedCount(): Int {
        return synchronized(lock) { feedCount }
    }

    private fun incrementCount() {
        return synchronized(lock) { feedCount += 1 }
    }

    /**
     * Number of loadLocalFeed calls in this process; it is only ever incremented.
     */
    private var feedCount = 0



    /**
     * 加载本地信息流广告
     */
    fun loadLocalFeed(
        activity: FragmentActivity,
        container: ViewGroup?,
        feedAdListener: FeedAdListener? = null,
        showAfterRender: Boolean = true
    ) {
        // The count goes up before the container null check, so a call with a null container still
        // counts; the first call passes 1 to isNeedLoad.
        incrementCount()
        if (!LocalAdConfig.isNeedLoad(getFeedCount(), LocalAdType.FEED)) {
            return
        }
        if (container == null) return
        // A fresh map is built on each call, so it reflects the ad config at that moment.
        val adParams = HashMap<String, String>()
        adParams["projectId"] = SQAdManager.getAdConfig().projectId
        adParams["channel"] = SQAdManager.getAdConfig().channel
        adParams["version"] = SQAdManager.getAdConfig().version
        adParams["appClient"] = SQAdManager.getAdConfig().appClient
        // Running in lifecycleScope ties the load to the activity, so it is cancelled once the
        // activity's lifecycle is destroyed.
        activity.lifecycleScope.launch(
            Dispatchers.IO,
            block = LoadLocalFeedCoroutine(
                adParams,
                container,
                activity,
                feedAdListener,
                showAfterRender
            )
        )
    }

    /**
     * The cast requires tvSuggestion to sit directly in a RelativeLayout; any other parent makes
     * it throw ClassCastException.
     */
    fun adjustLayoutForKeyboard(
        isKeyboardShow: Boolean,
        tvSuggestion: TextView,
        adjustMargin: Int
    ) {
        if (isKeyboardShow) {
            // 当键盘弹出时，调整控件的位置
            val newParams =
                tvSuggestion.layoutParams as RelativeLayout.LayoutParams // 如果是ConstraintLayout，可以是ConstraintLayout.LayoutParams
            newParams.bottomMargin = adjustMargin
            // Assigning layoutParams back is what makes the view request a new layout with the
            // changed margin.
            tvSuggestion.layoutParams = newParams
        } else {
            // 当键盘收起时，恢复控件的位置
            val originalParams =
                tvSuggestion.layoutParams as RelativeLayout.LayoutParams // 如果是ConstraintLayout，可以是ConstraintLayout.LayoutParams
            // Restores a bottom margin of 0, not whatever margin the view had before.
            originalParams.bottomMargin = 0
            tvSuggestion.layoutParams = originalParams
        }
    }

    /**
     * Returns true only when the view's context is itself a FragmentActivity that is finishing; a
     * context that merely wraps an activity gives false.
     */
    fun isOnDestroy(view: View): Boolean {
        if (view.context is FragmentActivity &&
            (view.context as FragmentActivity).isFinishing
        ) {
            return true
        }
        return false
    }

    fun showCloseDialog(
        activity: FragmentActivity,
        close: () -> Unit,
        suggestionCallBack: () -> Unit
    ): Dialog {
        // 构建对话框
        val commonDialog = Dialog(
            activity,
            R.style.FeedCloseDialogStyle
        )
        // 使用LayoutInflater来填充自定义视图
        val customView = LayoutInflater.from(activity).inflate(
            R.layout.dialog_close_feed,
            null
        )

        // tv1 to tv7 are the not-interested reasons; each one gets the same handling.
        val tv1 = customView.findViewById<TextView>(R.id.tv1)
        val tv2 = customView.findViewById<TextView>(R.id.tv2)
        val tv3 = customView.findViewById<TextView>(R.id.tv3)
        val tv4 = customView.findViewById<TextView>(R.id.tv4)
        val tv5 = customView.findViewById<TextView>(R.id.tv5)
        val tv6 = customView.findViewById<TextView>(R.id.tv6)
        val tv7 = customView.findViewById<TextView>(R.id.tv7)
        val tvSuggestion = customView.findViewById<TextView>(R.id.tv_suggestion)

        tv1.setOnClickListener {
            //广告不感兴趣
            commonDialog.dismiss()
            close.invoke()
        }
        // tv2 to tv7 forward to tv1 with performClick, so any reason dismisses the dialog and
        // calls close exactly once.
        tv2.setOnClickListener {
            tv1.performClick()
        }
        tv3.setOnClickListener {
            tv1.performClick()
        }
        tv4.setOnClickListener {
            tv1.performClick()
        }
        tv5.setOnClickListener {
            tv1.performClick()
        }
        tv6.setOnClickListener {
            tv1.performClick()
        }
        tv7.setOnClickListener {
            tv1.performClick()
        }
        // Unlike the reasons, this option does not call close and leaves the next step to
        // suggestionCallBack.
        tvSuggestion.setOnClickListener {
            commonDialog.dismiss()
            suggestionCallBack.invoke()
        }
        commonDialog.setContentView(customView)
        val window = commonDialog.window
        // Window attributes are set after setContentView so the dialog spans the full width and
        // wraps its content height.
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置宽度
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置高度
            window.attributes = params
        }

        // Tapping outside or pressing back cancels the dialog without calling close or
        // suggestionCallBack.
        commonDialog.setCanceledOnTouchOutside(true)
        commonDialog.setCancelable(true)
        commonDialog.show()
        return commonDialog
    }

    fun showSuggestionDialog(
        activity: FragmentActivity,
        close: () -> Unit
    ): Dialog {
        // 构建对话框
        val commonDialog = Dialog(
            activity,
            R.style.FeedSuggestionDialogStyle
        )
        // 使用LayoutInflater来填充自定义视图
        val customView = LayoutInflater.from(activity).inflate(
            R.layout.dialog_other_suggestion,
            null
        )

        val etClose = customView.findViewById<View>(R.id.iv_close)
        val tvSubmit = customView.findViewById<View>(R.id.tv_submit)
        val et = customView.findViewById<EditText>(R.id.et)
        val tvTip = customView.findViewById<TextView>(R.id.tv_tip)
        etClose.setOnClickListener {
            commonDialog.dismiss()
            customView.viewTreeObserver.removeOnGlobalLayoutListener {
                close.invoke()
            }
        }
        // The entered text is not read here; submitting only dismisses the dialog and calls close.
        tvSubmit.setOnClickListener {
            commonDialog.dismiss()
            close.invoke()
            customView.viewTreeObserver.removeOnGlobalLayoutListener {
                close.invoke()
            }
        }
        // tvTip is handed to both this watcher and the keyboard listener added below.
        et.addTextChangedListener(
            SuggestionLengthWatcher(
                tvTip
            )
        )

        commonDialog.setContentView(customView)
        val window = commonDialog.window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置宽度
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置高度
            // BOTTOM gravity anchors the dialog to the bottom edge of the screen.
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }


        // The listener is registered on the inflated root, so it receives layout passes of the
        // dialog content, such as the resize when the keyboard appears.
        customView.viewTreeObserver.addOnGlobalLayoutListener(
            SuggestionKeyboardListener(
                customView,
                tvTip
            )
        )

        commonDialog.setCanceledOnTouchOutside(true)
        commonDialog.setCancelable(true)
        commonDialog.show()
        return commonDialog
    }
}
