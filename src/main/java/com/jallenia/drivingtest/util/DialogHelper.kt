/*
 * Builds the app's dialogs. Each one is inflated into a CustomDialog, shown at once, and returned
 * so callers can dismiss it or add listeners. Simple prompts go through confirm, which fills a
 * layout's tv_content and wires its tv_cancel and tv_confirm ids. Richer dialogs use generated
 * bindings or id lookups. Exam dialogs can also embed a feed ad's view. Buttons wired without
 * onClick, such as pay, close or replay-voice, leave dismissal to the caller or to their own code.
 */
package com.jallenia.drivingtest.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.VipComboModel
import com.jallenia.drivingtest.ui.home.adapter.DialogVipAdapter
import com.obsadex.drivingtest.databinding.DialogAgreementStrictModeBinding
import com.obsadex.drivingtest.databinding.DialogCommonUpdateInfoBinding
import com.obsadex.drivingtest.databinding.DialogExamResultBinding
import com.obsadex.drivingtest.databinding.DialogExamTipBinding
import com.obsadex.drivingtest.databinding.DialogExplainBinding
import com.obsadex.drivingtest.databinding.DialogFreeNumExplainBinding
import com.obsadex.drivingtest.databinding.DialogHomeLocationHintBinding
import com.obsadex.drivingtest.databinding.DialogLoginRightsBinding
import unnamed.ClipboardHelper
import unnamed.gone
import unnamed.span

/**
 * 各界面的弹窗。布局里 tv_content 为正文，tv_cancel/tv_confirm 为取消/确定；点按钮先关弹窗再回调。
 */
object DialogHelper {

    /**
     * The dialog is already visible when this returns, so every helper below fills text and sets
     * listeners on a shown dialog.
     */
    private fun show(activity: Activity, view: View, cancelable: Boolean = true): Dialog =
        CustomDialog(activity).apply {
            setContentView(view)
            setCancelable(cancelable)
            show()
        }

    /**
     * Dismissing first lets the action open another dialog or finish the activity after this one
     * is gone.
     */
    private fun View.onClick(dialog: Dialog, action: () -> Unit) = setOnClickListener {
        dialog.dismiss()
        action()
    }

