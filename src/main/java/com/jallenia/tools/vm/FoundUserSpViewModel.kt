/*
 * Supplies the user speed ranking as fixed tables chosen by a network-type string and a rank-type
 * string. Callers set both strings, then call loadUsers, which builds the matching seven rows and
 * publishes them through the LiveData from getUserList. The setters only store the strings, so a
 * change appears only after loadUsers runs again. Both selectors start as broadband and download.
 */
package com.jallenia.tools.vm

import androidx.lifecycle.MutableLiveData
import com.jallenia.tools.adapter.FoundUserSpModel
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel

/**
 * <pre>
 *     desc   : 用户 sp viewmodel
 * </pre>
 */
class FoundUserSpViewModel : BaseViewModel<BaseUiState<*>>() {

    // 用户列表 UI数据
    private var userList = MutableLiveData<ArrayList<FoundUserSpModel>>()
    // 宽带网络 || 移动网络
    private var networkType = "宽带网络"
    // 下载榜 || 上传榜
    private var rankType = "下载榜"

    /**
     * 加载用户列表
     */
    fun loadUsers() {
        // A new list is built on each call. Strings that match none of the labels compared below
        // leave the list empty, and that empty list is still published.
        val list = ArrayList<FoundUserSpModel>()
        if (networkType == "宽带网络") {
            if (rankType == "下载榜") {
                // Each row holds a rank, a speed value, a city and a carrier, all as display
                // strings. The rank is written in and is not derived from the speed order.
                list.add(FoundUserSpModel("1", "1199.75", "杭州", "移动"))
                list.add(FoundUserSpModel("2", "1199.41", "运城", "联通"))
                list.add(FoundUserSpModel("3", "1199.15", "衡水", "电信"))
                list.add(FoundUserSpModel("4", "1199.02", "运城", "联通"))
                list.add(FoundUserSpModel("5", "1198.12", "台州", "移动"))
                list.add(FoundUserSpModel("6", "1197.89", "上海", "联通"))
                list.add(FoundUserSpModel("7", "1197.74", "合肥", "联通"))
            } else if (rankType == "上传榜") {
                list.add(FoundUserSpModel("1", "399.97", "南昌", "移动"))
                list.add(FoundUserSpModel("2", "399.98", "贺州", "电信"))
                list.add(FoundUserSpModel("3", "399.87", "娄底", "联通"))
                list.add(FoundUserSpModel("4", "399.84", "南京", "联通"))
                list.add(FoundUserSpModel("5", "399.77", "北京", "联通"))
                list.add(FoundUserSpModel("6", "399.69", "黄冈", "电信"))
                list.add(FoundUserSpModel("7", "1197.62", "上海", "电信"))
            }
        } else if (networkType == "移动网络") {
            if (rankType == "下载榜") {
                list.add(FoundUserSpModel("1", "1133.61", "宜昌", "电信"))
                list.add(FoundUserSpModel("2", "1128.29", "杭州", "移动"))
                list.add(FoundUserSpModel("3", "1094.74", "北京", "移动"))
                list.add(FoundUserSpModel("4", "1094.38", "北京", "电信"))
                list.add(FoundUserSpModel("5", "1091.57", "太原", "移动"))
                list.add(FoundUserSpModel("6", "1066.05", "昆明", "移动"))
                list.add(FoundUserSpModel("7", "1051.51", "广州", "电信"))
            } else if (rankType == "上传榜") {
                list.add(FoundUserSpModel("1", "979.88", "昆明", "移动"))
                list.add(FoundUserSpModel("2", "904.32", "昆明", "联通"))
                list.add(FoundUserSpModel("3", "640.72", "洛阳", "电信"))
                list.add(FoundUserSpModel("4", "623.39", "福州", "联通"))
                list.add(FoundUserSpModel("5", "622.18", "昆明", "移动"))
                list.add(FoundUserSpModel("6", "553.82", "昆明", "联通"))
                list.add(FoundUserSpModel("7", "463.89", "驻马店", "联通"))
            }
        }
        // LiveData value assignment must happen on the main thread, or it throws.
        userList.value = list
    }

    /**
     * UI数据
     */
    fun getUserList(): MutableLiveData<ArrayList<FoundUserSpModel>> {
        // The mutable holder is returned, so callers can both observe it and overwrite its value.
        return userList
    }

    /**
     * 下载榜 || 上传榜
     */
    fun setRankType(dlAndUp: String) {
        // Must equal "下载榜" or "上传榜" exactly to select rows on the next loadUsers call.
        this.rankType = dlAndUp
    }

    /**
     * 设置宽带网络 || 移动网络
     */
    fun setNetworkType(net: String) {
        // Must equal "宽带网络" or "移动网络" exactly, or the next loadUsers call publishes an empty list.
        this.networkType = net
    }

}
