/*
 * Shows a school's coach list in a vertical list. startActivity stores the school id and name as
 * Intent extras. initView reads them back, shows the name in the header, and requests the first
 * page from the view model. The coach LiveData observer then builds the list once the response
 * arrives.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityDriversSchoolCoachBinding
import com.obsadex.drivingtest.databinding.EmptyDriversMatchBinding
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.DriverCoachBean
import com.jallenia.drivingtest.ui.home.adapter.DriversCoachAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.DriversSchoolModel

class DriversSchoolCoachActivity :
    BusinessBaseActivity<DriversSchoolModel, ActivityDriversSchoolCoachBinding>() {
    /**
     * Assigned only inside onCoachesLoaded, so it must not be touched before the first coach
     * emission.
     */
    private lateinit var coachAdapter: DriversCoachAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_drivers_school_coach
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    override fun initDataObserver() {
        mViewModel.coach.observe(this) {
          onCoachesLoaded(it)
        }
    }

  /**
   * Rebuilds the layout manager and the adapter on each emission, replacing whatever was shown
   * before. A full-size empty view is attached only when the returned list is empty.
   */
  private fun onCoachesLoaded(it: DriverCoachBean) {
    val coachList = it.list
    mDataBinding.coachList.layoutManager =
      LinearLayoutManager(requireContext())
    coachAdapter = DriversCoachAdapter()
    coachAdapter.setList(coachList)
    mDataBinding.coachList.adapter = coachAdapter
    if (coachList.isEmpty()) {
      val emptyBind = EmptyDriversMatchBinding.inflate(layoutInflater)
      coachAdapter.setEmptyView(emptyBind.root)
    }
  }

  override fun initView() {
        // A missing extra yields 0 and a missing name yields null. Both keys must stay identical
        // to those in startActivity.
        val schoolId = intent.getIntExtra("INTENT_KEY_SCHOOL_ID", 0)
        val schoolName = intent.getStringExtra("INTENT_KEY_SCHOOL_NAME")
        mDataBinding.backButton.setOnClickListener(this::onBackClick)
        mDataBinding.coachName.text = schoolName
        loadCoaches(schoolId)
    }

    private fun loadCoaches(schoolId: Int) {
      val params = HashMap<String, Any>()
      params["driverSchoolId"] = schoolId
      // Requests a single page of up to 50 coaches. Any entries beyond that are never fetched
      // here.
      params["page"] = 1
      params["pageSize"] = 50
      mViewModel.getCoachList(params)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        fun startActivity(context: Context, schoolId: Int, schoolName: String?) {
            val intent = Intent(context, DriversSchoolCoachActivity::class.java)
            intent.putExtra("INTENT_KEY_SCHOOL_ID", schoolId)
            intent.putExtra("INTENT_KEY_SCHOOL_NAME", schoolName)
            context.startActivity(intent)
        }
    }
}
