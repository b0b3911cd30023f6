/*
 * Popup listing licence categories. It fills a vertical RecyclerView with four entries taken from
 * the DriversBean passed in. When the adapter reports a chosen DriversTypeBean, the popup forwards
 * it to the listener set through setActionListener and dismisses itself.
 */
package com.jallenia.drivingtest.ui.home.popup

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.obsadex.drivingtest.databinding.PopupDriversLicenseBinding
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.DriversBean
import com.jallenia.drivingtest.repository.bean.DriversTypeBean
import com.jallenia.drivingtest.ui.home.popup.adapter.DriversAdapter

/**
 * desc   :准驾车型弹出层
 */
class DriversLicensePopup(context: Context?,private val drivers: DriversBean) : AnchorPopupWindow(context) {

    private var actionListener: OnDriversTypeListener? = null
    private var binding: PopupDriversLicenseBinding? = null

    init {
        setContentView(R.layout.popup_drivers_license)
    }

    override fun onViewCreated(contentView: View) {
        binding = PopupDriversLicenseBinding.bind(contentView)
        binding?.let {
            val context = it.rvDrivers.context
            it.rvDrivers.layoutManager = LinearLayoutManager(context)
            val adapter = DriversAdapter()
            // Fixed display order: car, motorcycle, van, bus.
            val data = arrayListOf(drivers.car, drivers.motorcycle, drivers.van, drivers.bus)
            adapter.setList(data)
            it.rvDrivers.adapter = adapter

            adapter.setOnTypeSelectListener(object : DriversAdapter.OnTypeSelectListener {
                override fun onTypeSelect(type: DriversTypeBean) {
                    // Forwards before dismissing; with no listener set, a choice just closes the
                    // popup.
                    actionListener?.onDriversTypeSelected(type)
                    dismiss()
                }
            })
        }

    }

    /**
     * 对外提供设置actionListener的方法
     */
    fun setActionListener(actionListener: OnDriversTypeListener) {
        this.actionListener = actionListener
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda to setActionListener.
     */
    fun interface OnDriversTypeListener {
        fun onDriversTypeSelected(type: DriversTypeBean)
    }
}
