/*
 * Shows a school's detail page: rating, address, student count, a one-image banner and three
 * preview lists. Each list has a link to a full-list screen. initView stores the school id,
 * requests the details and wires three links that launch the class, coach and room activities with
 * the same id and name. The details arrive through the schoolDetails observer, which fills every
 * section in onDetailsLoaded.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityDriversSchoolDetailsBinding
import com.obsadex.drivingtest.databinding.EmptyDriversWrapBinding
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.DriverSchoolDetailsBean
import com.jallenia.drivingtest.ui.home.adapter.DriversClassAdapter
import com.jallenia.drivingtest.ui.home.adapter.DriversSiteAdapter
import com.jallenia.drivingtest.ui.home.adapter.DriversTrainerAdapter
import com.jallenia.drivingtest.ui.home.adapter.ImageNumAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.DriversSchoolModel
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.core.util.DensityUtils
import unnamed.hide
import unnamed.show

class DriversSchoolDetailsActivity :
    BusinessBaseActivity<DriversSchoolModel, ActivityDriversSchoolDetailsBinding>() {
    private lateinit var classAdapter: DriversClassAdapter
    private lateinit var trainerAdapter: DriversTrainerAdapter
    private lateinit var siteAdapter: DriversSiteAdapter
    /**
     * Kept as a field rather than a local because the three click listeners read it when tapped,
     * long after initView returns. It stays 0 when the extra is missing.
     */
    private var schoolId: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_drivers_school_details
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        mViewModel.schoolDetails.observe(this) { details ->
          onDetailsLoaded(details)
        }
    }

  private fun onDetailsLoaded(details: DriverSchoolDetailsBean) {
    // The rating bar needs a Float, so the score is converted. The text below shows the same score
    // followed by a suffix.
    mDataBinding.ratingBar.rating = details.score.toFloat()
    mDataBinding.scoreText.text = "${details.score}分"
    mDataBinding.addressText.text = details.address
    mDataBinding.studentCountText.text = "${details.student_count}名学员"
    val imageList = ArrayList<String>()
    // The banner holds only the logo, so it has a single page. Auto-looping and the page indicator
    // are turned off to match.
    imageList.add(details.logo)
    //设置banner
    mDataBinding.bannerView.adapter = ImageNumAdapter(this, imageList)
    mDataBinding.bannerView.isAutoLoop(false)
    mDataBinding.bannerView.removeIndicator()

    val classList = details.school_class_type
    mDataBinding.classRecyclerView.layoutManager =
      LinearLayoutManager(requireContext())
    classAdapter = DriversClassAdapter()
    classAdapter.setList(classList)
    mDataBinding.classRecyclerView.adapter = classAdapter
    // When there are no classes, the link to the full class list is hidden and a compact empty
    // view is shown instead.
    if (classList.isEmpty()) {
      mDataBinding.allClassText.hide()
      val emptyBind = EmptyDriversWrapBinding.inflate(layoutInflater)
      classAdapter.setEmptyView(
        emptyBind.root
      )
    }
    val trainerList = details.coach
    mDataBinding.trainerRecyclerView.layoutManager =
      LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    trainerAdapter = DriversTrainerAdapter()
    mDataBinding.trainerRecyclerView.addItemDecoration(
      VerticalDividerItemDecoration.Builder(requireContext())
        .size(
          DensityUtils.dp(10)
        )
        .color(0)
        .showLastDivider()
        .build()
    )
    trainerAdapter.setList(trainerList)
    mDataBinding.trainerRecyclerView.adapter = trainerAdapter
    if (trainerList.isEmpty()) {
      mDataBinding.allTrainerText.show()
      val emptyBind = EmptyDriversWrapBinding.inflate(layoutInflater)
      trainerAdapter.setEmptyView(emptyBind.root)
    }
    val roomList = details.driver_school_room
    mDataBinding.siteRecyclerView.layoutManager =
      LinearLayoutManager(requireContext())
    siteAdapter = DriversSiteAdapter()
    siteAdapter.setList(roomList)
    mDataBinding.siteRecyclerView.adapter = siteAdapter
    // Follows the same pattern as classes: the full-list link is hidden and the empty view is
    // shown when there are no rooms.
    if (roomList.isEmpty()) {
      mDataBinding.allSiteText.hide()
      val emptyBind = EmptyDriversWrapBinding.inflate(layoutInflater)
      siteAdapter.setEmptyView(emptyBind.root)
    }
  }

  override fun initView() {
        schoolId = intent.getIntExtra("INTENT_KEY_SCHOOL_ID", 0)
        val schoolName = intent.getStringExtra("INTENT_KEY_SCHOOL_NAME")
        loadDetails(schoolId)
        mDataBinding.titleText.text = schoolName
        val imageList = ArrayList<Int>()
        imageList.add(R.drawable.ic_test_chapter)
        imageList.add(R.drawable.ic_test_local)
        imageList.add(R.drawable.ic_test_new_rule)
        mDataBinding.backButton.setOnClickListener(this::onBackClick)
        // Each link passes the same id and name on, so the list screen loads data for this school
        // and shows its name as the title.
        mDataBinding.allClassText.setOnClickListener {
            DriversSchoolClassActivity.startActivity(requireContext(), schoolId, schoolName)
        }
        mDataBinding.allTrainerText.setOnClickListener {
            DriversSchoolCoachActivity.startActivity(requireContext(), schoolId, schoolName)
        }
        mDataBinding.allSiteText.setOnClickListener {
            DriversSchoolRoomActivity.startActivity(requireContext(), schoolId, schoolName)
        }
    }

  private fun loadDetails(schoolId: Int) {
    val map = HashMap<String, Any>()
    // Only the school id is sent. Unlike the full-list screens, no page or pageSize parameters are
    // included.
    map["driverSchoolId"] = schoolId
    mViewModel.getDriverSchoolInfo(map)
  }

  private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        fun startActivity(context: Context, schoolId: Int, schoolName: String?) {
            val intent = Intent(context, DriversSchoolDetailsActivity::class.java)
            intent.putExtra("INTENT_KEY_SCHOOL_ID", schoolId)
            intent.putExtra("INTENT_KEY_SCHOOL_NAME", schoolName)
            context.startActivity(intent)
        }
    }
}
