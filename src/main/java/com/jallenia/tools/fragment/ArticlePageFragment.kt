/*
 * Shows an endless list of articles of one type, fetched one page at a time. newInstance puts the
 * type into the arguments. initView wires the refresh layout and the list, then requests the first
 * page, and each pull-up on the footer requests the next one. loadArticleData runs the request off
 * the main thread. It then goes back to the main thread to append the results to the adapter's
 * list and advance the page counter that all calls share.
 */
package com.jallenia.tools.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.ArticleListAdapter
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.net.apiLib
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticlePageFragment : BaseFragment<BaseViewModel<*>>() {

    private lateinit var smartRefreshTop: SmartRefreshLayout
    private lateinit var rvArticleList: RecyclerView

    /**
     * Read once on first use; a fragment created without the "type" argument sends an empty type
     * string.
     */
    private val type by lazy {
        arguments?.getString("type") ?: ""
    }

    /**
     * Next page to request, starting at 1; it moves forward only after a successful load, so a
     * failed page is asked for again on the next pull-up.
     */
    private var page = 1
    private var pageSize = 10

    /**
     * Lazy because requireContext() only works once the fragment is attached; it is first touched
     * in initView.
     */
    private val adapter by lazy {
        ArticleListAdapter(requireContext(), ArrayList(), this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_artile_page

    override fun initView() {
        smartRefreshTop = requireView().findViewById(R.id.must_smart_refresh_srl)
        rvArticleList = requireView().findViewById(R.id.must_article_list_rv)

        smartRefreshTop?.setEnableRefresh(false) //是否支持下拉刷新
        smartRefreshTop?.setRefreshFooter(ClassicsFooter(requireContext()))
        smartRefreshTop?.setEnableLoadMore(true) //是否支持上拉加载更多
        // Each pull-up asks for the current page, and the footer keeps spinning until
        // loadArticleData calls finishLoadMore.
        smartRefreshTop?.setOnLoadMoreListener {
            loadArticleData()
        }
        rvArticleList.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvArticleList.adapter = adapter

        // The first page is fetched right away, without waiting for a pull-up.
        loadArticleData()
    }

    private fun loadArticleData() {
        launch(Dispatchers.IO) {
            val queryMap = hashMapOf<String, String>()
            queryMap["type"] = type
            queryMap["page"] = page.toString()
            queryMap["size"] = pageSize.toString()
            // runCatching turns any exception thrown by the request into a failed Result instead
            // of letting it end the coroutine.
            val result = kotlin.runCatching {
                apiLib.getArticleData(queryMap)
            }
            if (result.isSuccess) {
                val baseDataByArticle = result.getOrThrow()
                // The footer, the counter and the adapter list are touched only on the main
                // thread. For example, after the first call with page=1 and size=10 succeeds, page
                // becomes 2 and the new rows are appended below the existing ones.
                withContext(Dispatchers.Main) {
                    smartRefreshTop.finishLoadMore()
                    page++
                    adapter.getList().addAll(baseDataByArticle.data)
                    adapter.notifyDataSetChanged()
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Passing false ends the footer animation as a failed load, and page and list
                    // stay as they were.
                    smartRefreshTop.finishLoadMore(false)
                }
            }
        }
    }

    override fun initDataObserver() {

    }

    companion object {
        /**
         * The bundle key must match the one read by type.
         */
        fun newInstance(type: String): ArticlePageFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = ArticlePageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
