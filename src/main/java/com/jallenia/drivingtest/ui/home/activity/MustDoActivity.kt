/*
 * Offers two pre-exam practice sets for one stage and sells VIP access to them. On start it asks
 * MustDoViewModel for VIP combos and two question-id lists, types 4 and 5, for the stage's
 * subject. Each practice entry opens AnswerActivity in practice mode with the cached ids. Without
 * stage access it shows the purchase dialog instead. A purchase goes through WeChat, using a
 * PayReq built from the server's bean, or through Alipay. The EventBus handlers react to payment
 * results, and onResume hides the VIP button once access is granted.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityMustDoBinding
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.event.AlipayPaySuccessEvent
import com.jallenia.drivingtest.event.PaySuccessEvent
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.VipComboModel
import com.jallenia.drivingtest.repository.bean.VipPayWechatBean
import com.jallenia.drivingtest.ui.home.adapter.DialogVipAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.MustDoViewModel
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.WXWrapper
import com.tencent.mm.opensdk.modelpay.PayReq
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.StageFormatter
import unnamed.ThemeUtils
import unnamed.UserInfoManager

class MustDoActivity : BusinessBaseActivity<MustDoViewModel, ActivityMustDoBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_must_do

    companion object Launcher {
        fun startActivity(context: Context, stageEnum: StageEnum) {
            val intent = Intent(context, MustDoActivity::class.java).apply {
                // "STAGE_ENUM" must match the key read in initView; a missing extra becomes
                // STAGE1.
                putExtra("STAGE_ENUM", stageEnum)

            }
            context.startActivity(intent)
        }
    }

    private var dialog: Dialog? = null
    private var adapter: DialogVipAdapter? = null
    private var stage = StageEnum.STAGE1
    override fun statusBarView(): View {
        return mDataBinding.titleBar.vStatusBar
    }

    override fun regEvent(): Boolean = true

    override fun initView() {

        stage = (intent.getSerializableExtra("STAGE_ENUM") as? StageEnum) ?: StageEnum.STAGE1
        // Combos and both id lists are requested up front, so the entries and the dialog usually
        // have data by the time the user taps.
        mViewModel.getVipList(stage.subject)
        mViewModel.getIds(4, stage.subject)
        mViewModel.getIds(5, stage.subject)
        adapter = DialogVipAdapter()
        mDataBinding.titleBar.apply {
            ivBack.setOnClickListener { onBackClick() }
            tvTitle.text = "考前密卷"
            // Only subjects 1 and 4 get a specific title; any other subject keeps the generic one.
            if (stage.subject == 1) {
                tvTitle.text = "科一考前密卷"
            } else if (stage.subject == 4) {
                tvTitle.text = "科四考前密卷"
            }
            if (ThemeUtils.isProgressTheme()) {
                tvTitle.setTextColor(resources.getColor(R.color.white))
                ivBack.setImageResource(R.drawable.ic_back_white)
            }
        }
        mDataBinding.llMustDo1.setOnClickListener { openSequentialPractice() }
        mDataBinding.llMustDo2.setOnClickListener { openRandomPractice() }
        mDataBinding.tvOpenVip.setOnClickListener { showVipDialog() }
    }

    /**
     * 初始化观察者监听
     */
    override fun initDataObserver() {
        mViewModel.vipList.observe(this) { updateList(it) }
        mViewModel.wechatPay.observe(this) { launchWechatPay(it) }
    }

    private fun updateList(list: List<VipComboModel>) {
        adapter?.setList(list)
    }

    /**
     * 微信支付事件
     */
    private fun launchWechatPay(bean: VipPayWechatBean) {
        // Copies each signed field from the server bean into the WeChat SDK request one to one;
        // the request is only valid with all fields as issued.
        val req = PayReq()
        req.appId = bean.appid
        req.nonceStr = bean.noncestr
        req.packageValue = bean.`package`
        req.partnerId = bean.partnerid
        req.prepayId = bean.prepayid
        req.sign = bean.sign
        req.timeStamp = bean.timestamp
        WXWrapper(requireActivity()).sendPayRequest(req)
    }

    private fun onBackClick() = onBackPressed()

    private fun openSequentialPractice() {
        if (!UserInfoManager.hasStageAccess(stage)) {
            // Without access, tapping the entry acts like tapping the VIP button and opens the
            // purchase dialog.
            mDataBinding.tvOpenVip.performClick()
            return
        }
        if (mViewModel.idsFour.isNotEmpty()) {
            val title = StageFormatter.baseSubjectTitle(
                4, 0,
                stage.subject, UserInfoManager.getSbjInfoType().categoryId,
            )
            AnswerActivity.startActivity(
                this,
                ExamTypeEnum.LIAN_XI,
                title,
                ArrayList(mViewModel.idsFour),
                stage
            )
        } else {
            // With no ids yet, this fetches them again and asks the user to wait; the user must
            // tap again after the data arrives.
            mViewModel.getIds(4, stage.subject)
            ToastUtil.showShort("正在获取数据")
        }
    }

    private fun openRandomPractice() {
        if (!UserInfoManager.hasStageAccess(stage)) {
            mDataBinding.tvOpenVip.performClick()
            return
        }
        if (mViewModel.idsFive.isNotEmpty()) {
            val title = StageFormatter.baseSubjectTitle(
                5, 0,
                stage.subject, UserInfoManager.getSbjInfoType().categoryId
            )
            AnswerActivity.startActivity(
                this,
                ExamTypeEnum.LIAN_XI,
                title,
                ArrayList(mViewModel.idsFive),
                stage
            )
        } else {
            mViewModel.getIds(5, stage.subject)
            ToastUtil.showShort("正在获取数据")
        }
    }

    /**
     * The dialog opens only when the adapter holds at least one combo, filled by updateList from
     * vipList; otherwise a retry toast appears.
     */
    private fun showVipDialog() {
        if (adapter != null) {
            if ((adapter?.itemCount ?: 0) > 0) {
                dialog = DialogHelper.showOpenVipDialog(
                    requireActivity(),
                    adapter
                ) { isSelectWx, vipComboModel ->
                    mViewModel.setSelectedCombo(vipComboModel)
                    if (isSelectWx) {
                        mViewModel.buyVipWechat()
                    } else {
                        mViewModel.buyVipAli(requireActivity())
                    }
                    dialog?.dismiss()
                }
            } else {
                ToastUtil.showShort("数据请求失败，请稍后重试")
            }
        }
    }

    /**
     * 支付完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // Only type 3 triggers the refresh. After 8000 ms, matching the 5–10s the toast promises,
        // access is checked again.
        if (event.type == 3) {
            mHandler.postDelayed({
                resumeAfterPayment()
            }, 8000)
            ToastUtil.showLong("请稍后，将会在5-10s内更新会员信息")
        }
    }

    private fun resumeAfterPayment() {
        // Calls onResume directly so the access check there runs again without the activity being
        // paused.
        onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog = null
    }

    override fun onResume() {
        super.onResume()
        // This only hides the VIP button and never shows it again.
        if (UserInfoManager.hasStageAccess(stage)) {
            mDataBinding.tvOpenVip.visibility = View.INVISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(event: AlipayPaySuccessEvent) {
        // The Alipay event only shows the toast; it does not schedule the delayed access check
        // that the type 3 event does.
        ToastUtil.showLong("请稍后，将会在5-10s内更新会员信息")

    }
}
