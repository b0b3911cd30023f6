/*
 * Shows a dialog with the amount still needed to reach 100 and a matching progress bar, and plays
 * a rewarded video when the user taps continue. Callers use show4, which builds the dialog with
 * the host activity and a callback, and the base dialog later calls initView with the inflated
 * layout. When the video grants its reward, the dialog closes and then runs the caller's callback.
 * No video starts once today's sign count has reached the daily limit.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.base.StartoverBaseActivity
import com.jallenia.startover_lib.redpacket.RedPacketDataManager
import com.jallenia.startover_lib.redpacket.clickDelay
import unnamed.AppConfigHolder

class WithdrawalDialog : QQClearDialog {

    /**
     * Null when the no-argument constructor is used, so the preload and video steps do nothing for
     * such instances.
     */
    private var activity: StartoverBaseActivity? = null
    private var currentMoney: Double = 0.0
    private var targetMoney: Double = 0.0
    private var differenceMoney: Double = 0.0

    /**
     * Defaults to a no-op, so a dialog built without a callback still closes normally on reward.
     */
    private var openRedCallback: () -> Unit = EmptyAction

    constructor() : super()

    constructor(
        activity: StartoverBaseActivity,
        currentMoney: Double,
        targetMoney: Double,
        differenceMoney: Double,
        openRed: () -> Unit
    ) : super(withdrawalLayoutId(), activity.supportFragmentManager) {
        this.targetMoney = targetMoney
        this.currentMoney = currentMoney
        this.differenceMoney = differenceMoney
        this.openRedCallback = openRed
        this.activity = activity
    }

    companion object {
        fun show4(
            activity: StartoverBaseActivity,
            currentMoney: Double,
            targetMoney: Double,
            differenceMoney: Double,
            openRed: () -> Unit
        ) {
            WithdrawalDialog(
                activity,
                currentMoney,
                targetMoney,
                differenceMoney,
                openRed
            ).show(activity.supportFragmentManager, WithdrawalDialog::class.java.simpleName)
        }

        /**
         * A configured id of null or 0 counts as not set and falls back to the bundled withdrawal
         * layout.
         */
        private fun withdrawalLayoutId(): Int {
            val configuredLayout = AppConfigHolder.config.withdrawalLayoutId
            return if (configuredLayout != null && configuredLayout != 0) {
                configuredLayout
            } else {
                R.layout.dialog_withdrawal_layout
            }
        }
    }

    override fun initView(viewLayout: View, manager: FragmentManager?) {
        viewLayout.findViewById<View>(R.id.bt_close_must_any).setOnClickListener(::onCloseClick)
        val tvDifferenceMoneyMustTv =
            viewLayout.findViewById<TextView>(R.id.tv_difference_money_must_tv)
        val progressMustPb = viewLayout.findViewById<ProgressBar>(R.id.progress_must_pb)

        // Shows what is left up to 100: a total award size of 37.5 puts the formatted 62.5 into
        // the string template. The text stays null when the dialog has no context.
        tvDifferenceMoneyMustTv.text =
            context?.resources?.getString(R.string.sign_dialog_txt_20)?.let { it ->
                String.format(
                    it,
                    RedPacketDataManager.formatAmount(100-RedPacketDataManager.getTotalAwardSize())
                )
            }
        // The bar takes the same total truncated to an Int, so 37.5 shows as 37.
        progressMustPb.progress = RedPacketDataManager.getTotalAwardSize().toInt()

        // 预加载广告
        activity?.prepareVideo()

        val btContinueMustAny =
            viewLayout.findViewById<View>(R.id.bt_continue_must_any)

        btContinueMustAny.clickDelay(2000L) {
            // 获取当前的签到次数
            var  mCurrentSignNum = RedPacketDataManager.findSignByDate(
                RedPacketDataManager.getSignList()
            )?.signCount
            var  mMaxCount = 10
            // At 10 or more sign-ins today the user only sees a toast. Below that, the reward
            // video runs.
            if ( mCurrentSignNum!! >= mMaxCount){
                Toast.makeText(context, "当天赚钱次数已经用光了，请明天再来~", Toast.LENGTH_SHORT).show()
            }else{
                // 播放广告成功后，执行关闭和回调
                activity?.let {
                    // Nothing on this path closes the dialog except the onReward action.
                    it.startRewardVideoAD(
                        preloadFirst = true,
                        onReward = DismissAndOpenAction(this)
                    )
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }
    private object EmptyAction : () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * Keeps a reference to the dialog so the reward action can close it and reach its private
     * callback.
     */
    private class DismissAndOpenAction(
        private val dialog: WithdrawalDialog
    ) : () -> Unit {
        /**
         * Dismisses first and then runs the caller's callback, so whatever the callback opens
         * appears after this dialog is gone.
         */
        override fun invoke() {
            dialog.dismiss()
            dialog.openRedCallback.invoke()
        }
    }
}
