/*
 * Builds a vertical list of text tabs from a ViewPager adapter's page titles inside a scroll view.
 * Tapping a tab sets the pager's current item, and the pager's page listener then highlights the
 * matching tab, so the two stay in step.
 */
package com.jallenia.tools.verticaltablayout

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * 竖排标签栏：标签为 ViewPager 各页的标题，点选标签切页，切页时选中对应标签
 */
class VerticalTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private val tabStrip = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var viewPager: ViewPager? = null

    /**
     * Rebuilds all tabs whenever the adapter notifies a data change.
     */
    private val adapterObserver = object : DataSetObserver() {
        override fun onChanged() = populateTabs()
    }

    init {
        addView(tabStrip)
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        // Only an adapter already set on the pager gets observed here.
        viewPager.adapter?.registerDataSetObserver(adapterObserver)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        populateTabs()
    }

    private fun populateTabs() {
        // Clears first so repeated calls don't stack tabs; with no adapter the strip stays empty.
        tabStrip.removeAllViews()
        val adapter = viewPager?.adapter ?: return
        for (i in 0 until adapter.count) {
            tabStrip.addView(TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { viewPager?.currentItem = i }
            })
        }
        selectTab(viewPager?.currentItem ?: 0)
    }

    /**
     * Sets isSelected on each tab; a position out of range leaves none selected.
     */
    private fun selectTab(position: Int) {
        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).isSelected = i == position
        }
    }
}
