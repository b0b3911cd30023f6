/*
 * Builds and shows the reward and rule dialogs: lunch rule, sleep rule, the four-slot lunch list,
 * gold gain and double gold gain. Each create function inflates its layout into a Dialog themed
 * with DialogStyle, wires clicks to small private handlers, blocks back-key and outside-touch
 * cancelling, shows the dialog and then returns it so the caller can dismiss it later. An on-show
 * listener stretches the window to match parent in both directions. Claim taps and the double gold
 * button go through BaseLibActivity.startRewardVideo with a callback passed as its always
 * argument, and applyClaimed resets a slot's views to the claimed look.
 */
package com.jallenia.tools.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.customview.RunHalfViewGroup
import com.jallenia.tools.model.LunchBeans
import unnamed.span

/**
 * Holds no state of its own; every create call inflates fresh views, so two dialogs built from the
 * same function share nothing.
 */
object RewardDialogs {

    // ── GetGold ────────────────────────────────────────────────────

    /**
     * 播放激励视频，关闭后发放奖励并关闭弹窗
     */
    @JvmStatic
    private fun showRewardAd(activity: BaseLibActivity<*>, onReward: () -> Unit, dialog: Dialog, view: View) {
        // Passes true and an always callback that runs onReward before dismissing, so the reward
        // is handed out while the dialog still exists; when and how often that callback fires is
        // decided by startRewardVideo. Only the double gold dialog's main button reaches this.
        activity.startRewardVideo(true, always = { onReward.invoke(); dialog.dismiss() })
    }

