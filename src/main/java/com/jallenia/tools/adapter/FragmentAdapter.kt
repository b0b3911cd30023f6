/*
 * Serves a ViewPager2 with fragments added up front. Each fragment is tied to a position-keyed id
 * that the pager uses to track and restore pages.
 */
package com.jallenia.tools.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList
import java.util.HashMap

class FragmentAdapter(val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val listFragment: ArrayList<Fragment> = ArrayList()
    /**
     * Maps each page position to the stable id reported for that page.
     */
    private val itemIds:HashMap<Int, Long> = HashMap()

    /**
     * The fragment is appended no matter what position is passed, so calls must run in position
     * order, 0, 1, 2 and so on, to keep the list and the id map aligned.
     */
    fun addFragment(fragment: Fragment, position: Int, itemId: Long) {
        itemIds[position] = itemId
        listFragment.add(fragment)
    }

    override fun containsItem(itemId: Long): Boolean {
        // Scans the map's values, so the ids count as present only if some position registered
        // them.
        return itemIds.containsValue(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return listFragment[position]
    }

    override fun getItemCount(): Int {
        return listFragment.size
    }

    override fun getItemId(position: Int): Long {
        // Throws if no id was added for this position.
        return itemIds[position]!!
    }
}
