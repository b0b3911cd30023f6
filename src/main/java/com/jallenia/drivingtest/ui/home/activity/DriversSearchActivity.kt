/*
 * Search screen for driving schools. A search typed in the box calls fetchSchools, which sends a
 * paged request through SignUpViewModel. Results come back on schoolList to onSchoolsLoaded.
 * There, page decides whether the list is replaced (page 1) or appended (later pages).
 * Pull-to-refresh resets page to 1 and load-more advances it, and both reuse the last submitted
 * keyword. cityEntity is assigned in onResume, so a fetch only works after the first resume.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityDriversSearchBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.repository.bean.DriverSchoolBean
import com.jallenia.drivingtest.ui.home.adapter.DriversSchoolAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.SignUpViewModel
import unnamed.UserInfoManager

/**
 * description:驾校搜索
 */
class DriversSearchActivity: BusinessBaseActivity<SignUpViewModel, ActivityDriversSearchBinding>(), OnRefreshLoadMoreListener{

    private lateinit var schoolAdapter: DriversSchoolAdapter

    /**
     * 1-based page index shared by search, refresh, load-more and onSchoolsLoaded, which reads it
     * to choose between replacing and appending.
     */
    private var page: Int = 1
    /**
     * Last submitted search text; refresh and load-more query with it, so before any search they
     * send an empty name.
     */
    private var keyword:String = ""
    /**
     * Assigned in onResume; fetchSchools reads it, and reading it before the first resume throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cityEntity: CityEntity


    override fun onRefresh(refreshLayout: RefreshLayout) {

        page = 1
        fetchSchools(keyword)
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so onSchoolsLoaded sees page > 1 and appends
        // the results.
        page++
        fetchSchools(keyword)
    }
    override fun initDataObserver() {
        mViewModel.schoolList.observe(this) { onSchoolsLoaded(it) }
    }

    private fun onSchoolsLoaded(list: List<DriverSchoolBean>?) {
        if (page == 1) {
            schoolAdapter.setList(list)
            mDataBinding.refreshLayout.finishRefresh(true)
        } else {
            // fewer than a full page means there is nothing more to load
            if (list.isNullOrEmpty() || list.size < 20) {
                mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // A short final page is still appended so its items show. The 20 above must match
            // pageSize in fetchSchools: with 13 items returned, the list grows by 13 and loading
            // stops.
            if (list != null) schoolAdapter.addData(list)
            mDataBinding.refreshLayout.finishLoadMore(true)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSearchBackClick(view: View) {
        onBackPressed()
    }

    private fun onClearClick(binding: ActivityDriversSearchBinding, view: View) {
        binding.searchBox.setText("")
    }

    private fun onSchoolItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The clicked row's id and name are handed to the details screen.
        val bean = schoolAdapter.getItem(position) as DriverSchoolBean
        DriversSchoolDetailsActivity.startActivity(requireContext(), bean.id,bean.name)
    }


    private fun fetchSchools(s: String) {
        val params: HashMap<String, Any> = HashMap()
        // A city code of "0" is replaced by the fixed code 110100; any other code is sent as is.
        // The map holds Any, so both Int and String values fit.
        val code = if (cityEntity.code == "0") 110100 else cityEntity.code
        params["city"] = code
        params["type"] = "C1"
        params["page"] = page
        params["pageSize"] = 20
        params["name"] = s
        mViewModel.getDriverSchoolList(params)
    }


    override fun initView() {
        val binding = this.mDataBinding

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.searchBox.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only IME_NULL, which an Enter key press reports, starts a search; every other
                // action is consumed without effect.
                if (actionId == EditorInfo.IME_NULL) {

                    if(TextUtils.isEmpty(binding.searchBox.text)){
                        ToastUtil.showShort("请输入搜索关键字")
                        // Returning false for an empty box leaves the event unconsumed, while all
                        // other paths return true.
                        return false
                    }

                    // A new keyword restarts at page 1 so results replace the list. Resubmitting
                    // the same keyword keeps the current page number, so that page is requested
                    // again.
                    if(binding.searchBox.text.toString() != keyword){
                        page = 1
                    }
                    keyword = binding.searchBox.text.toString()

                    //执行查询逻辑
                    fetchSchools(binding.searchBox.text.toString())

                }
                return true
            }
        })

        binding.cancelButton.setOnClickListener { onSearchBackClick(it) }
        binding.clearAllButton.setOnClickListener { onClearClick(binding,it) }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Created here before any data can arrive, because onSchoolsLoaded writes to this adapter.
        schoolAdapter = DriversSchoolAdapter()
        recyclerView.adapter = schoolAdapter
        schoolAdapter.setOnItemClickListener { adapter, view, position -> onSchoolItemClick(adapter, view, position) }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_drivers_search
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a city chosen on another screen applies to the next fetch.
        cityEntity = UserInfoManager.getSelectedCity()
    }

}
