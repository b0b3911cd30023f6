/*
 * Shows the reward just earned, the current total and the difference still needed, plus a continue
 * button that leads to another rewarded video. Continue reads the sign count found by
 * findSignByDate. At 10 or more it only shows a toast saying the day's earning chances are used
 * up. Below that it plays a video through the stored activity and, on reward, dismisses and runs
 * the caller's openRed callback. The video is preloaded before the button is wired.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.base.StartoverBaseActivity
import com.jallenia.startover_lib.redpacket.RedPacketDataManager
import com.jallenia.startover_lib.redpacket.clickDelay
import unnamed.AppConfigHolder

class SignAwardDialog : QQClearDialog {
    private var openRed: () -> Unit = {}
    //总金额
    private var currentTotalMoney = 0.0

    //奖励金额
    private var awardMoney = 0.0

    //缺少的金额
    private var differenceMoney = 0.0

    //设置广告工具
    private var activity: StartoverBaseActivity? = null

    /**
     * Used when the framework recreates the fragment. The amounts then show as 0 and activity is
     * null, so continue plays nothing.
     */
    constructor()

    /**
     * A configured layout id of 0 falls back to the built-in award layout.
     */
    constructor(
        activity: StartoverBaseActivity,
        awardMoney: Double,
        currentTotalMoney: Double,
        differenceMoney: Double,
        openRed: () -> Unit
    ) : super(
        AppConfigHolder.config.getLayoutAward().takeIf { it != 0 } ?: R.layout.dialog_sign_award_layout,
        activity.supportFragmentManager
    ) {
        this.currentTotalMoney = currentTotalMoney
        this.awardMoney = awardMoney
        this.differenceMoney = differenceMoney
        this.openRed = openRed
        this.activity = activity
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }



    override fun initView(viewLayout: View, manager: FragmentManager?) {
        viewLayout.findViewById<View>(R.id.bt_close_must_any).setOnClickListener(::onCloseClick)
        val tvAwardMoney = viewLayout.findViewById<TextView>(R.id.tv_award_size_must_tv)
        val tvTotalMoney = viewLayout.findViewById<TextView>(R.id.tv_current_total_money_must_tv)
        val tvDifferenceMoney = viewLayout.findViewById<TextView>(R.id.tv_difference_size_must_tv)
        tvAwardMoney.text = RedPacketDataManager.formatAmount(awardMoney)
        tvTotalMoney.text = RedPacketDataManager.formatAmount(currentTotalMoney)
        tvDifferenceMoney.text = RedPacketDataManager.formatAmount(differenceMoney)

        activity?.prepareVideo() // 提前预加载
        viewLayout.findViewById<View>(R.id.bt_continue_must_any).clickDelay(2000) {
            // Requires findSignByDate to return an entry; a null result throws
            // NullPointerException through !!. The limit is inclusive: a count of 9 still plays a
            // video, while 10 shows the toast.
            val signCount = RedPacketDataManager.findSignByDate(RedPacketDataManager.getSignList())?.signCount!!
            if (signCount >= 10) {
                Toast.makeText(this.context, "当天赚钱次数已经用光了，请明天再来~", Toast.LENGTH_SHORT).show()
            } else {
                val tmpActivity = activity
                if (tmpActivity != null) {
                    // Skipped when activity is null. Dismissal and openRed wait for the reward
                    // callback, so the dialog stays open while the video plays.
                    tmpActivity.startRewardVideoAD(
                        preloadFirst = true,
                        onReward = {
                            dismiss()
                            openRed()
                        }
                    )
                }
            }
        }
    }

    companion object {
        fun show(
            activity: StartoverBaseActivity,
            awardMoney: Double,
            currentTotalMoney: Double,
            differenceMoney: Double,
            openRed: () -> Unit,
        ) {
            SignAwardDialog(activity, awardMoney, currentTotalMoney, differenceMoney, openRed)
                .show(activity.supportFragmentManager, SignAwardDialog::class.java.simpleName)
        }
    }
}
