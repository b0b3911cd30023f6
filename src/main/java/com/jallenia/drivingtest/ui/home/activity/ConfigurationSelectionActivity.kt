/*
 * Lets the user pick a vehicle category, a study stage and a city, then start a question-bank
 * sync; when the sync finishes, it broadcasts the chosen stage and closes. Four category cards
 * share one click pattern: tell the view model the category, clear every card through
 * resetSelectionStyles, highlight the tapped card through applySelectedStyle, and load that
 * category's stages into the three-column grid adapter. initView builds the grid and wires the
 * listeners, then replays a click on the card matching the stored category. onResume re-reads the
 * stored city and update info each time the screen returns to the front.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.shape.ShapeLinearLayout
import com.obsadex.drivingtest.databinding.ActivityConfigurationSelectionBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.extension.toDate
import com.jallenia.base.extension.toFormatStringMonthDay2
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.event.StudyStageEvent
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.adapter.StudyCarStageAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.ConfigurationSelectionActivityViewModel
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import com.core.util.DensityUtils
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.ViewVisibilityUtils

/**
 * Screen backed by ConfigurationSelectionActivityViewModel. Selections flow one way into the view
 * model, and results come back through its two observed values.
 */
class ConfigurationSelectionActivity :
    AdBaseActivity<ConfigurationSelectionActivityViewModel, ActivityConfigurationSelectionBinding>() {

    companion object {
    }

    private var studyStageAdapter: StudyCarStageAdapter? = null
    /**
     * Resolved once when the activity is constructed, so a theme change while the screen is open
     * does not affect it.
     */
    private val selectedTextColor = if (ThemeUtils.isGreenTheme()) "#21C17C".toColorInt() else "#ff3d7eff".toColorInt()
    /**
     * syncDone fires after startSyncData completes, and sbjCount delivers the text shown in
     * tvInfo.
     */
    override fun initDataObserver() {
        mViewModel.syncDone.observe(this@ConfigurationSelectionActivity) {
            // The event is posted before finish() so subscribers receive the stage the view model
            // holds at sync time.
            EventBus.getDefault().post(StudyStageEvent(mViewModel.stage))
            finish()
        }
        mViewModel.sbjCount.observe(this@ConfigurationSelectionActivity) {
            mDataBinding.tvInfo.text = it
        }
    }

    override fun initView() {
        // The extra defaults to false, so the stage heading and grid stay visible unless the
        // caller sets it.
        if (intent.getBooleanExtra("FROM_SELECT", false)) {
            //带FROM_SELECT参数时隐藏学车阶段列表
            ViewVisibilityUtils.gone(mDataBinding.tv333)
            ViewVisibilityUtils.gone(mDataBinding.recycleView)
        }
        mDataBinding.toolbar.tvTitle.text = "您的选择"
        mDataBinding.toolbar.tvBack.setOnClickListener {
            onBackPressed()
        }
        //初始化学车阶段列表
        mDataBinding.recycleView.apply {
            // Three columns; the divider decoration is given the same span count so its 9dp and
            // 10dp spacing lines up with the grid.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(
                GridDividerItemDecoration(
                    3,
                    DensityUtils.dp(9),
                    DensityUtils.dp(10)
                )
            )
            // The adapter must exist before initListener runs. Its item-click listener is attached
            // through a safe call, so with a null adapter the registration would be skipped
            // without any error.
            studyStageAdapter = StudyCarStageAdapter()
            adapter = studyStageAdapter
        }

        // Listeners are registered before the performClick calls below, because those calls depend
        // on the handlers already being attached.
        initListener()
        // The stored category picks which card to click programmatically. That click sets the view
        // model's category and fills the stage grid. If no category matches, no click happens, the
        // grid stays empty, and only the default trolley highlight from initListener shows.
        val categoryId = UserInfoManager.getSbjInfoType().categoryId
        if (categoryId == CarTypeEnum.TROLLEY.categoryId) {
            mDataBinding.clTrolley.performClick()
        }else if(categoryId == CarTypeEnum.MOTORCYCLE.categoryId){
            mDataBinding.clMotorcycle.performClick()
        }else if(categoryId == CarTypeEnum.GOODS_TRAIN.categoryId){
            mDataBinding.clGoodsTrain.performClick()
        }else if(categoryId == CarTypeEnum.OPPONENT_FIELD.categoryId){
            mDataBinding.clOpponentField.performClick()
        }

    }

    private fun initListener() {
        // Shows the trolley card as highlighted before any click, so the screen never opens with
        // all cards cleared.
        resetSelectionStyles()
        applySelectedStyle(mDataBinding.clTrolley)
        ViewVisibilityUtils.visible(mDataBinding.ivSelectedTrolley)
        mDataBinding.clTrolley.setOnClickListener {
            // Each card handler follows the same order: update the view model, clear all four
            // cards, then style the tapped one. Clearing first ensures only one card looks
            // selected.
            mViewModel.setCarTypeEnum(CarTypeEnum.TROLLEY)
            resetSelectionStyles()
            applySelectedStyle(mDataBinding.clTrolley)
            ViewVisibilityUtils.visible(mDataBinding.ivSelectedTrolley)
            if (ThemeUtils.isOutlineTheme()) {
                mDataBinding.ivIconTrolley.setImageResource(R.drawable.icon_trolley)
            }
            mDataBinding.tvTrolley.setTextColor(selectedTextColor)
            mDataBinding.tvTrolley2.setTextColor(selectedTextColor)
            if (ThemeUtils.isIconTheme()) {
                mDataBinding.ivIconTrolley.setImageResource(R.drawable.icon_trolley)
            }
            mDataBinding.tvTrolley.setTextColor("#ff3d7eff".toColorInt())
            mDataBinding.tvTrolley2.setTextColor("#ff3d7eff".toColorInt())
            // The trolley category offers five stages. The other three categories each offer
            // STAGE0, STAGE1 and STAGE4.
            val list = arrayListOf(
                StageEnum.STAGE0,
                StageEnum.STAGE1,
                StageEnum.STAGE2,
                StageEnum.STAGE3,
                StageEnum.STAGE4
            )
            // Replaces the grid contents, so switching categories never mixes stages from two
            // lists.
            studyStageAdapter?.setList(list)
        }
        mDataBinding.clMotorcycle.setOnClickListener {
            mViewModel.setCarTypeEnum(CarTypeEnum.MOTORCYCLE)
            resetSelectionStyles()
            applySelectedStyle(mDataBinding.clMotorcycle)
            if (ThemeUtils.isOutlineTheme()) {
                findViewById<ImageView>(R.id.iv_icon_motorcycle).setImageResource(R.drawable.icon_motorcycle)
            }
            if (ThemeUtils.isIconTheme()) {
                findViewById<ImageView>(R.id.iv_icon_motorcycle).setImageResource(R.drawable.icon_motorcycle)
            }
            ViewVisibilityUtils.visible(mDataBinding.ivSelectedMotorcycle)
            mDataBinding.tvMotorcycle.setTextColor(selectedTextColor)
            mDataBinding.tvMotorcycle2.setTextColor(selectedTextColor)
            val list = arrayListOf(
                StageEnum.STAGE0,
                StageEnum.STAGE1,
                StageEnum.STAGE4
            )
            studyStageAdapter?.setList(list)
        }

        mDataBinding.clGoodsTrain.setOnClickListener {
            mViewModel.setCarTypeEnum(CarTypeEnum.GOODS_TRAIN)
            resetSelectionStyles()
            if (ThemeUtils.isOutlineTheme()) {
                findViewById<ImageView>(R.id.iv_icon_goods_train).setImageResource(R.drawable.icon_goods_train)
            }
            if (ThemeUtils.isIconTheme()) {
                findViewById<ImageView>(R.id.iv_icon_goods_train).setImageResource(R.drawable.icon_goods_train)
            }
            applySelectedStyle(mDataBinding.clGoodsTrain)
            ViewVisibilityUtils.visible(mDataBinding.ivSelectedGoodsTrain)
            mDataBinding.tvTruck.setTextColor(selectedTextColor)
            mDataBinding.tvTruck2.setTextColor(selectedTextColor)
            val list = arrayListOf(
                StageEnum.STAGE0,
                StageEnum.STAGE1,
                StageEnum.STAGE4
            )
            studyStageAdapter?.setList(list)
        }
        mDataBinding.clOpponentField.setOnClickListener {
            mViewModel.setCarTypeEnum(CarTypeEnum.OPPONENT_FIELD)
            resetSelectionStyles()
            applySelectedStyle(mDataBinding.clOpponentField)
            if (ThemeUtils.isOutlineTheme()) {
                findViewById<ImageView>(R.id.iv_icon_opponent_field).setImageResource(R.drawable.icon_opponent_field_default)
            }
            if (ThemeUtils.isIconTheme()) {
                findViewById<ImageView>(R.id.iv_icon_opponent_field).setImageResource(R.drawable.icon_opponent_field)
            }
            ViewVisibilityUtils.visible(mDataBinding.ivSelectedOpponentField)
            mDataBinding.tvOpponentField.setTextColor(selectedTextColor)
            mDataBinding.tvOpponentField2.setTextColor(selectedTextColor)
            val list = arrayListOf(
                StageEnum.STAGE0,
                StageEnum.STAGE1,
                StageEnum.STAGE4
            )
            studyStageAdapter?.setList(list)
        }
        // Both entry points start the same sync. Its completion is handled only by the syncDone
        // observer, which posts the stage and closes the screen.
        mDataBinding.tvStudyShiningStarRedPack.setOnClickListener {
            mViewModel.startSyncData(this)
        }
        mDataBinding.tvTipUpdate.setOnClickListener {
            mViewModel.startSyncData(this)
        }
        mDataBinding.tvCity.setOnClickListener {
            //选择城市地址
            startActivity(
                Intent(
                    requireContext(),
                    ChooseCityActivity::class.java
                )
            )
        }
        // The city value and the arrow forward to tvCity, so all three open the city picker.
        // onResume picks up the new city when the user returns.
        mDataBinding.tvCityValue.setOnClickListener {
            mDataBinding.tvCity.performClick()
        }
        mDataBinding.ivBottom.setOnClickListener {
            mDataBinding.tvCity.performClick()
        }
        // Marks the tapped cell in the adapter, then passes its stage to the view model. The cast
        // holds because every list given to setList contains only StageEnum values.
        studyStageAdapter?.setOnItemClickListener { adapter, _, position ->
            studyStageAdapter?.setSelectedPosition(position)
            val item = adapter.data[position] as StageEnum
            mViewModel.setStudyCarStage(item)
        }
    }

    /**
     * Returns all four cards to their unselected look. Blue and green themes only change the fill.
     * The outline theme sets a stroke and a transparent fill. Under any other theme the card
     * backgrounds are left unchanged.
     */
    private fun resetSelectionStyles() {
        listOf(
            mDataBinding.clTrolley,
            mDataBinding.clMotorcycle,
            mDataBinding.clGoodsTrain,
            mDataBinding.clOpponentField
        ).forEach { layout ->
            if (ThemeUtils.isBlueTheme()) {
                layout.shapeBuilder?.setShapeSolidColor("#F7F7F7".toColorInt())?.into(layout)
            } else if (ThemeUtils.isGreenTheme()) {
                layout.shapeBuilder?.setShapeSolidColor("#FFFFFF".toColorInt())?.into(layout)
            }else if(ThemeUtils.isOutlineTheme()){
                layout.shapeBuilder
                    ?.setShapeStrokeColor("#EBEBEB".toColorInt())
                    ?.setShapeSolidColor("#00FFFFFF".toColorInt())
                    ?.into(layout)
            }
        }
        listOf(
            mDataBinding.ivSelectedTrolley,
            mDataBinding.ivSelectedMotorcycle,
            mDataBinding.ivSelectedGoodsTrain,
            mDataBinding.ivSelectedOpponentField
        ).forEach {
            // The icon theme uses invisible, which keeps each check mark's space so the card
            // layout does not shift. Other themes use gone, which collapses it.
            if (ThemeUtils.isIconTheme()) {
                ViewVisibilityUtils.invisible(it)
            } else {
                ViewVisibilityUtils.gone(it)
            }
        }

        // Each card has a primary and a secondary label, and both get their unselected colors here
        // for all four cards.
        mDataBinding.tvTrolley.setTextColor("#ff6b6e75".toColorInt())
        mDataBinding.tvTrolley2.setTextColor("#ffb0b0b0".toColorInt())
        mDataBinding.tvMotorcycle.setTextColor("#ff6b6e75".toColorInt())
        mDataBinding.tvMotorcycle2.setTextColor("#ffb0b0b0".toColorInt())
        mDataBinding.tvTruck.setTextColor("#ff6b6e75".toColorInt())
        mDataBinding.tvTruck2.setTextColor("#ffb0b0b0".toColorInt())
        mDataBinding.tvOpponentField.setTextColor("#ff6b6e75".toColorInt())
        mDataBinding.tvOpponentField2.setTextColor("#ffb0b0b0".toColorInt())
        // Outline and icon themes both swap every category icon back to its default drawable; the
        // card handlers later set the selected drawable.
        if (ThemeUtils.isOutlineTheme()) {
            findViewById<ImageView>(R.id.iv_icon_motorcycle).setImageResource(R.drawable.icon_motorcycle_default)
            findViewById<ImageView>(R.id.iv_icon_goods_train).setImageResource(R.drawable.icon_goods_train_default)
            findViewById<ImageView>(R.id.iv_icon_opponent_field).setImageResource(R.drawable.icon_opponent_field_default)
            mDataBinding.ivIconTrolley.setImageResource(R.drawable.icon_trolley_icon_default)
        }
        if (ThemeUtils.isIconTheme()) {
            findViewById<ImageView>(R.id.iv_icon_motorcycle).setImageResource(R.drawable.icon_motorcycle_default)
            findViewById<ImageView>(R.id.iv_icon_goods_train).setImageResource(R.drawable.icon_goods_train_default)
            findViewById<ImageView>(R.id.iv_icon_opponent_field).setImageResource(R.drawable.icon_opponent_field_default)
            mDataBinding.ivIconTrolley.setImageResource(R.drawable.icon_trolley_icon_default)
        }
    }

    /**
     * Mirrors resetSelectionStyles for one card. Only green, blue and outline themes change the
     * background. For the outline theme, fill and stroke are both set.
     */
    private fun applySelectedStyle(layout: ShapeLinearLayout) {
        if (ThemeUtils.isGreenTheme()) {
            layout.shapeBuilder?.setShapeSolidColor("#E1FFF4".toColorInt())?.into(layout)
        }else if(ThemeUtils.isBlueTheme()) {
            layout.shapeBuilder?.setShapeSolidColor("#ECF1FE".toColorInt())?.into(layout)
        }else if(ThemeUtils.isOutlineTheme()){
            layout.shapeBuilder
                ?.setShapeSolidColor("#F3F7FE".toColorInt())
                ?.setShapeStrokeColor("#2C77EF".toColorInt())
                ?.into(layout)
        }
    }

    /**
     * Runs again when returning from ChooseCityActivity, so the city label, subject count and
     * update tip reflect what was stored while the user was away.
     */
    override fun onResume() {
        super.onResume()
        val city = UserInfoManager.getSelectedCity()
        mDataBinding.tvCityValue.text = city.name
        // A city with id 0 is shown but not passed to the view model.
        if(city.id != 0) {
            mViewModel.setCity(city)
        }
        val updateTime = UserInfoManager.getSbjInfoTime()
        val cte = UserInfoManager.getSbjInfoType()
        // The count is requested on every resume using the stored category; the result arrives
        // through the sbjCount observer.
        mViewModel.getSbjCount(cte.categoryId)
        // With no stored update time, tvUpdateTip keeps whatever text it already had.
        if (updateTime.length>0) {
            val sb = StringBuilder()
            // Builds the tip as the fixed prefix, the update time formatted as month and day, the
            // category title, and the fixed suffix.
            sb.append("已更新至").append(updateTime.toDate().toFormatStringMonthDay2()).append(cte.title).append("题库")
            mDataBinding.tvUpdateTip.text = sb.toString()
        }
    }

    /**
     * The base activity uses this view for status-bar handling.
     */
    override fun statusBarView(): View  = mDataBinding.toolbar.vStatusBar

    override fun getLayoutId(): Int  = R.layout.activity_configuration_selection
}
