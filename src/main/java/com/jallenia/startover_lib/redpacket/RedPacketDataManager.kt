/*
 * Stores a seven-day sign-in cycle and the reward history as JSON in MMKV, and computes random
 * cash rewards. getSignList keeps the stored list only while today's local-midnight timestamp is
 * among its dates. Otherwise it saves a fresh cycle starting today and deletes the history.
 * signToday edits one entry of that list and saves the whole list back, so the entry must come
 * from the list passed with it. calcRandomReward sums the stored awards and takes shrinking shares
 * of what remains below 100.
 */
package com.jallenia.startover_lib.redpacket

import android.text.TextUtils
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.repository.bean.RewardHistoryModel
import com.jallenia.startover_lib.repository.bean.SignBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar

/**
 * description ：红包数据管理
 */
object RedPacketDataManager {
    /**
     * 获取签到数据
     */
    fun getSignList(): ArrayList<SignBean> {
        // A null or non-String value becomes empty and leads to a fresh cycle.
        val str: String = MMKVUtil.get("SAVE_SIGN_DATA_KEY", "") as? String ?: ""
        if (!TextUtils.isEmpty(str)) {
            val type: Type = object : TypeToken<ArrayList<SignBean?>?>() {}.type
            val signList = Gson().fromJson<ArrayList<SignBean>>(str, type)
            if (signList != null && signList.size > 0) {
                // Once the seventh day has passed, or the clock moves before day 1, today is
                // missing and a new cycle starts.
                if (findSignByDate(signList) != null) {
                    return signList
                }
            }
        }
        val signList = buildDefaultSignList()
        saveSignList(signList)

        // Rewards of the dropped cycle are deleted with it.
        clearRewardHistory()
        return signList
    }

