/*
 * Pages through a list of traffic signs, one TrafficDetailFragment per sign. The launcher packs a
 * title, a parcelable sign list and a start position into the intent. initView reads them back,
 * jumps to the start position and keeps a progress bar and an "n/total" label in step with the
 * selected page. A missing title falls back to "交通标志".
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.drivingtest.databinding.ActivityTrafficDetailBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.TrafficSignResult
import com.jallenia.drivingtest.ui.home.fragment.TrafficDetailFragment
import unnamed.ThemeUtils
import unnamed.getColor

class TrafficDetailActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityTrafficDetailBinding>() {
    companion object Launcher {
        fun startActivity(context: Context, title: String?, trafficSigns: ArrayList<TrafficSignResult>?,position: Int?) {
            Intent(context, TrafficDetailActivity::class.java).apply {
                putExtra("TITLE", title)
                putParcelableArrayListExtra("TRAFFIC_SIGN_ITEM",trafficSigns)
                putExtra("POSITION", position)
            }.also(context::startActivity)
        }
    }
    override fun initView() {
         // Stored on the property so the adapter's callbacks can read it after initView returns.
         trafficSigns = intent.getParcelableArrayListExtra("TRAFFIC_SIGN_ITEM")
         // Without a position extra the pager starts at page 0.
         val position = intent.getIntExtra("POSITION",0)
        mDataBinding.apply {
            toolbar.ivBack.setOnClickListener {
                onBackPressed()
            }
            if(intent.getStringExtra("TITLE")!=null){
                toolbar.tvTitle.text = intent.getStringExtra("TITLE")
            }else{
                toolbar.tvTitle.text = "交通标志"
            }

            if (ThemeUtils.isPinkStyle()) {
                toolbar.tvTitle.setTextColor(
                    "#ffffff".getColor()
                )
                toolbar.ivBack.setImageResource(
                    R.drawable.ic_back_white
                )
            }

            // 1. 将数据转换为 Fragment 列表
            val fragmentList = trafficSigns?.map {
                // This list only supplies its size to the progress bar and label. The adapter
                // below builds fresh fragments in createFragment.
                TrafficDetailFragment.newInstance(it)
            } ?: emptyList<TrafficDetailFragment>()

            // 2. 设置预加载数量
            vpTrafficDetail.offscreenPageLimit = 3
            // 3. 设置适配器
            vpTrafficDetail.adapter = object :FragmentStateAdapter(supportFragmentManager, lifecycle){
                // A null list gives zero pages, so createFragment is only asked for pages when the
                // list is non-null.
                override fun getItemCount(): Int = (trafficSigns?.size ?: 0)
                override fun createFragment(position: Int): Fragment  = TrafficDetailFragment.newInstance(trafficSigns!![position])
            }
            // 4. 初始化进度条
            progressBar.max = fragmentList.size
            tvProTrafficDetail.text = "1/${fragmentList.size}"

            // Positions are zero-based and the display is one-based. Start position 2 with 10
            // signs shows "3/10" and progress 3.
            vpTrafficDetail.currentItem = position
            progressBar.progress = position +1
            tvProTrafficDetail.text = "${position +1}/${fragmentList.size}"
            // 设置滑动监听，同步进度
            vpTrafficDetail.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps the label and progress bar in sync on every swipe or programmatic page
                // change.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tvProTrafficDetail.text = "${position + 1}/${fragmentList.size}"
                    progressBar.progress = position + 1
                }
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_traffic_detail

    override fun initDataObserver() {

    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }
    /**
     * Readable from outside but set only inside this activity.
     */
    var trafficSigns: ArrayList<TrafficSignResult>? = null
        private set
}
