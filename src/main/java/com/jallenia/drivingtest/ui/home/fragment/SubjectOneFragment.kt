/*
 * Shows the stage-one home list: a RecyclerView fed by the view model's subjectItems LiveData,
 * with a lazily built adapter whose top-row actions go to a private handler that opens stage-one
 * screens. The first load happens in lazyLoadData and repeats on each PlaceholderEvent; both calls
 * pass the fragment to getDate. On resume, the cached city and car type decide between a full
 * reload and a refresh of the type 2, 1, 6 and 8 id lists plus the location count. Handlers fetch
 * bank ids and ids from the view model only when clicked.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentSubjectBinding
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.event.PlaceholderEvent
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.ClassifyTestActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.MustDoActivity
import com.jallenia.drivingtest.ui.home.activity.PractiseRecordActivity
import com.jallenia.drivingtest.ui.home.activity.SequentialExerciseActivity
import com.jallenia.drivingtest.ui.home.activity.TrafficSignActivity
import com.jallenia.drivingtest.ui.home.activity.VipProgrammeActivity
import com.jallenia.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.jallenia.drivingtest.ui.home.adapter.SubjectOneAdapter
import com.jallenia.drivingtest.ui.home.provider.SubjectOneTopProvider
import com.jallenia.drivingtest.ui.home.viewmodel.SubjectOneFragmentViewModel
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.tools.activity.TranslateLibActivity
import com.jallenia.tools.activity.UnitConvertActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ColorHelper
import com.core.util.DensityUtils
import unnamed.StageFormatter
import unnamed.ThemeUtils
import unnamed.UserInfoManager

/**
 * 包名称：com.jallenia.drivingtest.ui.home.fragment
 */
