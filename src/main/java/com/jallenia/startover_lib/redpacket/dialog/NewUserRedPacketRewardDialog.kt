/*
 * Shows the new user's red packet reward and lets them watch one more rewarded video to go on to
 * RedPacketActivity. On setup it draws a random reward, records it as a sign, writes it to the
 * reward history and shows the amount. Closing reports the RED_PACKET task as skipped and
 * dismisses after a second. Continuing plays a video on the SQAdBridge handed over by
 * NewUserRedPacketDialog; on reward it reports the task as done, dismisses and opens
 * RedPacketActivity.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.jallenia.ad.SQAdBridge
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.redpacket.RedPacketActivity
import com.jallenia.startover_lib.redpacket.RedPacketDataManager
import com.jallenia.startover_lib.redpacket.RewardTimeUtil
import com.jallenia.startover_lib.repository.bean.RewardHistoryModel
import com.jallenia.startover_lib.taskchain.TaskType
import unnamed.AppConfigHolder
import unnamed.TaskChainHelper

class NewUserRedPacketRewardDialog : QQClearDialog {
    //激励视频对象
    private var adBridge: SQAdBridge? = null

    constructor()

    /**
     * A configured layout id of 0 falls back to the built-in reward layout.
     */
    constructor(fragmentManager: FragmentManager, adBridge: SQAdBridge) : super(
        AppConfigHolder.config.getLayoutNewUserAwardReward().takeIf { it != 0 }
            ?: R.layout.dialog_new_user_red_packet_reward_layout,
        fragmentManager
    ) {
        this.adBridge = adBridge
    }

    private fun onCloseClick(dialog: View, v: View) {
        /**************************************任务链*********************************************************** */
        TaskChainHelper.completeTask(dialog = dialog, dialogFragment = this, task = TaskType.RED_PACKET, jump = true)
        /**************************************任务链*********************************************************** */
        dialog.postDelayed({ dismissDelayed() }, 1000)
    }

    private fun dismissDelayed() {
        dismiss()
    }

    private fun onContinueClick(dialog: View, v: View) {
        val adBridgeTmp = adBridge ?: return
        // Task completion, dismissal and the activity launch all run only inside onReward, so
        // nothing changes unless the bridge reports a reward.
        adBridgeTmp.startRewardVideo(requireActivity(), onReward = {
            /**************************************任务链*********************************************************** */
            // 激励视频观看完，false表示不跳过该任务
            TaskChainHelper.completeTask(
                dialog = dialog,
                dialogFragment = this,
                task = TaskType.RED_PACKET,
                jump = false
            )
            /**************************************任务链*********************************************************** */
            dismiss()
            requireContext().startActivity(Intent(requireContext(), RedPacketActivity::class.java))
        }, isConfirm = true)

    }

    override fun initView(viewLayout: View, manager: FragmentManager?) {
        this.setOutsideCancelable(false)

        viewLayout.findViewById<View>(R.id.bt_close_must_any).setOnClickListener {
            onCloseClick(viewLayout, it)

        }
        val tvRewardMoney = viewLayout.findViewById<TextView>(R.id.tv_award_money_must_tv)
        val allAward = RedPacketDataManager.getSignList()
        val newUserRandomRedPacketAward = RedPacketDataManager.findSignByDate(allAward)
        // If findSignByDate finds no entry, or the drawn reward is exactly 0.0, nothing is
        // recorded and the amount text keeps whatever the layout sets.
        if (newUserRandomRedPacketAward != null) {
            val realReward = RedPacketDataManager.calcRandomReward(allAward)
            if (realReward != 0.0) {
                // The history gets a single-item list holding the current time and the amount
                // after roundToCents. The label shows formatAmount of the unrounded value.
                RedPacketDataManager.signToday(realReward, newUserRandomRedPacketAward, allAward)
                tvRewardMoney.text = RedPacketDataManager.formatAmount(realReward)
                // 缓存红包历史记录
                RedPacketDataManager.saveRewardHistory(
                    arrayListOf(RewardHistoryModel(RewardTimeUtil.currentTime(), RedPacketDataManager.roundToCents(realReward)))
                )
            }
        }
        adBridge?.prepareVideo(requireActivity())
        viewLayout.findViewById<View>(R.id.bt_continue_must_any).setOnClickListener {
            onContinueClick(viewLayout, it)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, adBridge: SQAdBridge) {
            NewUserRedPacketRewardDialog(fragmentManager, adBridge).show(fragmentManager, NewUserRedPacketRewardDialog::class.java.simpleName)
        }
    }
}
