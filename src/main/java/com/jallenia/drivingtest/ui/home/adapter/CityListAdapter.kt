/*
 * Adapter for a city picker whose rows come from data. An element that is a HotCity draws as a
 * three-column grid filled from the separate hotCities list, and any other element draws as one
 * text row. Taps from both kinds go to the OnCityClickListener. Section scrolling and the top
 * refresh in onScrollIdle only act once the owner has passed in the LinearLayoutManager.
 * autoLocate arms that refresh.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.util.dpToPx
import com.jallenia.drivingtest.repository.bean.City
import com.jallenia.drivingtest.repository.bean.HotCity

/**
 * 选择城市的列表：第一项是热门城市（每行三个），其余按首字母分组
 */
class CityListAdapter(
    private val context: Context,
    private var data: List<City>?,
    private val hotCities: List<HotCity>,
    private var locationState: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnCityClickListener? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * While true, the next idle scroll that finds the list at its top rebinds item 0 once and then
     * clears the flag.
     */
    private var stateChanged = false

    fun setOnCityClickListener(listener: OnCityClickListener) {
        this.listener = listener
    }

    fun setLayoutManager(manager: LinearLayoutManager) {
        layoutManager = manager
    }

    fun autoLocate(auto: Boolean) {
        stateChanged = auto
    }

    fun updateData(list: List<City>?) {
        data = list
        notifyDataSetChanged()
    }

    /** 滚动停下时，列表回到顶部就刷新热门城市那一项 */
    fun onScrollIdle() {
        // A null layout manager makes the comparison false, so nothing is refreshed.
        if (stateChanged && layoutManager?.findFirstVisibleItemPosition() == 0) {
            stateChanged = false
            notifyItemChanged(0)
        }
    }

    /** 滚到以 letter 开头的分组 */
    fun scrollToSection(letter: String) {
        // Finds the first City whose section starts with letter. No match, or null data, gives -1
        // and no scroll. A match is pinned to the top edge with offset 0.
        val index = data?.indexOfFirst { it.section.startsWith(letter) } ?: -1
        if (index >= 0) layoutManager?.scrollToPositionWithOffset(index, 0)
    }

    override fun getItemCount() = data?.size ?: 0

    /**
     * The row type comes from the element's runtime class, not its position, so a HotCity anywhere
     * in data gets the grid.
     */
    override fun getItemViewType(position: Int) = if (data!![position] is HotCity) TYPE_HOT else TYPE_DEFAULT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = if (viewType == TYPE_HOT) {
            GridLayout(context).apply { columnCount = 3; setPadding(16.dpToPx(), 8.dpToPx(), 16.dpToPx(), 8.dpToPx()) }
        } else {
            cityText().apply { setPadding(16.dpToPx(), 14.dpToPx(), 16.dpToPx(), 14.dpToPx()) }
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (view is GridLayout) {
            // Rebinding, as onScrollIdle triggers, would otherwise append a second set of cells.
            view.removeAllViews()
            // Each cell gets a third of the screen width after the two 16dp side paddings. For
            // example, 1080px at density 3 gives (1080 - 96) / 3 = 328px.
            val width = (context.resources.displayMetrics.widthPixels - 32.dpToPx()) / 3
            hotCities.forEachIndexed { i, city ->
                view.addView(cityText().apply {
                    text = city.name
                    gravity = Gravity.CENTER
                    setPadding(0, 10.dpToPx(), 0, 10.dpToPx())
                    // The position passed is the index in hotCities, not an adapter position.
                    setOnClickListener { listener?.onCitySelected(i, city) }
                }, GridLayout.LayoutParams().apply { this.width = width })
            }
        } else {
            val city = data!![position]
            (view as TextView).text = city.name
            // The position is read at click time, so it follows moves since binding. It can be
            // RecyclerView.NO_POSITION while the item is being removed.
            view.setOnClickListener { listener?.onCitySelected(holder.bindingAdapterPosition, city) }
        }
    }

    private fun cityText() = TextView(context).apply {
        textSize = 14f
        setTextColor(Color.parseColor("#333333"))
    }

    companion object {
        private const val TYPE_HOT = 0
        private const val TYPE_DEFAULT = 1
    }
}
