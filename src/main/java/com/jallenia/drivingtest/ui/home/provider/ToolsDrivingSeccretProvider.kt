/*
 * Binds the tools card of the home list. Two entry buttons launch a temperature web page and a
 * gas-price screen. On the first bind, a DeviceInfoFragment is placed into the card through the
 * child fragment manager of the fragment passed in, so that host fragment owns the embedded view.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obsadex.drivingtest.databinding.ItemToolsSeccretBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.tools.activity.TodayGasPriceLibActivity
import com.jallenia.tools.activity.WebViewActivity
import com.jallenia.tools.fragment.DeviceInfoFragment
import com.jallenia.tools.model.WebViewEnum


class ToolsDrivingSeccretProvider(private val fragment: BaseLazyFragment<*, *>) :
    BaseItemProvider<HomeSubjectAdapterTypeModel>() {

    /**
     * Set before the post, so a rebind that arrives before the posted transaction runs does not
     * queue a second one. It is never reset for this provider.
     */
    private var fragmentAdded = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            ItemToolsSeccretBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun convert(helper: BaseViewHolder, item: HomeSubjectAdapterTypeModel) {
        val holder = helper as? ViewHolder ?: return

        holder.binding.temperatureEntry.setOnClickListener {
            openTemperatureWeb()
        }
        holder.binding.gasPriceEntry.setOnClickListener {
            openGasPriceLib()
        }

        // The device info fragment is added only once
        if (!fragmentAdded) {
            fragmentAdded = true
            // Posting defers the replace until binding has returned, when the item view can be
            // attached to the list and its container can be found by id in the host fragment's
            // views.
            holder.binding.toolContainer.post {
                replaceWithDeviceInfo()
            }
        }
    }

    override val itemViewType: Int get() {
        // Row type 6 is how the adapter routes items to this provider.
        return 6;
    }

    override val layoutId: Int get() {
        return R.layout.item_tools_seccret;
    }

    inner class ViewHolder(val binding: ItemToolsSeccretBinding) : BaseViewHolder(binding.root)

    private fun openTemperatureWeb() {
        WebViewActivity.startActivity(
            context,
            WebViewEnum.TEMPERATURE,
            true
        )
    }

    private fun openGasPriceLib() {
        TodayGasPriceLibActivity.startActivity(
            context,
            darkID = true
        )
    }

    /**
     * commitNow applies the replace synchronously inside the posted runnable. The device info view
     * therefore appears in that same pass rather than after another queued commit.
     */
    private fun replaceWithDeviceInfo() {
        fragment.childFragmentManager
            .beginTransaction()
            .replace(R.id.fl_tool, DeviceInfoFragment.newInstance())
            .commitNow()
    }
}
