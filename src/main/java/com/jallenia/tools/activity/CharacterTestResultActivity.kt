/*
 * Shows the personality result for an answer string passed in by the launcher. initView sets up
 * the title bar and an empty list, then sends the answer to characterAnalysis on the IO
 * dispatcher. On success it switches to the main thread to fill the name, the description and the
 * trait list.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.CharacterTestResultAdapter
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.ViewClickUtil
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 性格测试结果：按答案分析出的性格类型与各项特征
 */
class CharacterTestResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * The companion is named, but callers still write CharacterTestResultActivity.startActivity;
     * this launcher writes no layoutResID or ad_type extra.
     */
    companion object CharacterTestResultLauncher {
        fun startActivity(context: Context, answer: String, darkID: Boolean) {
            val intent = Intent(context, CharacterTestResultActivity::class.java)
            intent.putExtra("answer", answer)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    /**
     * Starts empty and is filled only by setList once the request succeeds.
     */
    private val adapter by lazy { CharacterTestResultAdapter(arrayListOf()) }

    override fun getLayoutId(): Int = R.layout.activity_character_test_result

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.must_titleBar_any).statusBarDarkFont(isDarkMode()).init()
        ViewClickUtil.click(findViewById(R.id.must_title_back_any)) {
            finish()
        }
        val resultRv = findViewById<RecyclerView>(R.id.must_recycle_view)
        resultRv.layoutManager = LinearLayoutManager(this)
        resultRv.adapter = adapter
        launch(Dispatchers.IO) {
            // runCatching swallows any failure, which leaves the layout's own texts and an empty
            // list; a missing answer extra is sent as an empty string.
            runCatching {
                apiLib.characterAnalysis(hashMapOf("answer" to (intent.getStringExtra("answer") ?: "")))
            }.onSuccess {
                // Views may only be touched on the main thread, hence the switch back from IO
                // before any text or list is set.
                withContext(Dispatchers.Main) {
                    findViewById<TextView>(R.id.must_character_name_tv).text = it.data.name
                    findViewById<TextView>(R.id.must_desc_tv).text = it.data.desc
                    adapter.setList(it.data.list)
                }
            }
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {
    }
}
