/*
 * Required by AdConfig, it lets the host app supply a user id given a Context.
 */
package com.jallenia.ad.config

import android.content.Context

interface AdCfgInject {

    // 用户唯一标识Id
    fun getUserId(context: Context): String

}
