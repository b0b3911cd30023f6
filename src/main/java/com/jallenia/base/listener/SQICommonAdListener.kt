/*
 * Request-lifecycle callbacks shared by ad listeners; each defaults to doing nothing.
 */
package com.jallenia.base.listener

interface SQICommonAdListener {
    /**
     * 广告想要开始请求
     */
    fun onBeforeAdRequest(maxAdCount: Int) {

    }

    /**
     * 无可用广告，正在加载中...
     */
    fun onRequestExceedLimit(maxAdCount: Int){

    }

    open fun onAdPeekFromPool(){

    }
}
