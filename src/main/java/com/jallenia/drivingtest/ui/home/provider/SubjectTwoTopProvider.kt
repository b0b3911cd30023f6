/*
 * Binds the top card of a home list as one item type of a multi-type adapter: it inflates a
 * view-binding layout, wires two membership buttons to the VIP screen, and, only under the default
 * theme, shows or hides a feed ad slot and points four exam-info links at web pages. The
 * constructor value type picks the page set: 2 gives the subject-two pages, and any other value
 * gives the subject-three pages. Every link goes through openUrl, which opens WebViewActivity with
 * the address and two boolean extras.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.obsadex.drivingtest.databinding.ItemSubjectTwoTopBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.ui.web.WebViewActivity

import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.visible

/**
 * The type argument defaults to 2 and only chooses which pages the links open; it does not change
 * itemViewType.
 */
class SubjectTwoTopProvider (val type:Int = 2): BaseItemProvider<HomeSubjectAdapterTypeModel>(){

    /**
     * Per-provider guard that stays true after the first ad request. Rebinding or recycling the
     * card never asks for a second feed ad, even if the slot has since been emptied.
     */
    private var adRequested = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            ItemSubjectTwoTopBinding.inflate(LayoutInflater.from(context), parent, false)
        // Always returns the inner ViewHolder, which lets convert reach the binding; a holder made
        // elsewhere makes convert return without binding anything.
        return ViewHolder(binding)
    }

    override fun convert(helper: BaseViewHolder, item: HomeSubjectAdapterTypeModel) {
        val holder = helper as? ViewHolder ?: return

        holder.binding.vipStageTwo.setOnClickListener {
            startVipStage2()
        }

        holder.binding.vipStageOne.setOnClickListener {
            startVipStage1()
        }

        // Under any other theme the ad slot keeps the visibility set in its layout, and the four
        // exam links get no click listeners.
        if (ThemeUtils.isDefaultTheme()){
            val fl_ad = helper.getView<FrameLayout>(R.id.fl_ad)
            // Active members get the slot hidden; non-members see it and may trigger the single ad
            // request.
            if (UserInfoManager.hasActiveMember()){
                fl_ad.gone()
            }else{
                fl_ad.visible()
                // The feed ad is requested only once per provider
                if (fl_ad.childCount == 0 && !adRequested) {
                    adRequested = true
                    (context as AdBaseActivity<*, *>)
                        .adStartFeed(fl_ad)
                }
            }
            // Example: SubjectTwoTopProvider() binds the four subject-two pages, while
            // SubjectTwoTopProvider(3) binds the four subject-three pages.
            if (type == 2){
                helper.getView<View>(R.id.tv_exam_standard)
                    .setOnClickListener { openTwoStand() }
                helper.getView<View>(R.id.tv_exam_rule)
                    .setOnClickListener { openTwoRule() }
                helper.getView<View>(R.id.tv_exam_flow)
                    .setOnClickListener { openTwoFlow() }
                helper.getView<View>(R.id.tv_exam_secret)
                    .setOnClickListener { openTwoSecret() }
            }else{
                helper.getView<View>(R.id.tv_exam_standard)
                    .setOnClickListener { openThreeStand() }
                helper.getView<View>(R.id.tv_exam_rule)
                    .setOnClickListener { openThreeRule() }
                helper.getView<View>(R.id.tv_exam_flow)
                    .setOnClickListener { openThreeFlow() }
                helper.getView<View>(R.id.tv_exam_secret)
                    .setOnClickListener { openThreeSecret() }
            }

        }
    }

    /**
     * The adapter routes rows to this provider by this value.
     */
    override val itemViewType: Int get() {
        return 2;
    }

    override val layoutId: Int get() {
        return R.layout.item_subject_two_top;
    }

    inner class ViewHolder(val binding: ItemSubjectTwoTopBinding) : BaseViewHolder(binding.root)

    /**
     * A forever member gets a short toast saying they are already a permanent member and never
     * reaches VipActivity. Everyone else opens it for stage two.
     */
    private fun startVipStage2() {
        if (UserInfoManager.hasForeverMember()) {
            ToastUtil.showShort("您已经是永久会员")
            return
        }
        VipActivity.startActivity(context, StageEnum.STAGE2)
    }

    /**
     * Same check as startVipStage2, but it opens the stage-one screen.
     */
    private fun startVipStage1() {
        if (UserInfoManager.hasForeverMember()) {
            ToastUtil.showShort("您已经是永久会员")
            return
        }
        VipActivity.startActivity(context, StageEnum.STAGE1)
    }

    private fun openTwoStand() {
        openUrl("https://docs.site.example/subTwoStand")
    }

    private fun openTwoRule() {
        openUrl("https://docs.site.example/subTwoRule")
    }

    private fun openTwoFlow() {
        openUrl("https://docs.site.example/subTwoFlow")
    }

    private fun openTwoSecret() {
        openUrl("https://docs.site.example/subTwoSecret")
    }

    private fun openThreeStand() {
        openUrl("https://docs.site.example/subThreeStand")
    }

    private fun openThreeRule() {
        openUrl("https://docs.site.example/subThreeRule")
    }

    private fun openThreeFlow() {
        openUrl("https://docs.site.example/subThreeFlow")
    }

    private fun openThreeSecret() {
        openUrl("https://docs.site.example/subThreeSecret")
    }

    /**
     * Every exam link ends here. The WebViewActivity intent carries the address under url, with
     * isBlackHead and isAdInterstitial both set to true, and it is started from the provider's
     * context.
     */
    private fun openUrl(url: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("isBlackHead", true)
        intent.putExtra("isAdInterstitial", true)
        context.startActivity(intent)
    }
}