    private fun confirm(
        activity: Activity, @LayoutRes layout: Int, content: CharSequence?,
        onCancel: () -> Unit = {}, cancelable: Boolean = true, onConfirm: () -> Unit
    ): Dialog {
        // With a null parent, the layout root's own layout params are dropped.
        val view = LayoutInflater.from(activity).inflate(layout, null)
        val dialog = show(activity, view, cancelable)
        view.findViewById<TextView>(R.id.tv_content).apply {
            text = content
            // Needed so clickable spans in the content, such as agreement links, react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // tv_cancel may be absent, and then onCancel is never called. tv_content and tv_confirm
        // are looked up without a null check.
        view.findViewById<View?>(R.id.tv_cancel)?.onClick(dialog, onCancel)
        view.findViewById<View>(R.id.tv_confirm).onClick(dialog, onConfirm)
        return dialog
    }

    private fun addAd(container: ViewGroup, ad: TTFeedAd?) {
        // Clears earlier children before adding the ad view. A null ad or null adView leaves the
        // container as it was.
        ad?.adView?.let { container.removeAllViews(); container.addView(it) }
    }

    /** 隐私协议：同意后回调；不同意再提示一次，仍不同意则退出 */
    fun showPrivacyNewDialog(activity: AdBaseActivity<*, *>, isClickRight: Boolean, onAgree: () -> Unit): Dialog =
        confirm(activity, R.layout.dialog_yinsi_new, span(AgreementSpans(activity)), cancelable = false, onCancel = {
            confirm(activity, R.layout.dialog_yinsi_confirm, "不同意将无法使用本应用，是否同意？",
                onCancel = { activity.finish() }, cancelable = false, onConfirm = onAgree)
        }, onConfirm = onAgree)

    /** 严格模式协议：勾选后才能同意 */
    fun showAgreementStrictDialog(activity: AdBaseActivity<*, *>, isClickRight: Boolean, onAgree: () -> Unit): Dialog {
        val binding = DialogAgreementStrictModeBinding.inflate(activity.layoutInflater)
        val dialog = show(activity, binding.root, false)
        binding.tvContent.text = span(AgreementDialogSpanBuilder(binding, activity))
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Cancel finishes the activity without dismissing. Confirm never dismisses here: it leaves
        // that to onAgree, or shows a toast while the box is unchecked.
        binding.tvCancel.setOnClickListener { activity.finish() }
        binding.tvConfirm.setOnClickListener {
            if (binding.checkBox.isChecked) onAgree() else ToastUtil.showShort("请先阅读并勾选同意协议")
        }
        return dialog
    }

    fun showPleaseReadXieyiDialog(activity: FragmentActivity, onAgree: () -> Unit): Dialog =
        confirm(activity, R.layout.dialog_please_read_xieyi, span(LoginAgreementSpanBuilder(activity)), onConfirm = onAgree)

    /**
     * The caller supplies the cancel callback here, unlike the prompts that follow, whose cancel
     * button only closes the dialog.
     */
    fun showOpenVipConfirmDialog(activity: Activity, onConfirm: () -> Unit, onCancel: () -> Unit): Dialog =
        confirm(activity, R.layout.dialog_open_vip_confirm, span(MembershipAgreementSpanBuilder), onCancel, onConfirm = onConfirm)

    /**
     * Reuses the VIP confirm layout for a generic prompt. A null title falls back to a default
     * question.
     */
    fun showCommonConfirmDialog(activity: Activity, title: String?, onConfirm: () -> Unit): Dialog =
        confirm(activity, R.layout.dialog_open_vip_confirm, title ?: "确定提交吗？", onConfirm = onConfirm)

    fun showLogoutConfirmDialog(activity: Activity, onConfirm: () -> Unit): Dialog =
        confirm(activity, R.layout.dialog_user_logout_confirm, "注销后账号数据将被清除，确定注销吗？", onConfirm = onConfirm)

    fun showWrongAndCollectDialog(activity: Activity, msg: String, onConfirm: () -> Unit): Dialog =
        confirm(activity, R.layout.dialog_wrong_and_collect, msg, onConfirm = onConfirm)

    fun showMemorySbjDialog(activity: Activity, onKnow: () -> Unit): Dialog =
        confirm(activity, R.layout.dialog_memory_sbj, "记忆题：请记住图片内容，稍后作答", onConfirm = onKnow)

    fun showFinishDialog(activity: Activity, onOpenVip: () -> Unit): Dialog =
        confirm(activity, R.layout.dialog_answer_vip, "今日免费次数已用完，开通会员可无限查看解题技巧", onConfirm = onOpenVip)

    /** 联系客服：复制客服QQ */
    fun showContactServiceDialog(activity: Activity): Dialog =
        confirm(activity, R.layout.dialog_open_vip_confirm, "客服QQ：12345678，是否复制？") {
            // Runs as the trailing onConfirm lambda, after the dialog has been dismissed.
            ClipboardHelper.copy(activity, "12345678")
            ToastUtil.showShort("已复制")
        }

    fun showNicknameDialog(activity: Activity, onCommit: (String) -> Unit): Dialog {
        val binding = DataBindingUtil.inflate<DialogCommonUpdateInfoBinding>(activity.layoutInflater, R.layout.dialog_common_update_info, null, false)
        val dialog = show(activity, binding.root)
        binding.titleText.text = "修改昵称"
        binding.closeImage.setOnClickListener { dialog.dismiss() }
        binding.commitButton.setOnClickListener {
            // Input is trimmed, so whitespace-only text counts as empty and keeps the dialog open
            // with a toast.
            val name = binding.nickNameEdit.text?.toString()?.trim().orEmpty()
            if (name.isEmpty()) ToastUtil.showShort("请输入昵称") else {
                dialog.dismiss()
                onCommit(name)
            }
        }
        return dialog
    }

    fun showLoginRightsDialog(activity: Activity, onConfirm: () -> Unit): Dialog {
        val binding = DialogLoginRightsBinding.inflate(activity.layoutInflater)
        val dialog = show(activity, binding.root)
        binding.confirmText.onClick(dialog, onConfirm)
        // Cancel only dismisses and runs no callback.
        binding.cancelText.setOnClickListener { dialog.dismiss() }
        return dialog
    }

    fun showHomeLocationHintDialog(activity: Activity, onConfirm: () -> Unit, onCancel: () -> Unit): Dialog {
        val binding = DialogHomeLocationHintBinding.inflate(activity.layoutInflater)
        val dialog = show(activity, binding.root)
        binding.contentText.text = "需要获取您的位置信息，用于定位所在城市的题库"
        binding.confirmText.onClick(dialog, onConfirm)
        // Each button dismisses before its callback. Closing the dialog any other way runs neither
        // callback.
        binding.cancelText.onClick(dialog, onCancel)
        return dialog
    }

    /** 考试中途离开/继续上次考试：titleStr 按钮回调 onCancel，confirmStr 按钮回调 onConfirm */
    fun showExamTipDialog(
        activity: Activity, titleStr: String, confirmStr: String, answerCount: Int, totalCount: Int, timeStr: String,
        onCancel: () -> Unit, onConfirm: () -> Unit, onDismiss: () -> Unit, isAnswer: Boolean, adView: TTFeedAd?
    ): Dialog {
        val binding = DialogExamTipBinding.inflate(activity.layoutInflater)
        val dialog = show(activity, binding.root, false)
        // isAnswer true gives the leave-mid-exam title, and false gives the unfinished-exam title.
        // The two button labels come from the caller.
        binding.titleText.text = if (isAnswer) "考试还未结束，确定离开吗？" else "您有一场未完成的考试"
        binding.progressText.text = span(ProgressSpan(answerCount, totalCount))
        binding.timeText.text = span(RemainingTimeSpan(timeStr))
        binding.cancelButton.text = titleStr
        binding.commitButton.text = confirmStr
        binding.cancelButton.onClick(dialog, onCancel)
        binding.commitButton.onClick(dialog, onConfirm)
        // onDismiss also fires after either button press, because both buttons dismiss.
        dialog.setOnDismissListener { onDismiss() }
        addAd(binding.adContainer, adView)
        return dialog
    }

    /** 交卷结果：未超时可继续答题（onContinue），或重新考试（onRestart） */
    fun showExamResultDialog(
        activity: Activity, result: String, errorCount: String, correctCount: String, score: String, timeStr: String,
        isTimeOut: Boolean, onContinue: () -> Unit, onRestart: () -> Unit, onDismiss: () -> Unit, adView: TTFeedAd?
    ): Dialog {
        val binding = DialogExamResultBinding.inflate(activity.layoutInflater)
        val dialog = show(activity, binding.root, false)
        binding.tvTitle.text = result
        binding.tvTime.text = span(RemainingTimeSpan(timeStr))
        binding.tv1.text = errorCount
        binding.tv2.text = correctCount
        binding.tv3.text = score
        // On timeout the continue button is hidden, leaving restart as the remaining button.
        if (isTimeOut) binding.btCancel.gone()
        binding.btCancel.onClick(dialog, onContinue)
        binding.btCommit.onClick(dialog, onRestart)
        dialog.setOnDismissListener { onDismiss() }
        addAd(binding.flAd, adView)
        return dialog
    }

    /**
     * Shared body of the two sanLi dialogs. It fills the result, pass, error, score and time
     * texts, wires the view-score and back buttons, and also returns the view so callers can reach
     * further ids.
     */
    private fun sanLi(
        activity: Activity, @LayoutRes layout: Int, result: String, passCNT: String, errorCNT: String, score: String,
        duration: String, onViewScore: () -> Unit, onBackToErrors: () -> Unit
    ): Pair<View, Dialog> {
        val view = LayoutInflater.from(activity).inflate(layout, null)
        val dialog = show(activity, view, false)
        view.findViewById<TextView>(R.id.tv_result).text = result
        view.findViewById<TextView>(R.id.tv_pass).text = passCNT
        view.findViewById<TextView>(R.id.tv_error).text = errorCNT
        view.findViewById<TextView>(R.id.tv_score).text = score
        view.findViewById<TextView>(R.id.tv_time).text = span(UsageTimeSpan(duration))
        view.findViewById<View>(R.id.tv_view_score).onClick(dialog, onViewScore)
        view.findViewById<View>(R.id.tv_back).onClick(dialog, onBackToErrors)
        return view to dialog
    }

    /**
     * isSuccess only picks the pass or fail heading.
     */
    fun showSanLiExamResultDialog(
        context: Activity, isSuccess: Boolean, passCNT: String, errorCNT: String, score: String, duration: String,
        onViewScore: () -> Unit, onBackToErrors: () -> Unit
    ): Dialog = sanLi(context, R.layout.dialog_san_li_exam_result, if (isSuccess) "考试合格" else "考试不合格",
        passCNT, errorCNT, score, duration, onViewScore, onBackToErrors).second

    /** 三力交卷：type 为时间已到，此时不能回去检查 */
    fun showSanLiExamSubmitDialog(
        context: Activity, batchInfo: String, passCNT: String, errorCNT: String, score: String, duration: String,
        type: Boolean, onViewScore: () -> Unit, onBackToErrors: () -> Unit, onExit: () -> Unit
    ): Dialog {
        // batchInfo fills the tv_result slot in this layout.
        val (view, dialog) = sanLi(context, R.layout.dialog_san_li_exam_submit, batchInfo, passCNT, errorCNT, score,
            duration, onViewScore, onBackToErrors)
        // type true hides tv_back, so onBackToErrors can no longer be triggered.
        if (type) view.findViewById<View>(R.id.tv_back).gone()
        view.findViewById<View>(R.id.tv_exit).onClick(dialog, onExit)
        return dialog
    }

    /** 开通会员：选套餐与支付方式（默认微信），onPay(是否微信, 套餐) */
    fun showOpenVipDialog(
        activity: Activity, adapter: DialogVipAdapter?, onPay: (Boolean, VipComboModel) -> Unit
    ): Dialog {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_open_vip, null)
        val dialog = show(activity, view)
        // The click lambdas below capture and update these, and pay reads them. Each new dialog
        // starts on the first combo and on WeChat.
        var selected = 0
        var isWx = true
        val wechat = view.findViewById<View>(R.id.iv_wechat_select)
        val alipay = view.findViewById<View>(R.id.iv_alipay_select)
        fun pick(wx: Boolean) {
            isWx = wx
            wechat.isSelected = wx
            alipay.isSelected = !wx
        }
        // Sets the icons to match isWx before any tap.
        pick(true)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        // A null adapter leaves the combos unclickable and makes pay do nothing.
        adapter?.setOnItemClickListener { _, _, position ->
            selected = position
            adapter.setSelectedPosition(position)
            // Rebinds every item so both the old and the new selection redraw.
            adapter.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.ll_wechat).setOnClickListener { pick(true) }
        view.findViewById<View>(R.id.ll_alipay).setOnClickListener { pick(false) }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.tv_pay).setOnClickListener {
            // Pay does not dismiss. An index past the end of the data sends nothing.
            adapter?.data?.getOrNull(selected)?.let { onPay(isWx, it) }
        }
        return dialog
    }

    /** 解题技巧：remainCount < 0 时不显示剩余次数；可重听语音，下一题 */
    fun showSkillTipDialog(
        activity: Activity, remainCount: Int, gifUrl: String, onVoice: () -> Unit, onNext: () -> Unit
    ): Dialog {
        val binding = DialogExplainBinding.inflate(activity.layoutInflater)
        val dialog = show(activity, binding.root)
        // A negative remainCount hides the counter. Zero and above show the number.
        if (remainCount < 0) binding.countLayout.gone() else binding.freeNumText.text = "$remainCount"
        Glide.with(activity).asGif().load(gifUrl).into(binding.gifImage)
        binding.closeImage.setOnClickListener { dialog.dismiss() }
        // Replaying the voice keeps the dialog open. Next dismisses before onNext.
        binding.relisenterLayout.setOnClickListener { onVoice() }
        binding.nextText.onClick(dialog, onNext)
        return dialog
    }

    /** 解锁解题技巧：看视频（每日 total 次，剩 remain 次）或开通会员 */
    fun showUnlockDialog(
        activity: Activity, total: Int, remain: Int, onLookVideo: () -> Unit, onOpenVip: () -> Unit
    ): Dialog {
        val binding = DialogFreeNumExplainBinding.inflate(activity.layoutInflater)
        val dialog = show(activity, binding.root)
        // total and remain only feed the notice text. Neither button checks them.
        binding.contentText.text = span(VipNoticeSpan(total, remain))
        binding.closeImage.setOnClickListener { dialog.dismiss() }
        binding.lookExplainLayout.onClick(dialog, onLookVideo)
        binding.openVipText.onClick(dialog, onOpenVip)
        return dialog
    }

    /** 分享成绩：把成绩画成图片，onShare(图片, 是否朋友圈) */
    fun showShareScoreDialog(
        activity: Activity, score: Int, examTime: String, onShare: (Bitmap, Boolean) -> Unit
    ): Dialog {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_score, null)
        val dialog = show(activity, view)
        val content = view.findViewById<NestedScrollView>(R.id.scroll_view)
        view.findViewById<TextView>(R.id.tv_score).text = "${score}分"
        view.findViewById<TextView>(R.id.tv_time).text = span(UsageTimeSpan(examTime))
        // Each tap captures the scroll view again. Both buttons leave the dialog open after
        // sharing.
        view.findViewById<View>(R.id.tv_wechat).setOnClickListener { onShare(ScrollViewCapture.captureScrollView(content), false) }
        view.findViewById<View>(R.id.tv_moments).setOnClickListener { onShare(ScrollViewCapture.captureScrollView(content), true) }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        return dialog
    }
}
