/*
 * Shows a bottom-sheet answer card: a six-column grid of question items with previous and next
 * controls, a page counter and a favorite toggle. onCreateView builds the grid from the passed
 * list and wires the clicks. Each click forwards to the host's Listener and then calls
 * updatePageState, which syncs arrow visibility, the selected item, the counter text and the
 * favorite icon for one position. loadMenuStatus runs in lifecycleScope, reads totals and each
 * item's stored answer from QuestionCacheStore, sets each item's status and refreshes the grid.
 * Favorite state comes from the activity-scoped view model's collect-id LiveData, which is
 * observed through onMenuChanged and also read directly in updatePageState.
 */
package com.jallenia.drivingtest.ui.home.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.drivingtest.databinding.BottomSheetSbjMenuBinding
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.SbjMenuBean
import com.jallenia.drivingtest.ui.home.adapter.SbjMenuItemAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.util.setOnClickDelayListener
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import com.core.util.DensityUtils
import unnamed.QuestionCacheStore
import unnamed.ThemeUtils
import unnamed.ViewVisibilityUtils

class BottomSheetSbjMenu(
    private val bankId: String = "",
    private val list: List<SbjMenuBean> = emptyList(),
    private val initialPosition: Int = 0,
    private val hideFavorite: Boolean = false
) : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetSbjMenuBinding

    /**
     * The sbjId of the selected item; it is compared against the collect ids to set the favorite
     * icon and is sent with onFavoriteChanged.
     */
    private var currentSbjId = 0
    private var adapter: SbjMenuItemAdapter? = null
    /**
     * Scoped to the host activity, so this is the same collect-id list that the activity updates.
     */
    private val viewModel by lazy(){
        ViewModelProvider(requireActivity()).get(AnswerActivityViewModel::class.java)
    }

    interface Listener {
        fun next()

        fun onPrevious()

        fun onFavoriteChanged(sbjId: Int, favorite: Int)

        fun onItemSelected(position: Int)
    }

    private var listener: Listener? = null
    //当前页码
    private var currentPosition = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 重建时题目和回调已不在，关闭菜单
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // Seeds the page from initialPosition; the visible state is applied later, when
        // loadMenuStatus calls updatePageState.
        currentPosition = initialPosition
        binding = BottomSheetSbjMenuBinding.inflate(LayoutInflater.from(requireContext()))
        // Six columns, matching the span count given to the divider decoration.
        binding.rvMenu.layoutManager = GridLayoutManager(requireContext(), 6)
        binding.rvMenu.addItemDecoration(
            GridDividerItemDecoration(
                6,
                if(ThemeUtils.isDarkMode()) DensityUtils.dp(11) else DensityUtils.dp(15),
                if(ThemeUtils.isDarkMode()) DensityUtils.dp(11) else DensityUtils.dp(18)
            )
        )
        adapter = SbjMenuItemAdapter()
        binding.rvMenu.adapter = adapter
        adapter?.setList(list)

        if (hideFavorite) {
            binding.ivFavorite.visibility = View.GONE
        }

        // The host is told first, then the local page moves by one, for example from 3 to 4.
        binding.tvNext.setOnClickListener {
            listener?.next()
            updatePageState(currentPosition + 1)
        }
        binding.tvPre.setOnClickListener {
            listener?.onPrevious()
            updatePageState(currentPosition - 1)
        }

        binding.tvTitle.setOnClickListener {
            dismiss()
        }
        // Sends the toggled value: 0 when the icon is selected, 1 otherwise. The icon itself
        // changes only when the observed collect ids update.
        binding.ivFavorite.setOnClickDelayListener {
            listener?.onFavoriteChanged(
                currentSbjId,
                if (binding.ivFavorite.isSelected) 0 else 1
            )
        }

        // A tap selects the item, re-sets the same data so the grid redraws, then reports the
        // position to the host.
        adapter?.setOnItemClickListener { adapter, view, position ->

            currentSbjId = (adapter.data as List<SbjMenuBean>)[position].sbjId
            updatePageState(position)

            this@BottomSheetSbjMenu.adapter?.setList(adapter.data as List<SbjMenuBean>)
            listener?.onItemSelected(position)
        }

        // Observed with the fragment as owner; each new id list re-checks the favorite icon
        // against currentSbjId.
        viewModel.getCollectIds().observe(this) {
            onMenuChanged(it)
        }

        loadMenuStatus()

        return binding.root
    }

    private fun updatePageState(position: Int) {
        // The first page hides previous and shows next only if there is more than one item; the
        // last page hides next. For example, with 5 items at position 4 only previous shows.
        if (position == 0) {
            ViewVisibilityUtils.hide(binding.tvPre)
            if (list.size > 1) ViewVisibilityUtils.show(binding.tvNext) else ViewVisibilityUtils.hide(binding.tvNext)

        }else if(position == list.size  - 1) {
            ViewVisibilityUtils.show(binding.tvPre)
            ViewVisibilityUtils.hide(binding.tvNext)
        }else {
            ViewVisibilityUtils.show(binding.tvPre)
            ViewVisibilityUtils.show(binding.tvNext)
        }
        adapter?.data?.let { currentSbjId = it[position].sbjId }
        adapter?.setSelectedPosition(position)
        currentPosition = position
        // Dark and green themes put the counter in tv_page under a fixed title; other themes use
        // the counter as the title, so position 2 of 10 shows "3/10".
        if (ThemeUtils.isDarkMode() || ThemeUtils.isGreenTheme()) {
            binding.tvTitle.text = "答题卡"
            binding.root.findViewById<TextView>(R.id.tv_page)?.text = "${position+1}/${adapter?.data?.size}"
        }else{
            binding.tvTitle.text = "${position +1}/${adapter?.data?.size}"
        }

        // Reset first, then mark the icon selected if any collected id equals currentSbjId.
        binding.ivFavorite.isSelected = false
        viewModel.getCollectIds().value?.let {
            it.forEach { bean ->
                if (bean == currentSbjId) binding.ivFavorite.isSelected = true
            }

        }

    }

    private fun loadMenuStatus(){
        lifecycleScope.launch {
            // Counts cover the whole bank, not only the items in this list.
            val countTotal = QuestionCacheStore.countTotal(bankId)
            val countDone = QuestionCacheStore.countDone(bankId)
            binding.tvDone.text = countDone.toString()
            binding.tvTotal.text = countTotal.toString()
            list.forEachIndexed { index, it ->
                val findAnswer = QuestionCacheStore.findAnswer(bankId, it.sbjId)
                // Status is 0 with no stored answer, 1 when answerResult is 0, and 2 for any other
                // result.
                it.status = if(findAnswer == null) 0 else{
                    when(findAnswer.answerResult){
                        0 -> 1
                        else -> 2
                    }
                }
                // Page state is applied inside the loop once the index reaches initialPosition;
                // the full list goes to the adapter after the loop.
                if (index == initialPosition) {

                    updatePageState(initialPosition)

                }
            }

            adapter?.setList(list)
        }
    }
    /**
     * Same favorite check as in updatePageState, but run on each id list pushed by the LiveData.
     */
    private fun onMenuChanged(list: List<Int>){
        binding.ivFavorite.isSelected = false
        list.forEach {
            if (it == currentSbjId) binding.ivFavorite.isSelected = true
        }
    }

    /**
     * Without a listener, clicks still move the local page, but nothing reaches the host.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
