/*
 * Shows one traffic sign's image, title and description from a TrafficSignResult passed in through
 * fragment arguments, with no view-model data. newInstance stores the object under the
 * "TRAFFIC_SIGN_ITEM" key, onCreate reads it back into trafficSign, and initView binds its banner,
 * title and content to the layout.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.os.Bundle
import com.obsadex.drivingtest.databinding.FragmentTrafficDetailBinding
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.TrafficSignResult

class TrafficDetailFragment : BaseLazyFragment<BaseViewModel<*>, FragmentTrafficDetailBinding>() {

    companion object {
        fun newInstance(trafficSignItemBean: TrafficSignResult): TrafficDetailFragment {
            val fragment = TrafficDetailFragment()
            val args = Bundle()
            // The key must match the one read in onCreate.
            args.putParcelable("TRAFFIC_SIGN_ITEM", trafficSignItemBean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until onCreate finds the argument; if none was set it stays null, and every safe call
     * in initView then yields null.
     */
    private var trafficSign: TrafficSignResult? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_traffic_detail
    }

    override fun initView() {
        mDataBinding.apply {
            Glide.with(trafficImage)
                .load(trafficSign?.banner)
                .centerCrop()
                .into(trafficImage)
            titleText.text = trafficSign?.title
            descriptionText.text = trafficSign?.content
        }
    }

    override fun initDataObserver() {

    }


    /**
     * Nothing to load or observe, since all content arrives through the arguments.
     */
    override fun lazyLoadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            trafficSign =
                it.getParcelable<TrafficSignResult>("TRAFFIC_SIGN_ITEM")
        }
    }
}