    private fun buildDefaultSignList(): ArrayList<SignBean> {
        val signList = ArrayList<SignBean>()
        val today = getCalendarToday()
        val tomorrow = Calendar.getInstance()
        // clear() zeroes milliseconds and the set below zeroes hour, minute and second, matching
        // the key findSignByDate builds.
        tomorrow.clear()
        tomorrow[today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH], 0, 0] =
            0
        signList.add(SignBean(1, tomorrow.time.time, false, 0))
        // add rolls over month and year ends.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)
        signList.add(SignBean(2, tomorrow.time.time, false, 0))
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)
        signList.add(SignBean(3, tomorrow.time.time, false, 0))
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)
        signList.add(SignBean(4, tomorrow.time.time, false, 0))
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)
        signList.add(SignBean(5, tomorrow.time.time, false, 0))
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)
        signList.add(SignBean(6, tomorrow.time.time, false, 0))
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)
        signList.add(SignBean(7, tomorrow.time.time, false, 0))
        return signList
    }

    private fun clearRewardHistory() {
        MMKVUtil.delete("SAVE_SIGN_REWARD_HISTORY_KEY")
    }

    fun saveSignList(saveSignDate: ArrayList<SignBean>) {
        val message = "saveSignDate: $saveSignDate"
        val jsonStr = Gson().toJson(saveSignDate)
        MMKVUtil.save("SAVE_SIGN_DATA_KEY", jsonStr)
    }

    /**
     * 读取 isOneSign_KEY 标记
     */
    fun isOneSign(): Boolean {
        return MMKVUtil.get("isOneSign_KEY", false) as? Boolean ?: false
    }

    fun markOneSign() {
        MMKVUtil.save("isOneSign_KEY", true)
    }

    fun saveRewardHistory(rewardHistory: ArrayList<RewardHistoryModel>) {
        val jsonStr: String = Gson().toJson(rewardHistory)
        MMKVUtil.save("SAVE_SIGN_REWARD_HISTORY_KEY", jsonStr)
    }

    fun getRewardHistory(): ArrayList<RewardHistoryModel>? {
        // "null" marks an absent entry; a saved empty list still comes back as an empty list.
        val str = MMKVUtil.get("SAVE_SIGN_REWARD_HISTORY_KEY", "null")
        return if (str != null && str != "null") {
            val type = object : TypeToken<ArrayList<RewardHistoryModel>?>() {}.type
            Gson().fromJson<ArrayList<RewardHistoryModel>>(str.toString(), type)
        } else {
            null
        }
    }

    fun roundToCents(amount: Double): Double {
        // BigDecimal(Double) keeps the exact binary value, so 2.675, stored just below, rounds to
        // 2.67.
        val bigDecimal = BigDecimal(amount)
        val roundedBigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
        return roundedBigDecimal.toDouble()
    }

    fun formatAmount(amount: Double): String {
        // Trailing zeros are dropped: 66.50 prints "66.5", and 3.0 prints "3".
        val df = DecimalFormat("#.##")
        return df.format(amount)
    }

    fun getCalendarToday(): Calendar {
        return Calendar.getInstance()
    }

    fun findSignByDate(signList: ArrayList<SignBean>): SignBean? {
        val calendarToday = getCalendarToday()
        val calendarZeroTime = Calendar.getInstance()
        calendarZeroTime.clear()
        calendarZeroTime[calendarToday[Calendar.YEAR], calendarToday[Calendar.MONTH], calendarToday[Calendar.DAY_OF_MONTH], 0, 0] =
            0

        val key = calendarZeroTime.time.time
        for (signBean in signList) {
            // Exact millisecond match, so stored dates must be local midnights.
            if (signBean.date == key) {
                return signBean
            }
        }
        return null
    }

    /**
     * 签到
     */
    fun signToday(awardSize: Double, bean: SignBean, signList: ArrayList<SignBean>) {
        bean.isSign = true
        // Nothing stops a second call; it adds the award again.
        bean.signCount++
        bean.awardSize += awardSize
        saveSignList(signList)
    }

    /**
     * 奖励回扣
     */
    fun calcRandomReward(signList: ArrayList<SignBean>): Double {
        if (signList.size == 0) {
            return 0.0
        }
        var currentCumulativeReward = 0.0
        for (signBean in signList) {
            currentCumulativeReward += signBean.awardSize
        }
        //如果还没有领过则发放66块钱
        if (currentCumulativeReward == 0.0) {
            // The first payout lies between 66.01 and 67.00.
            return 66 + (1..100).random().toDouble() * 0.01
        }

        //最多循环101次算法
        val loop = 0..100
        // Example: total 66.5 leaves 34, giving 2.72–3.40, accepted at once; total 99.45 leaves 1,
        // and every 0.08–0.10 reaches 99.5 or more, so after 101 tries 0.01 is returned.
        for (index in loop) {
            val small = calcAwardRate(currentCumulativeReward)
            if ((currentCumulativeReward + small) < 99.5) {
                return if (small == 0.0) 0.01 else small
            }
        }
        return 0.01
    }

    /**
     * 根据已领取的累计奖励计算本次奖励
     *
     * @param cumulativeReward 当前已领取的累计奖励
     * @return 剩余额度乘以随机比例(8%-10%)
     */
    private fun calcAwardRate(cumulativeReward: Double): Double {
        //红包累计领取总和
        val currentCumulativeReward = cumulativeReward.toInt()
        // Truncation means 66.0 and 66.9 both leave 34.
        val differenceValue = (100 - currentCumulativeReward)

        //(8-10)
        val randomNumber = (8..10).random()
        return differenceValue * (randomNumber * 0.01)
    }

    /**
     * 获取已经领取的红包总额
     */
    fun getTotalAwardSize(): Double {
        // This may start a new cycle, which clears history and makes the total 0.
        val signList = getSignList()
        var totalAwardSize = 0.0
        for (bean in signList) {
            if (bean.awardSize != 0.0) {
                totalAwardSize += bean.awardSize
            }
        }
        return totalAwardSize
    }
}
