package com.jallenia.ad.listener

/**
 * 通用广告监听器接口
 */
interface ICommonAdListener {

    /**
     * 广告请求前的回调
     * @param count 广告的请求次数
     */
    fun onBeforeAdRequest(count: Int) {}

    /**
     * 广告请求次数超过限制
     * @param count 广告的请求次数
     */
    fun onRequestExceedLimit(count: Int) {}

    /**
     * 当广告从广告池中取出时调用
     */
    fun onAdPeekFromPool() {}
}
