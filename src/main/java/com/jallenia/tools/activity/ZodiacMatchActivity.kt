/*
 * Lets the user pick one of twelve labels in each of two grids, then opens
 * ZodiacMatchResultActivity with both picks. startActivity packs optional layout ids, a GOTO_TYPE
 * code and a dark flag into the Intent. initView binds the views and wires each adapter's item
 * clicks to that adapter's own selection. The query button reads the stored result layout id back
 * and forwards it with the two selected items. onResume acts on GOTO_TYPE once per activity
 * instance.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.ZodiacMatchAdapter
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar

class ZodiacMatchActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int?,
            @LayoutRes resultLayoutResId: Int?,
            gotoType: Int,
            darkID: Boolean,
        ) {
            val intent = Intent(context, ZodiacMatchActivity::class.java)
            // A null layout id is left out of the Intent rather than stored, so a reader gets its
            // getIntExtra default instead; the query handler below relies on that default being 0.
            layoutResId?.let {
                intent.putExtra("layoutResID", layoutResId)
            }
            resultLayoutResId?.let {
                intent.putExtra("resultLayoutResID", resultLayoutResId)
            }
            intent.putExtra("GOTO_TYPE", gotoType)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_zodiac_match

    private lateinit var titleBackView: View
    private lateinit var femaleRecycler: RecyclerView
    private lateinit var maleRecycler: RecyclerView
    private lateinit var queryView: View

    /**
     * Both adapters share this one list; twelve items in a six-column grid give two rows per grid.
     */
    private val zodiacNames = arrayListOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
    /**
     * The second argument is true for the female grid and false for the male grid; lazy creation
     * means each adapter is built on its first use in initView.
     */
    private val femaleAdapter by lazy { ZodiacMatchAdapter(zodiacNames, true) }
    private val maleAdapter by lazy { ZodiacMatchAdapter(zodiacNames, false) }

    /**
     * A plain field, so a newly created instance of this activity starts false again and repeats
     * the GOTO_TYPE action on its own first resume.
     */
    private var navigated = false

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()

        titleBackView = findViewById(R.id.must_title_back_any)
        femaleRecycler = findViewById(R.id.must_female_zodiac_rv)
        maleRecycler = findViewById(R.id.must_male_zodiac_rv)
        queryView = findViewById(R.id.must_query_zodiac_any)
        femaleRecycler.layoutManager = GridLayoutManager(this, 6)
        femaleRecycler.adapter = femaleAdapter
        maleRecycler.layoutManager = GridLayoutManager(this, 6)
        maleRecycler.adapter = maleAdapter

        titleBackView.clickNoRepeat { finish() }

        // Each listener changes only its own adapter's selection, so the two picks are independent
        // and query reads whatever each grid holds at that moment.
        femaleAdapter.setOnItemClickListener { _, _, position ->
            femaleAdapter.setSelectedPosition(position)
        }
        maleAdapter.setOnItemClickListener { _, _, position ->
            maleAdapter.setSelectedPosition(position)
        }

        queryView.clickNoRepeat {
            val resultLayoutId = intent.getIntExtra("resultLayoutResID", 0)
            // 0 is getIntExtra's default when the extra is absent and is read as no result layout;
            // mapping it to null keeps layoutResID out of the result screen's Intent.
            val resIdRes = if (resultLayoutId == 0) {
                null
            } else {
                resultLayoutId
            }
            // Both picks are Strings, so argument order matters: the male selection fills men and
            // the female selection fills women, and swapping them would still compile.
            ZodiacMatchResultActivity.startActivity(
                this,
                resIdRes,
                isDarkMode(),
                maleAdapter.getSelectedItem(),
                femaleAdapter.getSelectedItem()
            )
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun onResume() {
        super.onResume()
        // The GOTO_TYPE action runs only on the first resume
        if (navigated) return
        navigated = true
        // Any other code, including the default 0 when GOTO_TYPE is absent, does nothing.
        when (intent.getIntExtra("GOTO_TYPE", 0)) {
            1 -> adStartInterstitial()
            2 -> startRewardVideo()
        }
    }
}