class SubjectOneFragment :
    BaseLazyFragment<SubjectOneFragmentViewModel, FragmentSubjectBinding>() {

    /**
     * Created on first access; the handler it receives holds the fragment so clicks can reach its
     * context and view model.
     */
    private val adapter by lazy {
        SubjectOneAdapter(
            fragment = this@SubjectOneFragment,
            listener = TopActionHandler(this)
        )
    }

    /**
     * Captured when the fragment object is constructed and compared in onResume. They change only
     * on the path where the city or car type category differs.
     */
    private var city: CityEntity = UserInfoManager.getSelectedCity()
    private var carType: CarTypeEnum = UserInfoManager.getSbjInfoType()

    /**
     * Delivered on the main thread for each PlaceholderEvent while this instance is registered. It
     * repeats the full load from lazyLoadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adRefreshEvent(event: PlaceholderEvent) {

            mViewModel.getDate(this)

    }


    companion object {
        /**
         * 创建Fragment实例
         */
        fun newInstance(): SubjectOneFragment {
            return SubjectOneFragment()
        }

        /**
         * Private companion helper that the nested handler calls, so mViewModel is read at click
         * time rather than stored.
         */
        private fun viewModelOf(
            fragment: SubjectOneFragment
        ): SubjectOneFragmentViewModel {
            return fragment.mViewModel
        }
    }


    override fun regEvent(): Boolean =true

    override fun getLayoutId(): Int = R.layout.fragment_subject

    override fun initDataObserver() {
        // Each list emitted while the fragment's lifecycle is active replaces all adapter items.
        mViewModel.subjectItems.observe(this) { list ->
            adapter.setList(list)
        }
    }

    override fun initView() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 10 dp row gaps, coloured white under ThemeUtils.useWhiteDivider() and #F7F7F7 otherwise.
        mDataBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .size(DensityUtils.dp(10))
                .color(
                    if (ThemeUtils.useWhiteDivider()) ColorHelper.parseColor(
                        "#ffffff"
                    ) else ColorHelper.parseColor("#F7F7F7")
                )
                .build()
        )
        mDataBinding.recyclerView.adapter = adapter

    }

    override fun lazyLoadData() {
        mViewModel.getDate(this)
    }


    override fun onResume() {
        super.onResume()
        val selectedCity = UserInfoManager.getSelectedCity()
        val sbjType = UserInfoManager.getSbjInfoType()
        // Only a car type category change forces getDate. A city change alone runs the same
        // refresh as the unchanged case. For example, the same category with a new city id
        // refreshes the four id lists and the location count, then stores the new city.
        if (city.id == selectedCity.id && carType.categoryId == sbjType.categoryId) {
            // Same type codes the handlers later pass to getIdsForType and getBankIdForType, here
            // fetched with type 2 first.
            mViewModel.getIds(2)
            mViewModel.getIds(1)
            mViewModel.getIds(6)
            mViewModel.getIds(8)
            mViewModel.getLocationSubCount()
        } else {
            if (sbjType.categoryId != carType.categoryId) {
                mViewModel.getDate(this)
            } else {
                mViewModel.getIds(2)
                mViewModel.getIds(1)
                mViewModel.getIds(6)
                mViewModel.getIds(8)
                mViewModel.getLocationSubCount()
            }
            // The cached values are updated after the refresh calls. When nothing differs they
            // already match, so that path leaves them alone.
            city = selectedCity
            carType = sbjType
        }
    }

    /**
     * Turns each top-row action of the stage-one list into a screen launch. requireContext in
     * every method throws if the fragment is detached.
     */
    private class TopActionHandler(
        private val fragment: SubjectOneFragment
    ) : SubjectOneTopProvider.ActionListener {
        override fun onPracticeClick() {
            SequentialExerciseActivity.startActivity(
                fragment.requireContext(),
                StageEnum.STAGE1,
                viewModelOf().getBankIdForType(1),
                viewModelOf().getIdsForType(1)
            )
        }
        override fun onExamClick() {
            MockExamActivity.startActivity(fragment.requireContext(), StageEnum.STAGE1)
        }

        override fun onRandomPracticeClick() {
            MustDoActivity.startActivity(fragment.requireContext(), StageEnum.STAGE1)
        }
        override fun onMockExamClick() {
            // Users without stage-one access go to the VIP screen. Users with access open the
            // type-2 bank and a copied id list in LIAN_XI mode.
            if (!UserInfoManager.hasStageAccess(StageEnum.STAGE1)) {
                VipActivity.startActivity(fragment.requireContext(), StageEnum.STAGE1)
            } else {
                AnswerActivity.Starter.startActivity(
                    context = fragment.requireContext(),
                    type = ExamTypeEnum.LIAN_XI,
                    bankId = viewModelOf().getBankIdForType(2),
                    ids = ArrayList(viewModelOf().getIdsForType(2)),
                    stageEnum = StageEnum.STAGE1
                )
            }
        }

        override fun onRecordClick() {
            // The fallback passes true to VipProgrammeActivity, where the stage-four fragment
            // passes false.
            if (ThemeUtils.isRecordEnabled()) {
                PractiseRecordActivity.startActivity(
                    fragment.requireContext(),
                    StageEnum.STAGE1,
                    viewModelOf().getBankIdForType(1),
                    viewModelOf().getIdsForType(1)
                )
            } else {
                VipProgrammeActivity.startActivity(fragment.requireContext(), true)
            }
        }

        override fun onTempClick() {
            UnitConvertActivity.startTemperatureConverter(
                fragment.requireContext(),
                R.layout.activity_click_temp_unit
            )
        }

        override fun onRankClick() {
            // Motorcycle users practise a saved shuffled order of the type-1 ids under the
            // StageFormatter bank id, with no access check. Other car types need stage-one access
            // for the type-6 bank and ids.
            if (UserInfoManager.getSbjInfoType() == CarTypeEnum.MOTORCYCLE) {
                // 摩托车：使用已保存的随机题目，没有则打乱后保存
                val qids = UserInfoManager.getRandomQidOne()
                val bkId = StageFormatter.format(StageEnum.STAGE1)
                // With nothing saved, all type-1 ids are shuffled and stored; take(ids.size) keeps
                // every id, so [4, 5, 6] might become [6, 4, 5]. Later clicks reuse that stored
                // order until it is null or empty.
                if (qids.isNullOrEmpty()) {
                    val ids = ArrayList(viewModelOf().getIdsForType(1))
                    val randomIds = ids.shuffled()
                    val saveList = randomIds.take(ids.size)
                    UserInfoManager.saveRandomQidOne(saveList)
                    AnswerActivity.Starter.startActivity(
                        fragment.requireContext(),
                        ExamTypeEnum.LIAN_XI,
                        bkId,
                        ArrayList(saveList),
                        StageEnum.STAGE1
                    )
                } else {
                    AnswerActivity.Starter.startActivity(
                        fragment.requireContext(),
                        ExamTypeEnum.LIAN_XI,
                        bkId,
                        ArrayList(qids),
                        StageEnum.STAGE1
                    )
                }
            } else {

                if (UserInfoManager.hasStageAccess(StageEnum.STAGE1)) {
                    AnswerActivity.Starter.startActivity(
                        context = fragment.requireContext(),
                        type = ExamTypeEnum.LIAN_XI,
                        bankId = viewModelOf().getBankIdForType(6),
                        ids = ArrayList(viewModelOf().getIdsForType(6)),
                        stageEnum = StageEnum.STAGE1
                    )
                } else {
                    VipActivity.startActivity(fragment.requireContext(), StageEnum.STAGE1)
                }
            }
        }

        override fun onChangduClick() {
            UnitConvertActivity.startLengthConverter(
                fragment.requireContext(),
                R.layout.activity_click_length_unit
            )
        }

        override fun onCollectClick() {
            ClassifyTestActivity.startActivity(context = fragment.requireContext(), StageEnum.STAGE1)
        }

        override fun onWrongQuestionsClick() {
            // Opens the type-8 bank and ids without any access check.
            AnswerActivity.Starter.startActivity(
                context = fragment.requireContext(),
                type = ExamTypeEnum.LIAN_XI,
                bankId = viewModelOf().getBankIdForType(8),
                ids = ArrayList(viewModelOf().getIdsForType(8)),
                stageEnum = StageEnum.STAGE1
            )
        }

        override fun onTranslateClick() {
            TranslateLibActivity.startActivity(fragment.requireContext(), R.layout.activity_translate)
        }

        override fun onSpecialPracticeClick() {
            fragment.requireContext()
                .startActivity(Intent(fragment.getContext(), TrafficSignActivity::class.java))
        }

        /**
         * Delegates to onMockExamClick, so the VIP entry follows the same access rule.
         */
        override fun onVipClick() {
            onMockExamClick()
        }

        override fun onFocusClick() {
            WrongAndCollectActivity.startActivity(
                context = fragment.requireContext(),
                subjectId = StageEnum.STAGE1
            )
        }

        /**
         * Fetches the fragment's view model on each call instead of keeping a reference.
         */
        private fun viewModelOf(): SubjectOneFragmentViewModel {
            return SubjectOneFragment.viewModelOf(fragment)
        }
    }
}