    /**
     * Called from createGetGoldDialog's on-show listener; dialogInterface is the same dialog
     * handed back by the listener, and the ?. call skips the resize when the dialog has no window.
     */
    @JvmStatic
    private fun expandGetGoldDialog(
        dialog: Dialog,
        dialogInterface: DialogInterface
    ) {
        // 让弹窗窗口铺满全屏
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * 创建午餐规则弹窗
     */
    fun createLunchRuleDialog(activity: BaseLibActivity<*>): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        // Inflating with a null root drops the root's layout params from the XML, so the dialog's
        // size comes from the window setLayout in the on-show listener.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_lunch_rule, null)

        // With cancelling disabled below, this icon, the button and the returned Dialog are the
        // only ways to close the rule dialog.
        view.findViewById<View>(R.id.iv_close_must).setOnClickListener { closeLunchRule(dialog, it) }
        view.findViewById<View>(R.id.tv_button_must).setOnClickListener { closeLunchRuleButton(dialog, it) }

        dialog.setContentView(view)
        // The resize runs once the dialog is shown, not at build time.
        dialog.setOnShowListener { expandLunchRuleDialog(dialog, it) }
        // Both outside touches and the back key are ignored, so the user must use one of the two
        // close views.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * Close icon handler for the lunch rule dialog.
     */
    @JvmStatic
    private fun closeLunchRule(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Bottom button handler; it behaves the same as the close icon.
     */
    @JvmStatic
    private fun closeLunchRuleButton(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Same full-screen resize as the other dialogs, run from the lunch rule dialog's on-show
     * listener.
     */
    @JvmStatic
    private fun expandLunchRuleDialog(
        dialog: Dialog,
        dialogInterface: DialogInterface
    ) {
        // 让弹窗窗口铺满全屏
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }


    /**
     * 创建午餐底部弹窗
     * @param beans 午餐列表数据，type 1-3 对应 A-C，其余 type 对应 D
     */
    fun createLunchBottomDialog(
        activity: BaseLibActivity<*>,
        beans: LunchBeans?,
        onReceiveReward: (String) -> Unit
    ): Dialog {
        // Same construction as the rule dialogs, but the content is filled from beans before the
        // dialog is shown.
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_lunch_bottom, null)

        // Only this view closes the lunch list; claim taps leave the dialog open.
        view.findViewById<View>(R.id.must_dm_cancle_any).setOnClickListener { closeLunchBottom(dialog, it) }

        // Slots A to D each have a status text, a gold text, a container and an icon, looked up by
        // fixed ids; a missing id gives null and the first property write on it throws.
        val tvStatusAMust = view.findViewById<TextView>(R.id.tv_status_a_must)
        val tvStatusBMust = view.findViewById<TextView>(R.id.tv_status_b_must)
        val tvStatusCMust = view.findViewById<TextView>(R.id.tv_status_c_must)
        val tvStatusDMust = view.findViewById<TextView>(R.id.tv_status_d_must)
        val tvGoldMust = view.findViewById<TextView>(R.id.tv_gold_must)
        val tvGoldMustB = view.findViewById<TextView>(R.id.tv_gold_must_b)
        val tvGoldMustC = view.findViewById<TextView>(R.id.tv_gold_must_c)
        val tvGoldMustD = view.findViewById<TextView>(R.id.tv_gold_must_d)
        val llStatusAMust = view.findViewById<View>(R.id.ll_status_a_must)
        val llStatusBMust = view.findViewById<View>(R.id.ll_status_b_must)
        val llStatusCMust = view.findViewById<View>(R.id.ll_status_c_must)
        val llStatusDMust = view.findViewById<View>(R.id.ll_status_d_must)
        val ivStatusAMust = view.findViewById<View>(R.id.iv_status_a_must)
        val ivStatusBMust = view.findViewById<View>(R.id.iv_status_b_must)
        val ivStatusCMust = view.findViewById<View>(R.id.iv_status_c_must)
        val ivStatusDMust = view.findViewById<View>(R.id.iv_status_d_must)

        // 遍历数据，按 type 更新对应槽位
        beans?.forEach { lunchItem ->
            when (lunchItem.type) {
                // A null beans skips the loop and leaves every slot as inflated. Types 1, 2 and 3
                // fill A, B and C; any other type, such as 0 or 4, fills D. Two items of the same
                // type write the same views, so the later one wins for text and listener, but a
                // color and background set by an earlier status-3 item stay.
                1 -> {
                    // Shows the item's point value as plain text, e.g. 120 becomes "120".
                    tvGoldMust.text = lunchItem.point.toString()
                    // The container is selected for statuses 0, 2 and 3 and not for 1 or unknown
                    // values; status 3 therefore gives a selected container with the icon hidden.
                    llStatusAMust.isSelected = lunchItem.status == 0 || lunchItem.status == 2 || lunchItem.status == 3
                    // The icon shows only for the two claimable statuses, 0 and 2.
                    ivStatusAMust.visibility = if (lunchItem.status == 0 || lunchItem.status == 2) android.view.View.VISIBLE else android.view.View.GONE
                    val slotStatus = lunchItem.status
                    when (slotStatus) {
                        // Status 0 is the supplementary claim: the tap starts a reward video whose
                        // callback gets this slot's views.
                        0 -> {
                            // 补签状态 - 可领取
                            tvStatusAMust.text = "补签领补贴"
                            // The three slot views are captured so the tap callback can change
                            // them after the video; the lambda's view is the tapped text itself.
                            tvStatusAMust.setOnClickListener { view ->
                                claimSupplementTypeOne(activity, onReceiveReward, tvStatusAMust, llStatusAMust, ivStatusAMust, view)
                            }
                        }

                        // Status 1 sets no listener, so tapping the freshly inflated text does
                        // nothing.
                        1 -> {
                            // 已领取状态
                            tvStatusAMust.text = "已领取"
                        }

                        // Status 2 is the normal claim and uses the second-tap callback instead of
                        // the first-tap one.
                        2 -> {
                            // 领取状态 - 可领取
                            tvStatusAMust.text = "领取"
                            tvStatusAMust.setOnClickListener { view ->
                                claimTypeOne(activity, onReceiveReward, tvStatusAMust, llStatusAMust, ivStatusAMust, view)
                            }
                        }

                        else -> {
                            // 其他状态（如等待领取）
                            tvStatusAMust.text = "待领取"
                            // The else branch covers 3 and any other value, e.g. 5: waiting text,
                            // darker text color and the waiting background, with no listener.
                            tvStatusAMust.setTextColor(Color.parseColor("#333333"))
                            // This replaces the container's background drawable for the waiting
                            // state.
                            llStatusAMust.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                        }
                    }
                }
                // Slot B uses the same status mapping as slot A with its own views and B
                // callbacks.
                2 -> {
                    tvGoldMustB.text = lunchItem.point.toString()
                    llStatusBMust.isSelected = lunchItem.status == 0 || lunchItem.status == 2 || lunchItem.status == 3
                    ivStatusBMust.visibility = if (lunchItem.status == 0 || lunchItem.status == 2) android.view.View.VISIBLE else android.view.View.GONE
                    when (lunchItem.status) {
                        0 -> {
                            tvStatusBMust.text = "补签领补贴"
                            tvStatusBMust.setOnClickListener { view ->
                                claimSupplementTypeTwo(activity, onReceiveReward, tvStatusBMust, llStatusBMust, ivStatusBMust, view)
                            }
                        }

                        1 -> {
                            tvStatusBMust.text = "已领取"
                        }

                        2 -> {
                            tvStatusBMust.text = "领取"
                            tvStatusBMust.setOnClickListener { view ->
                                claimTypeTwo(activity, onReceiveReward, tvStatusBMust, llStatusBMust, ivStatusBMust, view)
                            }
                        }

                        else -> {
                            // 其他状态（如等待领取）
                            tvStatusBMust.text = "待领取"
                            tvStatusBMust.setTextColor(Color.parseColor("#333333"))
                            llStatusBMust.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                        }
                    }
                }
                // Slot C uses the same status mapping as slot A with its own views and C
                // callbacks.
                3 -> {
                    tvGoldMustC.text = lunchItem.point.toString()
                    llStatusCMust.isSelected = lunchItem.status == 0 || lunchItem.status == 2 || lunchItem.status == 3
                    ivStatusCMust.visibility = if (lunchItem.status == 0 || lunchItem.status == 2) android.view.View.VISIBLE else android.view.View.GONE
                    when (lunchItem.status) {
                        0 -> {
                            tvStatusCMust.text = "补签领补贴"
                            tvStatusCMust.setOnClickListener { view ->
                                claimSupplementTypeThree(activity, onReceiveReward, tvStatusCMust, llStatusCMust, ivStatusCMust, view)
                            }
                        }

                        1 -> {
                            tvStatusCMust.text = "已领取"
                        }

                        2 -> {
                            tvStatusCMust.text = "领取"
                            tvStatusCMust.setOnClickListener { view ->
                                claimTypeThree(activity, onReceiveReward, tvStatusCMust, llStatusCMust, ivStatusCMust, view)
                            }
                        }

                        else -> {
                            // 其他状态（如等待领取）
                            tvStatusCMust.text = "待领取"
                            tvStatusCMust.setTextColor(Color.parseColor("#333333"))
                            llStatusCMust.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                        }
                    }
                }
                else -> {
                    // Slot D takes every type outside 1 to 3, so several such types overwrite each
                    // other here.
                    tvGoldMustD.text = lunchItem.point.toString()
                    llStatusDMust.isSelected = lunchItem.status == 0 || lunchItem.status == 2 || lunchItem.status == 3
                    ivStatusDMust.visibility = if (lunchItem.status == 0 || lunchItem.status == 2) android.view.View.VISIBLE else android.view.View.GONE
                    when (lunchItem.status) {
                        0 -> {
                            tvStatusDMust.text = "补签领补贴"
                            // `it` is the tapped status text, passed the same way as the named
                            // view in slots A to C.
                            tvStatusDMust.setOnClickListener {
                                claimSupplementTypeFour(activity, onReceiveReward, tvStatusDMust, llStatusDMust, ivStatusDMust, it)
                            }
                        }

                        1 -> tvStatusDMust.text = "已领取"
                        2 -> {
                            tvStatusDMust.text = "领取"
                            tvStatusDMust.setOnClickListener {
                                claimTypeFour(activity, onReceiveReward, tvStatusDMust, llStatusDMust, ivStatusDMust, it)
                            }
                        }

                        else -> {
                            tvStatusDMust.text = "待领取"
                            tvStatusDMust.setTextColor(Color.parseColor("#333333"))
                            llStatusDMust.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                        }
                    }
                }
            }
        }

        // Content is set only after every slot is filled, then the dialog is resized on show and
        // made non-cancelable like the others.
        dialog.setContentView(view)
        dialog.setOnShowListener { expandLunchBottomDialog(dialog, it) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }

    // ── Lunch dispatchers ──────────────────────────────────────────
    // 每个槽位的点击都先播放激励视频，再交给该槽位的回调发放奖励。

    @JvmStatic
    private fun claimSupplementTypeOne(
        activity: BaseLibActivity<*>, onReceiveReward: (String) -> Unit,
        tvStatus: TextView, status: View, ivStatus: View, v: View
    ) {
        // Slot A supplementary claim: a GoldAMustFirstTap built from the reward callback and the
        // slot views becomes the always callback of the reward video.
        activity.startRewardVideo(true, always = GoldAMustFirstTap(onReceiveReward, tvStatus, status, ivStatus))
    }

    @JvmStatic
    private fun claimTypeOne(
        activity: BaseLibActivity<*>, onReceiveReward: (String) -> Unit,
        tvStatus: TextView, status: View, ivStatus: View, v: View
    ) {
        // Slot A normal claim, reached from status 2; the same arguments go to GoldAMustSecondTap.
        activity.startRewardVideo(true, always = GoldAMustSecondTap(onReceiveReward, tvStatus, status, ivStatus))
    }

    /**
     * Slot B supplementary claim, built the same way with GoldBMustFirstTap.
     */
    @JvmStatic
    private fun claimSupplementTypeTwo(activity: BaseLibActivity<*>, onReceiveReward: (String) -> Unit,
                                        tvStatus: TextView, status: View, ivStatus: View, v: View) =
        activity.startRewardVideo(true, always = GoldBMustFirstTap(onReceiveReward, tvStatus, status, ivStatus))

    /**
     * Slot B normal claim with GoldBMustSecondTap.
     */
    @JvmStatic
    private fun claimTypeTwo(activity: BaseLibActivity<*>, onReceiveReward: (String) -> Unit,
                              tvStatus: TextView, status: View, ivStatus: View, v: View) =
        activity.startRewardVideo(true, always = GoldBMustSecondTap(onReceiveReward, tvStatus, status, ivStatus))

    /**
     * Slot C supplementary claim with GoldCMustFirstTap.
     */
    @JvmStatic
    private fun claimSupplementTypeThree(activity: BaseLibActivity<*>, onReceiveReward: (String) -> Unit,
                                          tvStatus: TextView, status: View, ivStatus: View, v: View) =
        activity.startRewardVideo(true, always = GoldCMustFirstTap(onReceiveReward, tvStatus, status, ivStatus))

    /**
     * Slot C normal claim with GoldCMustSecondTap.
     */
    @JvmStatic
    private fun claimTypeThree(activity: BaseLibActivity<*>, onReceiveReward: (String) -> Unit,
                                tvStatus: TextView, status: View, ivStatus: View, v: View) =
        activity.startRewardVideo(true, always = GoldCMustSecondTap(onReceiveReward, tvStatus, status, ivStatus))

    /**
     * Slot D supplementary claim with GoldDMustFirstTap.
     */
    @JvmStatic
    private fun claimSupplementTypeFour(activity: BaseLibActivity<*>, onReceiveReward: (String) -> Unit,
                                         tvStatus: TextView, status: View, ivStatus: View, v: View) =
        activity.startRewardVideo(true, always = GoldDMustFirstTap(onReceiveReward, tvStatus, status, ivStatus))

    /**
     * Slot D normal claim with GoldDMustSecondTap.
     */
    @JvmStatic
    private fun claimTypeFour(activity: BaseLibActivity<*>, onReceiveReward: (String) -> Unit,
                               tvStatus: TextView, status: View, ivStatus: View, v: View) =
        activity.startRewardVideo(true, always = GoldDMustSecondTap(onReceiveReward, tvStatus, status, ivStatus))



    /**
     * Handler for the lunch list's cancel view.
     */
    @JvmStatic
    private fun closeLunchBottom(dialog: Dialog, view: View) = dialog.dismiss()

    /**
     * On-show resize for the lunch list dialog.
     */
    @JvmStatic
    private fun expandLunchBottomDialog(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * 创建领取金币弹窗
     */
    fun createGetGoldDialog(
        activity: BaseLibActivity<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onWithdraw: () -> Unit,
        onReward: () -> Unit
    ): Dialog {
        // The gold gain dialog shows the earned amount, the balance and a status line that depends
        // on the balance.
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_get_gold, null)

        // Close only dismisses, without calling onReward.
        view.findViewById<View>(R.id.iv_close_must).setOnClickListener { closeGetGold(dialog, it) }
        // The main button grants the reward straight away, with no video, unlike the double gold
        // dialog.
        view.findViewById<View>(R.id.fl_button).setOnClickListener {
            invokeRewardAndDismiss(onReward, dialog, it)
        }

        // When the layout has no fl_ad_content the lookup gives null and no banner loads;
        // otherwise the container is made visible before loadBanner fills it.
        val flAdContent = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        if (flAdContent != null) {
            flAdContent.visibility = View.VISIBLE
            activity.loadBanner(flAdContent)
        }

        // The strings are inserted exactly as given, with no number formatting.
        view.findViewById<TextView>(R.id.tv_get_gold_must).text = "恭喜获得${getGold}金币"
        view.findViewById<TextView>(R.id.tv_my_gold_must).text = "金币余额${currentGold}≈${currentMoney} 元"

        val tvCurrentGold = view.findViewById<TextView>(R.id.tv_current_gold_must)
        // currentGold.toInt() throws NumberFormatException for text such as "12.5". From 3000 up
        // the line offers a withdraw link: "3000" picks CoinSufficientSpanBuilder and "2999" picks
        // ShortfallSpanBuilder.
        tvCurrentGold.text = if (currentGold.toInt() >= 3000) {
            span(CoinSufficientSpanBuilder(onWithdraw))
        } else {
            span(ShortfallSpanBuilder(currentGold))
        }
        // LinkMovementMethod passes taps on the text to its clickable spans; without it any click
        // span in the text would not respond.
        tvCurrentGold.movementMethod = LinkMovementMethod.getInstance()

        dialog.setContentView(view)
        dialog.setOnShowListener { expandGetGoldDialog(dialog, it) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }


    /**
     * Close icon handler for the gold gain dialog.
     */
    @JvmStatic
    private fun closeGetGold(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * onReward runs first; if it throws, dismiss is not reached and the dialog stays open.
     */
    @JvmStatic
    private fun invokeRewardAndDismiss(onReward: () -> Unit, dialog: Dialog, view: View) {
        onReward()
        dialog.dismiss()
    }

    // ── SleepRule ──────────────────────────────────────────────────

    fun createSleepRuleDialog(activity: BaseLibActivity<*>): Dialog {
        // Same construction as the lunch rule dialog, using the sleep rule layout.
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_sleep_rule, null)
        view.findViewById<View>(R.id.iv_close_must).setOnClickListener { closeSleepRule(dialog, it) }
        view.findViewById<View>(R.id.tv_button_must).setOnClickListener { closeSleepRuleButton(dialog, it) }
        dialog.setContentView(view)
        dialog.setOnShowListener { expandSleepRuleDialog(dialog, it) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Close icon handler for the sleep rule dialog.
     */
    @JvmStatic
    private fun closeSleepRule(dialog: Dialog, view: View) = dialog.dismiss()

    /**
     * Bottom button handler; it behaves the same as the close icon.
     */
    @JvmStatic
    private fun closeSleepRuleButton(dialog: Dialog, view: View) = dialog.dismiss()

    /**
     * On-show resize for the sleep rule dialog.
     */
    @JvmStatic
    private fun expandSleepRuleDialog(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    // ── GetDoubleGold ──────────────────────────────────────────────

    @JvmStatic
    private fun closeGetDoubleGold(dialog: Dialog, view: View) {
        // Close icon handler for the double gold dialog; it dismisses without any reward.
        dialog.dismiss()
    }

    /**
     * 创建领取双倍金币弹窗
     */
    @SuppressLint("SetTextI18n")
    fun createGetDoubleGoldDialog(
        activity: BaseLibActivity<*>,
        getGold: String,
        currentGold: String,
        currentMoney: String,
        onWithdraw: () -> Unit,
        onReward: () -> Unit
    ): Dialog {
        // Same layout roles as the gold gain dialog, but the main button goes through a reward
        // video first.
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_get_double_gold, null)
        view.findViewById<View>(R.id.iv_close_must).setOnClickListener { closeGetDoubleGold(dialog, it) }
        val flAdContent = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
        if (flAdContent != null) {
            flAdContent.visibility = View.VISIBLE
            activity.loadBanner(flAdContent)
        }

        // showRewardAd defers both onReward and the dismiss to the video's always callback.
        view.findViewById<View>(R.id.fl_button).setOnClickListener { showRewardAd(activity, onReward, dialog, it) }
        view.findViewById<TextView>(R.id.tv_get_gold_must).text = "恭喜获得${getGold}金币"
        view.findViewById<TextView>(R.id.tv_my_gold_must).text = "金币余额${currentGold}≈${currentMoney} 元"

        val tvCurrentGold = view.findViewById<TextView>(R.id.tv_current_gold_must)
        // Same 3000 threshold and toInt() failure case as the gold gain dialog, but the sufficient
        // case is built inline from two spans: a colored prefix and a colored link whose onClick
        // calls onWithdraw.
        tvCurrentGold.text = if (currentGold.toInt() >= 3000) {
            span {
                span("金币数已够3000，") { foregroundColor(Color.parseColor("#666666")) }
                span("立即提现 >") {
                    foregroundColor(Color.parseColor("#FD6149"))
                    onClick { onWithdraw.invoke() }
                }
            }
        } else {
            // Below 3000, e.g. "1500", the text comes from RemainingSpanBuilder.
            span(RemainingSpanBuilder(currentGold))
        }
        // Needed for the inline onClick span above to receive taps.
        tvCurrentGold.movementMethod = LinkMovementMethod.getInstance()

        dialog.setContentView(view)
        // On-show resize, the same as the other dialogs.
        dialog.setOnShowListener { expandDoubleGoldDialog(dialog, it) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Full-screen resize for the double gold dialog.
     */
    @JvmStatic
    private fun expandDoubleGoldDialog(dialog: Dialog, di: DialogInterface) {
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    // ── Shared UI helper (used by the reward tap callbacks) ──────

    internal fun applyClaimed(tvStatus: TextView, status: View, ivStatus: View) {
        // Puts a slot into the same look that status 1 gives at build time (claimed text,
        // container not selected, icon hidden), and also disables the container.
        tvStatus.text = "已领取"
        status.isSelected = false
        ivStatus.visibility = View.GONE
        status.isEnabled = false
    }
}
