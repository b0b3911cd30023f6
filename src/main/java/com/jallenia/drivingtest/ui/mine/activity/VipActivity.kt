/*
 * Runs the membership purchase screen: it lists VIP plans, shows the chosen plan's price and the
 * user's membership status, and starts WeChat or Alipay payment. initView sets up theme-dependent
 * views and click handlers, loadData asks VipActivityViewModel for plans and member info, and
 * initDataObserver sends each LiveData result to a render method. mViewModel.selectedCombo,
 * mViewModel.agreementChecked and mViewModel.stage carry the user's choices into the view model's
 * purchase calls. A PaySuccessEvent of type 3 or any AlipayPaySuccessEvent closes the screen.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityVipBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.AppInfo
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.view.checkbox.SmoothCheckBox
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.event.PaySuccessEvent
import com.jallenia.drivingtest.event.AlipayPaySuccessEvent
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.VipComboModel
import com.jallenia.drivingtest.repository.bean.VipPayWechatBean
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.mine.adapter.VipAdapter
import com.jallenia.drivingtest.ui.mine.viewmodel.VipActivityViewModel
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.WXWrapper
import com.jallenia.drivingtest.util.setOnClickDelayListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import java.math.BigDecimal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.core.util.DensityUtils
import unnamed.ColorHelper
import unnamed.SpanHelper
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.hide
import unnamed.show

class VipActivity :
    AdBaseActivity<VipActivityViewModel, ActivityVipBinding>
        () {

    //会员列表适配器
    private var vipAdapter: VipAdapter? = null


    //初始化视图
    override fun initView(){
        //读取考试阶段
        val stageIndex = intent?.getSerializableExtra("stageEnum") as? StageEnum
            ?: StageEnum.STAGE1
        // Upgrade style: an active member who is not forever gets the renewal title and upgrade
        // button; a forever member keeps the layout's default texts; a non-member gets the
        // member-center texts. The stage is stored on the view model only in this branch.
        if (ThemeUtils.isUpgradeStyle()) {
            val payBtn = mDataBinding.root.findViewById<TextView>(R.id.tv_vip_pay)
            mViewModel.stage = stageIndex
            if (UserInfoManager.hasActiveMember()){
                if (!UserInfoManager.hasForeverMember()){
                    mDataBinding.titleBar.tvTitle.setText("会员续费")
                    payBtn.setText("立即升级")
                }
            }else{
                mDataBinding.titleBar.tvTitle.setText("会员中心")
                payBtn.setText("立即支付")
            }
        }else{
            mDataBinding.titleBar.tvTitle.setText("会员中心")

        }

        // Light and dark themes both use dark title text with a black back icon; every other theme
        // uses white text and a white icon.
        if (ThemeUtils.isLightTheme()) {
            mDataBinding.titleBar.tvTitle.setTextColor(ColorHelper.parseColor("#333333"))
            mDataBinding.titleBar.ivBack.setImageDrawable(resources.getDrawable(R.drawable.icon_back_black))

        } else if (ThemeUtils.isDarkTheme()) {
            mDataBinding.titleBar.tvTitle.setTextColor(ColorHelper.parseColor("#333333"))
            mDataBinding.titleBar.ivBack.setImageDrawable(resources.getDrawable(R.drawable.icon_back_black))
        } else {
            mDataBinding.titleBar.tvTitle.setTextColor(ColorHelper.parseColor("#ffffff"))
            mDataBinding.titleBar.ivBack.setImageDrawable(resources.getDrawable(R.drawable.icon_back_white))
        }

        //返回事情
        mDataBinding.titleBar.ivBack.setOnClickListener(
            this::onBackClicked
        )

        //配置会员列表
        val recyclerView = mDataBinding.recyclerView
        recyclerView.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )


        // A 10dp divider with color 0, which is fully transparent as an ARGB int, acts as spacing
        // between plan cards; showLastDivider also adds that gap after the last card.
        recyclerView.addItemDecoration(
            VerticalDividerItemDecoration.Builder(requireContext())
                .size(
                    DensityUtils.dp(10)
                )
                .color(
                    0
                )
                .showLastDivider()
                .build()
        )

        vipAdapter = VipAdapter()
        recyclerView.setAdapter(vipAdapter)

        val linkTarget = if (ThemeUtils.isPeopleTheme()) {
            ColorHelper.parseColor("#DDA441")
        } else {
            ColorHelper.parseColor("#3D7EFF")
        }
        // The "购买即同意" prefix is skipped in the light theme. It is gray in the people theme,
        // #333333 in the dark theme, and keeps the default color in other themes. The bracketed
        // agreement title always uses the link color.
        mDataBinding.tvAgreement.text = SpanHelper.create {
            if (!ThemeUtils.isLightTheme()) {
                append("购买即同意") {
                    if (ThemeUtils.isPeopleTheme()) color(ColorHelper.parseColor("#666666"))
                    else if (ThemeUtils.isDarkTheme()) color(ColorHelper.parseColor("#333333"))
                }
            }
            append("《驾考无忧会员协议》") { color(linkTarget) }
        }.build()

        // 支付方式选择
        val selectIcon = if (ThemeUtils.isPeopleTheme()) R.drawable.icon_vip_select_people
        else R.drawable.icon_vip_select
        mDataBinding.ivWechatSelect.setImageResource(selectIcon)
        // WeChat starts highlighted, but agreementChecked is not set here, so the view model's
        // default value picks the payment path until a row is tapped.
        mDataBinding.ivAlipaySelect.setImageResource(R.drawable.icon_confirm_default)
        val passIconRes = selectIcon
        // Tapping the WeChat row sets agreementChecked to true and tapping Alipay sets it to
        // false; checkLoginAndPay reads this flag to choose the payment call.
        mDataBinding.llWechat.setOnClickListener { view ->
            onAgreeSelected(passIconRes, view)
        }
        mDataBinding.llAlipay.setOnClickListener { view ->
            onAgreeDeselected(passIconRes, view)
        }
        mDataBinding.tvAgreement.setOnClickListener(
            this::onMemberLinkClicked
        )


        //支付检查弹窗
        val payBtn = mDataBinding.tvVipPay
        // A user without a bound account is sent to LoginActivity and nothing is bought. In the
        // light theme an unchecked check_box opens a confirm dialog: confirming ticks the box and
        // pays, and cancelling does nothing.
        payBtn.setOnClickDelayListener {
            if (!UserInfoManager.hasBoundAccount()){
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickDelayListener
            }
            if (ThemeUtils.isLightTheme()) {
                if (!findViewById<SmoothCheckBox>(R.id.check_box).isChecked) {
                    DialogHelper.showOpenVipConfirmDialog(
                        this,
                        {
                            findViewById<SmoothCheckBox>(R.id.check_box).isChecked = true
                            checkLoginAndPay()
                        },
                        {})
                } else {
                    checkLoginAndPay()
                }
            } else {
                checkLoginAndPay()
            }
        }


        vipAdapter?.setOnItemClickListener { adapter, view, position ->
            this.onComboItemClicked(adapter, view, position)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onAgreeSelected(iconRes: Int, view: View) {
        mDataBinding.ivWechatSelect.setImageResource(iconRes)
        mDataBinding.ivAlipaySelect.setImageResource(R.drawable.icon_confirm_default)
        mViewModel.agreementChecked = true
    }

    private fun onAgreeDeselected(iconRes: Int, view: View) {
        mDataBinding.ivWechatSelect.setImageResource(R.drawable.icon_confirm_default)
        mDataBinding.ivAlipaySelect.setImageResource(iconRes)
        mViewModel.agreementChecked = false
    }

    /**
     * Opens the member agreement page in WebViewActivity, with AppInfo.channel appended as the
     * last query value.
     */
    private fun onMemberLinkClicked(view: View) {
        WebViewActivity.WebViewLauncher.launch(
            requireContext(),
            "https://dashboard.vendor.example/member?appId=YOUR_APP_ID&aliasCode=" + AppInfo.channel
        )
    }

    private fun onComboItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The whole list is redrawn so every card reflects the new selected position. The cast
        // assumes the adapter holds VipComboModel items.
        vipAdapter?.setSelectedPosition(position)
        vipAdapter?.notifyDataSetChanged()
        val selected = adapter.getItem(position) as VipComboModel
        mViewModel.selectedCombo = selected
        showComboPrice(selected)
    }

    private fun refreshMemberInfo(list: List<MemberInfo>) {
        showMemberStatus(list);
    }

    /**
     * Copies each field of the server's WeChat prepay response into a PayReq unchanged and sends
     * it through WXWrapper. The result comes back later as a PaySuccessEvent.
     */
    private fun launchWechatPay(bean: VipPayWechatBean) {
        val request = PayReq()
        request.appId = bean.appid
        request.nonceStr = bean.noncestr
        request.packageValue = bean.`package`
        request.partnerId = bean.partnerid
        request.prepayId = bean.prepayid
        request.sign = bean.sign
        request.timeStamp = bean.timestamp
        WXWrapper(requireActivity()).sendPayRequest(request)
    }

    /**
     * After new plans load, the first plan's price is displayed. selectedCombo and the adapter's
     * selected position are left unchanged here.
     */
    private fun onComboListChanged(comboList: List<VipComboModel>) {
        vipAdapter?.setList(comboList)
        if (comboList.isNotEmpty()) {
            val first = comboList[0]
            showComboPrice(first)
        }
    }

    private fun showComboPrice(selectedCombo: VipComboModel) {
        // Both prices have "¥" removed before parsing, and text that does not parse counts as 0.
        // Example: fake_price "¥99" and price "¥59" give a difference of 40; a missing price with
        // fake_price "¥99" gives 99.
        val realPrice = selectedCombo.price
            ?.replace("¥", "")?.toBigDecimalOrNull() ?: BigDecimal(0)

        val realitypriceInt = selectedCombo.fake_price

            ?.replace("¥", "")?.toBigDecimalOrNull() ?: BigDecimal(0)
        val gouzhimoney = realitypriceInt.subtract(realPrice)

        // The commitment row is shown only when refund_rights parses exactly to 1. Values such as
        // "0", " 1" or null hide it.
        val needCommitment = selectedCombo.refund_rights != null && selectedCombo.refund_rights!!.toIntOrNull() == 1
        if (needCommitment) {
            mDataBinding.llCommitment.show()
        } else {
            mDataBinding.llCommitment.hide()
        }

        // Only the dark theme writes the validity line: "有效期:永久" when is_forever parses to 1,
        // otherwise the month count. A null months_number produces "有效期个月".
        if (ThemeUtils.isDarkTheme()) {
            val forever = selectedCombo.is_forever != null && selectedCombo.is_forever!!.toIntOrNull() == 1
            if (forever) {
                mDataBinding.root.findViewById<TextView>(R.id.tv_qixian).text = "有效期:永久"
            } else {
                mDataBinding.root.findViewById<TextView>(R.id.tv_qixian).text = "有效期" + (selectedCombo.months_number?:"") + "个月"

            }
        }
        // PriceSpans receives the plan together with the fake-minus-real difference computed
        // above.
        mDataBinding.tvPrice.text = SpanHelper.create(
            PriceSpans(
                selectedCombo,
                gouzhimoney
            )
        ).build()
    }

    /**
     * The branch is chosen from UserInfoManager flags, not from the list. The list is used only
     * for an active member who is not forever.
     */
    private fun showMemberStatus(memberInfoList: List<MemberInfo>) {
        val binding = mDataBinding
        if (UserInfoManager.hasActiveMember()) {
            if (ThemeUtils.isLightTheme()) binding.tvVipLabel.setBackgroundResource(R.drawable.icon_vip_label_bg)
            if (UserInfoManager.hasForeverMember()) {
                val forever = "全科永久会员"
                binding.tvVipStatus.text = SpanHelper.create { append(forever) }.build()
            } else {
                binding.tvVipStatus.text =
                    SpanHelper.create(StageExpirySpans(memberInfoList)).build()
            }
        } else {
            binding.tvVipStatus.text = "未开通"
        }
    }

    override fun statusBarIsDark(): Boolean {
        return ThemeUtils.isLightTheme()
    }

    override fun statusBarView(): View {
        return mDataBinding.titleBar.vStatusBar
    }


    /**
     * Both requests answer through the LiveData observed in initDataObserver, so the screen
     * updates when the results arrive.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.getVipList()
        mViewModel.getVipInfo()
    }

    override fun initDataObserver(){
        mViewModel.vipComboList.observe(
            this,
            this::onComboListChanged
        )
        // Null payment results are ignored, so WeChat is only launched for a non-null prepay bean.
        mViewModel.wechatPayResult.observe(
            this,
            { it?.let(::launchWechatPay) }
        )
        mViewModel.memberInfoList.observe(
            this,
            this::refreshMemberInfo
        )
    }

    override fun regEvent()
    = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(msg: PaySuccessEvent) {
        // Only type 3 shows the toast and closes the screen; other PaySuccessEvent types are
        // ignored.
        if (msg.type == 3) {
            ToastUtil.showLong("请稍后，将会在5-10s内更新会员信息")
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(msg: AlipayPaySuccessEvent) {
        ToastUtil.showLong("请稍后，将会在5-10s内更新会员信息")
        finish()
    }

    override fun onResume() {
        super.onResume()
        val binding = mDataBinding

        val nickname = UserInfoManager.getDisplayName()
        binding.tvNickname.text = nickname
        // The status is reset on every resume and only rewritten from the cached member list. A
        // null list returns early and leaves "未开通" shown until the memberInfoList observer fires.
        binding.tvVipStatus.text = "未开通"
        val headImg = UserInfoManager.getHeadImgUrl()
        // The app logo is shown while the avatar loads and stays if the URL fails to load.
        Glide.with(binding.ivAvatar)
            .load(headImg)
            .centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(binding.ivAvatar)

        val memberList = UserInfoManager.getMemberList()
        showMemberStatus(memberList ?: return)
    }


    /**
     * Does not check login itself; the pay button handler does that before calling it. True routes
     * to the WeChat order, whose prepay data arrives through wechatPayResult, and false starts
     * Alipay with this activity.
     */
    private fun checkLoginAndPay() {

        if (mViewModel.agreementChecked) {
            mViewModel.buyVipWechat()
        } else {
            mViewModel.buyVipAli(this)
        }
    }

    override fun getLayoutId()
    :Int = R.layout.activity_vip

    companion object {
        /**
         * The stage is passed as a Serializable extra under "stageEnum"; initView falls back to
         * STAGE1 when it is missing or of another type.
         */
        fun startActivity(context: Context, stageEnum: StageEnum) {
            val intent = Intent(context, VipActivity::class.java)
            intent.putExtra("stageEnum", stageEnum)
            context.startActivity(intent)
        }
    }
}
