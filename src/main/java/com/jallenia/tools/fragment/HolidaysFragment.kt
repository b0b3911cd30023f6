/*
 * Shows a vertical list of holidays: loadData asks the view model to load them, initDataObserver
 * pushes each emitted list into a single adapter, and initView attaches that adapter to the
 * RecyclerView found in the fragment layout.
 */
package com.jallenia.tools.fragment

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.HolidaysAdapter
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.vm.FestivalAndSolarTermViewModel

class HolidaysFragment : BaseFragment<FestivalAndSolarTermViewModel>() {
    companion object {
        /**
         * The layout id is stored under "layoutResID" only when one is passed, but a Bundle is
         * always attached, so arguments are never null.
         */
        fun newInstance(@LayoutRes layoutResId: Int? = null): HolidaysFragment {
            val holidaysFragment = HolidaysFragment()
            val bundle = Bundle()

            if (layoutResId != null) {
                bundle.putInt("layoutResID", layoutResId)
            }
            holidaysFragment.arguments = bundle

            return holidaysFragment
        }
    }

    /**
     * Created lazily on first use, so the observer and initView share this one adapter instance.
     */
    private val adapter: HolidaysAdapter by lazy { HolidaysAdapter() }
    private lateinit var recycleView: RecyclerView

    override fun loadData() {
        mViewModel.loadHolidays()
    }

    override fun initDataObserver() {
        // The fragment itself is the lifecycle owner, so updates stop reaching the adapter once
        // the fragment is destroyed.
        mViewModel.getHolidaysData().observe(this, Observer { data ->
            adapter.setList(data)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_holiday
    }

    override fun initView() {
        // requireView throws if the view does not exist yet, so this must run after the layout is
        // inflated.
        recycleView = requireView().findViewById(R.id.must_recycle_view)
        recycleView.layoutManager = LinearLayoutManager(requireContext())
        recycleView.adapter = adapter
    }


}
