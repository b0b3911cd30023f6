/*
 * Wraps a RewardedAdListener and passes on every callback it does not override. Before forwarding
 * the pre-request and repeated-request callbacks, it logs and shows a toast.
 */
package com.jallenia.ad.delegate

import com.jallenia.ad.listener.RewardedAdListener
import com.jallenia.ad.util.LogUtil
import unnamed.ToastUtil

/**
 * 负责打印日志并弹出提示的监听包装
 */
class LoggingRewardedAdListener(
    private val listener: RewardedAdListener
) : RewardedAdListener by listener {

    override fun onBeforeAdRequest(errorCode: Int) {
        LogUtil.d("SQAd.reward", "showRewardAd => onBeforeAdRequest")
        ToastUtil.show("加载中，请稍后~")
        listener.onBeforeAdRequest(errorCode)
    }

    override fun onRequestExceedLimit(errorCode: Int) {
        LogUtil.i("SQAd.reward", "showRewardAd => onRequestExceedLimit")
        ToastUtil.show("加载中，无需重复点击~")
        listener.onRequestExceedLimit(errorCode)
    }

    /**
     * A load error shows a toast and reaches the wrapped listener only as onManuVerify; errorCode
     * and errorMsg are not passed on.
     */
    override fun onError(errorCode: Int, errorMsg: String?) {
        ToastUtil.show("广告加载失败，请重试~")
        listener.onManuVerify()
    }
}
