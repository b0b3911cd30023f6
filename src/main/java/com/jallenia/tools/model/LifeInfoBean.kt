/*
 * A serializable record with brief text, a web address and a key.
 */
package com.jallenia.tools.model

import java.io.Serializable

class LifeInfoBean : Serializable {
    var brief: String = ""
    var webUrl: String = ""
    var umengKey: String = ""
    var isWebPage = false//是否使用webview展示

}
