/*
 * Shows a school's class list in a vertical list. startActivity packs the school id and name under
 * two string keys. initView reads them back, sets the title and back button, and asks the view
 * model for the first page. The result arrives later through the schoolClass observer, which
 * builds the list.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityDriversSchoolClassBinding
import com.obsadex.drivingtest.databinding.EmptyDriversMatchBinding
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.DriverSchoolClassBean
import com.jallenia.drivingtest.ui.home.adapter.DriversClassAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.DriversSchoolModel

class DriversSchoolClassActivity :
    BusinessBaseActivity<DriversSchoolModel, ActivityDriversSchoolClassBinding>() {
    /**
     * Created anew on each emission in onClassesLoaded, so it is only initialized after the first
     * result has arrived.
     */
    private lateinit var classAdapter: DriversClassAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_drivers_school_class
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    override fun initDataObserver() {
        mViewModel.schoolClass.observe(this) {
          onClassesLoaded(it)
        }
    }

    /**
     * Replaces the layout manager and the adapter on every call, so a repeated emission shows only
     * the latest list instead of appending to it. The empty view is attached only when the list
     * has no items.
     */
    private fun onClassesLoaded(it: DriverSchoolClassBean) {
      val classList = it.list
      mDataBinding.recyclerView.layoutManager =
        LinearLayoutManager(requireContext())
      classAdapter = DriversClassAdapter()
      classAdapter.setList(classList)
      mDataBinding.recyclerView.adapter = classAdapter
      if (classList.isEmpty()) {
        val emptyBind = EmptyDriversMatchBinding.inflate(layoutInflater)
        classAdapter.setEmptyView(emptyBind.root)
      }
    }

    override fun initView() {
        // Falls back to 0 when the extra is absent. The key must match the one written in
        // startActivity.
        val schoolId = intent.getIntExtra("INTENT_KEY_SCHOOL_ID", 0)
        val schoolName = intent.getStringExtra("INTENT_KEY_SCHOOL_NAME")
        mDataBinding.appImageView.setOnClickListener(this::onBackClick)
        mDataBinding.textView.text = schoolName
        loadClasses(schoolId)
    }

    private fun loadClasses(schoolId: Int) {
      val params = HashMap<String, Any>()
      params["driverSchoolId"] = schoolId
      // Only page 1 is requested, with at most 50 entries. Nothing here asks for later pages.
      params["page"] = 1
      params["pageSize"] = 50
      mViewModel.getSchoolClassTypeList(params)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        fun startActivity(context: Context, schoolId: Int, schoolName: String?) {
            val intent = Intent(context, DriversSchoolClassActivity::class.java)
            intent.putExtra("INTENT_KEY_SCHOOL_ID", schoolId)
            intent.putExtra("INTENT_KEY_SCHOOL_NAME", schoolName)
            context.startActivity(intent)
        }
    }
}
