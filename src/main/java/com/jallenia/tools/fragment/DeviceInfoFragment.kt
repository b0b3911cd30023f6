/*
 * Fills four labels with device details. The brand and the OS release string come from
 * android.os.Build, and two more strings come from DeviceInfoHelper.instance.
 */
package com.jallenia.tools.fragment

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.DeviceInfoHelper

/**
 * Describe: 操作系统相关信息
 */
class DeviceInfoFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        /**
         * The layout id goes into the bundle only when it is not null.
         */
        fun newInstance(@LayoutRes layoutResID: Int? = null): DeviceInfoFragment {
            val fragment = DeviceInfoFragment()
            val args = Bundle()
            if (layoutResID != null) {
                args.putInt("layoutResID", layoutResID)
            }
            fragment.arguments = args
            return fragment
        }
    }
    override fun getLayoutId() = R.layout.fragment_device_info

    override fun initView() {
        // Each label is set only when the fragment's view exists and contains that TextView id.
        // Otherwise it is skipped without an error.
        view?.findViewById<TextView>(R.id.must_band_tv)?.let {
            it.text = Build.BRAND
        }
        view?.findViewById<TextView>(R.id.must_version_tv)?.let {
            it.text = Build.VERSION.RELEASE
        }
        view?.findViewById<TextView>(R.id.must_start_tv)?.let {
            it.text = DeviceInfoHelper.instance.startDate()
        }
        view?.findViewById<TextView>(R.id.must_system_tv)?.let {
            it.text = DeviceInfoHelper.instance.systemInfo()
        }
    }

    override fun initDataObserver() {
    }

}
