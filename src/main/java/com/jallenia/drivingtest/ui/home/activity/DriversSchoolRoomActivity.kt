/*
 * Shows a school's room list in a vertical list. startActivity puts the school id and name into
 * the Intent. initView reads them, sets the header text and back button, and asks the view model
 * for one page of rooms. The room LiveData observer renders the response in onRoomsLoaded.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityDriversSchoolRoomBinding
import com.obsadex.drivingtest.databinding.EmptyDriversMatchBinding
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.DriverSchoolRoomBean
import com.jallenia.drivingtest.ui.home.adapter.DriversSiteAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.DriversSchoolModel

class DriversSchoolRoomActivity :
    BusinessBaseActivity<DriversSchoolModel, ActivityDriversSchoolRoomBinding>() {
    /**
     * Set only when a room result arrives, so it stays uninitialized until the first emission.
     */
    private lateinit var siteAdapter: DriversSiteAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_drivers_school_room
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    override fun initDataObserver() {
        mViewModel.room.observe(this) {
          onRoomsLoaded(it)
        }
    }

  /**
   * Builds a fresh layout manager and adapter on every emission, so the newest list replaces the
   * old one. The empty view is attached only when no rooms come back.
   */
  private fun onRoomsLoaded(it: DriverSchoolRoomBean) {
    val roomList = it.list
    mDataBinding.roomList.layoutManager =
      LinearLayoutManager(requireContext())
    siteAdapter = DriversSiteAdapter()
    siteAdapter.setList(roomList)
    mDataBinding.roomList.adapter = siteAdapter
    if (roomList.isEmpty()) {
      val emptyBind = EmptyDriversMatchBinding.inflate(layoutInflater)
      siteAdapter.setEmptyView(emptyBind.root)
    }
  }

  override fun initView() {
        // Yields 0 if the extra is missing. The keys must match those used in startActivity.
        val schoolId = intent.getIntExtra("INTENT_KEY_SCHOOL_ID", 0)
        val schoolName = intent.getStringExtra("INTENT_KEY_SCHOOL_NAME")
        mDataBinding.backButton.setOnClickListener(this::onBackClick)
        mDataBinding.roomName.text = schoolName
        loadRooms(schoolId)
    }

    private fun loadRooms(schoolId: Int) {
      val params = HashMap<String, Any>()
      params["driverSchoolId"] = schoolId
      params["page"] = 1
      // Fetches only the first page, capped at 50 rooms. Further pages are not requested.
      params["pageSize"] = 50
      mViewModel.getDriverSchoolRoomList(params)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        fun startActivity(context: Context, schoolId: Int, schoolName: String?) {
            val intent = Intent(context, DriversSchoolRoomActivity::class.java)
            intent.putExtra("INTENT_KEY_SCHOOL_ID", schoolId)
            intent.putExtra("INTENT_KEY_SCHOOL_NAME", schoolName)
            context.startActivity(intent)
        }
    }
}
