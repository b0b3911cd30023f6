/*
 * Asks the user to confirm leaving by showing the amount still lacking, with close, leave and
 * continue buttons. Leave dismisses the dialog and finishes the host activity. Continue plays a
 * rewarded video through the stored activity and, only when the reward fires, dismisses and runs
 * the caller's openRed callback. The video is preloaded in initView before the continue button is
 * wired.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.base.StartoverBaseActivity
import com.jallenia.startover_lib.redpacket.RedPacketDataManager
import unnamed.AppConfigHolder

class LeaveDialog : QQClearDialog {
    /**
     * Runs after a rewarded video completes. It is empty by default, so a dialog built with the
     * no-argument constructor does nothing on reward.
     */
    private var openRed: () -> Unit = {}

    //总金额
    private var totalMoney = 0.0

    //奖励金额
    private var awardMoney = 0.0

    //缺少的金额
    private var lackMoney = 0.0

    //设置广告工具
    private var activity: StartoverBaseActivity? = null

    /**
     * Lets the framework recreate the fragment. The fields then keep their defaults, so activity
     * is null and continue returns without playing anything.
     */
    constructor()

    /**
     * A configured layout id of 0 means none is set, so the built-in leave layout is used instead.
     */
    constructor(
        activity: StartoverBaseActivity,
        awardMoney: Double,
        totalMoney: Double,
        lackMoney: Double,
        openRed: () -> Unit
    ) : super(
        AppConfigHolder.config.getLayoutLeave().takeIf { it != 0 } ?: R.layout.dialog_sign_leave_layout,
        activity.supportFragmentManager
    ) {
        this.totalMoney = totalMoney
        this.awardMoney = awardMoney
        this.lackMoney = lackMoney
        this.openRed = openRed
        this.activity = activity

    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onLeaveClick(v: View) {
        dismiss()
        // Finishing the hosting activity after dismissing makes leave close the whole screen, not
        // just the dialog.
        requireActivity().finish()
    }

    private fun onContinueClick(v: View) {
        val act = activity ?: return
        act.startRewardVideoAD(
            preloadFirst = true,
            onReward = {
                dismiss()
                openRed()
            }
        )
    }

    override fun initView(viewLayout: View, manager: FragmentManager?) {
        viewLayout.findViewById<View>(R.id.bt_close_must_any).setOnClickListener(::onCloseClick)
        val tvLack = viewLayout.findViewById<TextView>(R.id.tv_lack_money_must_tv)
        tvLack.text = RedPacketDataManager.formatAmount(lackMoney)
        viewLayout.findViewById<View>(R.id.bt_leave_must_any).setOnClickListener(::onLeaveClick)
        activity?.prepareVideo() // 提前预加载
        viewLayout.findViewById<View>(R.id.bt_continue_must_any).setOnClickListener(::onContinueClick)

    }

    override fun getTheme(): Int =  R.style.DialogFragmentStyle


    companion object {
        fun show(
            activity: StartoverBaseActivity,
            awardMoney: Double,
            totalMoney: Double,
            lackMoney: Double,
            openRed: () -> Unit,
        ) {
            LeaveDialog(activity, awardMoney, totalMoney, lackMoney, openRed)
                .show(activity.supportFragmentManager, LeaveDialog::class.java.simpleName)
        }
    }
}
