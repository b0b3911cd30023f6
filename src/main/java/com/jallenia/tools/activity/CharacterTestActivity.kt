/*
 * Runs a paged quiz that must be answered question by question, with one question per page in a
 * horizontal RecyclerView. initView sets up the list and the buttons and then calls loadQuestions,
 * which fetches the questions on the IO dispatcher and puts them in the adapter on the main
 * thread. Each tap on the next button goes through onNextClicked. It moves on only if the current
 * page has a selected answer. On the last page it records the final option, opens
 * CharacterTestResultActivity with the adapter's options string, and closes this screen.
 * currentIndex tracks the visible page, and isShowAdFlag makes onResume start the interstitial
 * just once.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.CharacterTestAdapter
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.ViewClickUtil
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ToastUtil

class CharacterTestActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object CharacterTestLauncher {
        /**
         * layoutResID is written only when it is non-null, while darkID is always written.
         */
        fun startActivity(context: Context, @LayoutRes layoutResID: Int?, darkID: Boolean) {
            val intent = Intent(context, CharacterTestActivity::class.java)
            layoutResID?.apply{
                intent.putExtra("layoutResID", this)
            }
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    /**
     * onResume runs again after each pause, so this flag limits the interstitial to the first
     * resume of this instance.
     */
    private var isShowAdFlag = false

    /**
     * Index of the page the quiz expects to be visible; only onNextClicked changes it.
     */
    private var currentIndex = 0

    private val adapter : CharacterTestAdapter by lazy {
        CharacterTestAdapter(arrayListOf())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_character_test
    }

    /**
     * With 3 questions and currentIndex 2, 2 + 1 == 3 takes the last-page branch. Both branches
     * first require the adapter's selected position to equal currentIndex; otherwise they show a
     * toast and return.
     */
    private fun onNextClicked(recyclerView: RecyclerView, view: View){
        if (currentIndex + 1 == adapter.data.size) {
            if (currentIndex != adapter.getSelectedPosition()) {
                ToastUtil.showToast("请选择答案")
                return
            }
            adapter.appendOption()
            CharacterTestResultActivity.startActivity(this, adapter.getOptionsString(), isDarkMode())
            finish()

        } else {
            if (currentIndex != adapter.getSelectedPosition()) {
                ToastUtil.showToast("请选择答案")
                return
            }
            // The pre-increment moves currentIndex to the next page before scrolling, and
            // appendOption runs after the index has changed.
            recyclerView.smoothScrollToPosition(++currentIndex)
            adapter.appendOption()
            // Once the new page is the last one (index 2 of 3), the button label changes, and the
            // next tap takes the finishing branch.
            if(currentIndex + 1 == adapter.data.size){
                (view as TextView).text = "点击查询"
            }
        }
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.must_titleBar_any)
            .titleBar(R.id.must_titleBar_any)
            .statusBarDarkFont(isDarkMode())
            .init()
        val questionRv = findViewById<RecyclerView>(R.id.must_question_rv)
        ViewClickUtil.click(
            findViewById(R.id.must_title_back_any)
        ) {
            finish()
        }
        val linearLayoutManager = LinearLayoutManager(this)
        // A horizontal layout combined with PagerSnapHelper makes each question settle as one full
        // page.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        questionRv.layoutManager = linearLayoutManager
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(questionRv)
        questionRv.adapter = adapter
        // The clicked view is passed along so that onNextClicked can change its label on the last
        // page.
        findViewById<View>(R.id.must_next_tv).setOnClickListener {
            onNextClicked(questionRv, it)
        }
        loadQuestions()

    }

    override fun onResume() {
        super.onResume()
        if (!isShowAdFlag) {
            isShowAdFlag = true
            adStartInterstitial()
        }
    }
    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    private fun loadQuestions(){
        launch(Dispatchers.IO) {
            val map = HashMap<String, String>()
            // The request always asks for level "12".
            map["level"] = "12"
            runCatching {
                apiLib.getCharacter(map)
            }.onSuccess {
                withContext(Dispatchers.Main){
                    // setList replaces the adapter's empty starting list. It runs on the main
                    // thread because it changes the RecyclerView's data.
                    adapter.setList(it.data)
                }
            }
        }
    }
}
