/*
 * Contract each app supplies to this base module: ids and keys, ad map strings for each format, an
 * ad-free switch, hooks around requests and responses, and a flag recording whether ads were
 * initialized.
 */
package com.jallenia.base.config

interface Config {

    fun showWechat(): Boolean

    fun projectId(): String

    fun appClient(): String

    fun umengAppKey(): String

    fun splashADMap(): String

    fun feedADMap(): String

    fun rewardADMap(): String

    fun fullVideoADMap(): String

    fun interactionADMap(): String

    fun pangolinId(): String

    fun isADFree(): Boolean

    //统一处理请求参数
    fun requestCommonParams(commonParams: HashMap<String, Any>): HashMap<String, Any>

    fun beforeResponse(url: String): String

    fun beforeRequest(baseResponse: HashMap<String, Any>, url: String): HashMap<String, Any>
    fun setIsInitialized()
    fun adIsInitialized(): Boolean

}
