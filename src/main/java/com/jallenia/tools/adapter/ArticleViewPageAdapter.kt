/*
 * Supplies a five-page pager, where each page is a new ArticlePageFragment created with its own
 * category key. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the
 * resumed state, and off-screen pages may be destroyed and rebuilt with their saved state.
 */
package com.jallenia.tools.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jallenia.tools.fragment.ArticlePageFragment

class ArticleViewPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
    fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // Positions 0 to 4 must line up with the count of 5 below. Any other position gets a
            // plain empty Fragment.
            0 ->
                ArticlePageFragment.newInstance("hunlian")
            1 ->
                ArticlePageFragment.newInstance("mingxing")
            2 ->
                ArticlePageFragment.newInstance("yunshi")
            3 ->
                ArticlePageFragment.newInstance("shiye")
            4->
                ArticlePageFragment.newInstance("qita")
            else ->
                Fragment()
        }
    }

    override fun getCount(): Int {
        return 5
    }
}
