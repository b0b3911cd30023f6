/*
 * Fragment with five tappable header tabs above a ViewPager of article pages. Each tab's click
 * shows only its own background highlight and moves the pager to the matching index, 0 to 4. Views
 * are looked up in initView, which needs the fragment's view to exist already.
 */
package com.jallenia.tools.fragment

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.jallenia.tools.R
import com.jallenia.tools.adapter.ArticleViewPageAdapter
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.clickNoRepeat

class ArticleFragment : BaseFragment<BaseViewModel<*>>() {
    /**
     * Tappable tab areas, paired in the same order with the highlight views below.
     */
    private lateinit var layoutHunLian: View
    private lateinit var layoutMingXing: View
    private lateinit var layoutYunShi: View
    private lateinit var layoutShiYe: View
    private lateinit var layoutOther: View

    private lateinit var ivHunLianBg: View
    private lateinit var ivMingXingBg: View
    private lateinit var ivYunShiBg: View
    private lateinit var ivShiYeBg: View
    private lateinit var ivOtherBg: View

    /**
     * Pages come from ArticleViewPageAdapter, built on the child fragment manager so the page
     * fragments belong to this fragment.
     */
    private lateinit var vpArticle: ViewPager

    override fun getLayoutId(): Int {
        return R.layout.fragment_article
    }

    override fun initView() {
        layoutHunLian = requireView().findViewById(R.id.must_hun_lian_any)
        layoutMingXing = requireView().findViewById(R.id.must_ming_xing_any)
        layoutYunShi = requireView().findViewById(R.id.must_yun_shi_any)
        layoutShiYe = requireView().findViewById(R.id.must_shi_ye_any)
        layoutOther = requireView().findViewById(R.id.must_other_any)

        ivHunLianBg = requireView().findViewById(R.id.must_hun_lian_bg_any)
        ivMingXingBg = requireView().findViewById(R.id.must_ming_xing_bg_any)
        ivYunShiBg = requireView().findViewById(R.id.must_yun_shi_bg_any)
        ivShiYeBg = requireView().findViewById(R.id.must_shi_ye_bg_any)
        ivOtherBg = requireView().findViewById(R.id.must_other_bg_any)

        vpArticle = requireView().findViewById(R.id.must_article_vp)
        // With five pages, a limit of four keeps every other page alive from any position, so
        // switching tabs does not rebuild pages once created.
        vpArticle.offscreenPageLimit = 4
        val adapter = ArticleViewPageAdapter(childFragmentManager)
        vpArticle.adapter = adapter

        // Tab index and pager index must follow the adapter's page order, e.g. the third tab opens
        // page 2.
        layoutHunLian.clickNoRepeat{
            selectTab(0)
            vpArticle.currentItem = 0
        }
        layoutMingXing.clickNoRepeat{
            selectTab(1)
            vpArticle.currentItem = 1
        }
        layoutYunShi.clickNoRepeat {
            selectTab(2)
            vpArticle.currentItem = 2
        }
        layoutShiYe.clickNoRepeat{
            selectTab(3)
            vpArticle.currentItem = 3
        }
        layoutOther.clickNoRepeat {
            selectTab(4)
            vpArticle.currentItem = 4
        }
    }

    override fun initDataObserver() {
    }

    /**
     * Hides all five highlights first, then shows one; an index outside 0 to 4 leaves every
     * highlight hidden.
     */
    private fun selectTab(index: Int) {
        ivHunLianBg.visibility = View.INVISIBLE
        ivMingXingBg.visibility = View.INVISIBLE
        ivYunShiBg.visibility = View.INVISIBLE
        ivShiYeBg.visibility = View.INVISIBLE
        ivOtherBg.visibility = View.INVISIBLE

        when (index) {
            0 -> ivHunLianBg.visibility = View.VISIBLE
            1 -> ivMingXingBg.visibility = View.VISIBLE
            2 -> ivYunShiBg.visibility = View.VISIBLE
            3 -> ivShiYeBg.visibility = View.VISIBLE
            4 ->ivOtherBg.visibility = View.VISIBLE
        }
    }

    companion object {

    }

}
