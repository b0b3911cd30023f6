/*
 * Offers a new user a red packet that is opened by watching a rewarded video. Closing marks one
 * sign, reports the RED_PACKET task to the task chain as skipped, and dismisses a second later.
 * Opening plays the video through a SQAdBridge that is created and preloaded in initView. When the
 * reward fires, the dialog dismisses and hands the same bridge to NewUserRedPacketRewardDialog, so
 * the next video uses the bridge already prepared.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jallenia.ad.SQAdBridge
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.redpacket.RedPacketDataManager
import com.jallenia.startover_lib.redpacket.clickDelay
import com.jallenia.startover_lib.taskchain.TaskType
import unnamed.AppConfigHolder
import unnamed.TaskChainHelper

class NewUserRedPacketDialog : QQClearDialog {
    //激励视频对象
    private var adBridge: SQAdBridge? = null

    constructor()

    constructor(activity: FragmentActivity) : super(
        AppConfigHolder.config.getLayoutNewUserAward().takeIf { it != 0 }
            ?: R.layout.dialog_new_user_red_packet_layout,
        activity.supportFragmentManager
    )

    /**
     * jump = true tells the task chain the task was skipped rather than done. Dismissal is posted
     * one second later on the dialog's root view instead of happening at once.
     */
    private fun onCloseClick(dialog: View, v: View) {
        // 跳过新用户红包header
        RedPacketDataManager.markOneSign()
        /**************************************任务链*********************************************************** */
        // 跳过新用户红包
        TaskChainHelper.completeTask(dialog = dialog, dialogFragment = this, task = TaskType.RED_PACKET, jump = true)
        /**************************************任务链*********************************************************** */
        dialog.postDelayed({ dismissDelayed() }, 1000)
    }

    private fun dismissDelayed() {
        dismiss()
    }

    override fun initView(viewLayout: View, manager: FragmentManager?) {

        adBridge = SQAdBridge(requireActivity())
        this.setOutsideCancelable(false)
        adBridge?.prepareVideo(requireActivity())

        viewLayout.findViewById<View>(R.id.bt_close_must_any).setOnClickListener {
            onCloseClick(viewLayout, it)
        }
        val btOpenRedPacket = viewLayout.findViewById<View>(R.id.bt_open_must_any)

        btOpenRedPacket.clickDelay(2000) {
            val adBridgeTmp = adBridge ?: return@clickDelay
            adBridgeTmp.startRewardVideo(requireActivity(), onShow = {
                /**************************************任务链*********************************************************** */
                // 标记已经签到了
                RedPacketDataManager.markOneSign()
                /**************************************任务链*********************************************************** */
            }, onReward = {
                dismiss()
                val curManager = manager
                if (curManager != null) {
                    // manager is the one passed to initView. If it is null, the dialog is still
                    // dismissed and signed, but no reward dialog follows.
                    RedPacketDataManager.markOneSign()
                    NewUserRedPacketRewardDialog.show(curManager, adBridgeTmp)
                }
            }, isConfirm = true)
        }
    }

    companion object {
        fun show(activity: FragmentActivity) {
            NewUserRedPacketDialog(activity).show(activity.supportFragmentManager, NewUserRedPacketDialog::class.java.simpleName)
        }
    }
}
