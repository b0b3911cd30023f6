/*
 * Fetches the chat and reading articles for one keyword and, when the request returns without
 * throwing, loads both lists into the fragment's two adapters on the main thread along with the
 * saved constellation name; a failed request changes nothing.
 */
package com.jallenia.tools.fragment

import com.jallenia.tools.net.apiLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ConstellationPrefs

/**
 * 加载星座聊天阅读内容的协程
 * 
 * @param mKeyword 星座名称关键词
 */
class LoadChatReadCoroutine(
    private val mKeyword: String,
    private val fragment: YunShiFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val params = HashMap<String, String>()
            params["keyword"] = mKeyword
            apiLib.getStarChatRead(params)
        }.onSuccess { readResult ->
            withContext(Dispatchers.Main) {
                // Read when the response arrives, so it reflects the saved selection at delivery,
                // not when the request began.
                val startsInfo = ConstellationPrefs.instance.getConstellationName()
                fragment.chatAdapter.replaceData(readResult.data.article, startsInfo)
                fragment.readAdapter.replaceData(readResult.data.article2, startsInfo)
            }
        }
    }
}
