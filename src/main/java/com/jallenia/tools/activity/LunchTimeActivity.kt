/*
 * Shows a meal-period subsidy screen. It first asks the view model for the server reward time,
 * then for the list of periods, and reacts to LiveData updates by filling a claim panel and a
 * countdown. rewardBean holds the server time that both countdown helpers read, and lunchBeans
 * holds the latest list, which is handed to the record dialog. Claims go through receiveReward,
 * and each reward update opens a gold dialog and then asks for the list again, so every claim
 * leads to a fresh render. When the countdown ends, the time and list requests are repeated.
 */
package com.jallenia.tools.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.dialog.RewardDialogs
import com.jallenia.tools.model.LunchBeans
import com.jallenia.tools.model.LunchRewardBean
import com.jallenia.tools.util.clickNoRepeat
import com.jallenia.tools.vm.LunchTimeViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.RewardListenerHolder
import java.util.concurrent.TimeUnit

class LunchTimeActivity : BaseLibActivity<LunchTimeViewModel>() {
    companion object Launcher {
        fun startActivity(context: Context, showAd: Boolean, darkID: Boolean) {
            context.startActivity(Intent(context, LunchTimeActivity::class.java).apply {
                putExtra("showAd", showAd)
                putExtra("darkID", darkID)
                // addFlags(0) leaves the intent flags unchanged; only the two boolean extras are
                // added.
                addFlags(0)
            })

        }
    }

    /**
     * Latest period list from lunchBeansData; it stays null until the first update, and the record
     * dialog receives it as is.
     */
    private var lunchBeans: LunchBeans? = null
    /**
     * Server-time holder filled by lunchRewardData; while it is null, both countdown helpers
     * measure from epoch 0.
     */
    private var rewardBean: LunchRewardBean? = null
    override fun getViewModelClass(): Class<LunchTimeViewModel> =
        LunchTimeViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_lunch_time

    /**
     * Maps a period key to its label; any other key, including an empty one, falls to the last
     * label.
     */
    private fun periodLabel(filed: String): String = when (filed) {
        "morning" -> "早饭"
        "noon" -> "午饭"
        "night" -> "晚饭"
        else -> "宵夜"
    }

    /**
     * Guards startCountdown so only one interval runs per activity instance; nothing in this class
     * sets it back to false, so later list updates never restart or retarget the countdown.
     */
    private var countdownStarted = false

    private fun startCountdown(totalSeconds: Long, filed: String) {
        if (countdownStarted) return
        com.drake.interval.Interval(0L, 1L, TimeUnit.SECONDS, totalSeconds)
            .life(this)
            .subscribe { remaining ->
                val h = remaining / 3600
                val m = (remaining % 3600) / 60
                val s = remaining % 60
                findViewById<TextView>(R.id.tv_next_lunch_must).text =
                    String.format("%02d:%02d:%02d后领取${periodLabel(filed)}补贴", h, m, s)
            }
            .finish {
                // When the interval ends, the reward time is fetched again, and the list reloads
                // only if that call reports true.
                getViewModel().getLunchRewardTime{
                    if (it){
                        getViewModel().getLunchTimeList()
                    }
                }
            }
            .start()
        countdownStarted = true
    }

    /**
     * Returns the seconds from the server time to the period's start hour (5, 11, 17 or 21) on the
     * same calendar day. For example, a server time of 12:30:00 with "night" targets 17:00 and
     * gives 16200. If the server time is already past that hour, the result is negative.
     */
    private fun secondsUntilPeriod(filed: String): Long {
        val cal = java.util.Calendar.getInstance()
        cal.timeInMillis = rewardBean?.systemTime ?: 0L
        when (filed) {
            "morning" -> cal.set(java.util.Calendar.HOUR_OF_DAY, 5)
            "noon" -> cal.set(java.util.Calendar.HOUR_OF_DAY, 11)
            "night" -> cal.set(java.util.Calendar.HOUR_OF_DAY, 17)
            else -> cal.set(java.util.Calendar.HOUR_OF_DAY, 21)
        }
        // Milliseconds keep the server time's value, so the millisecond difference is a whole
        // number of seconds before the division.
        cal.set(java.util.Calendar.MINUTE, 0)
        cal.set(java.util.Calendar.SECOND, 0)
        val targetMillis = cal.timeInMillis
        return (targetMillis - (rewardBean?.systemTime ?: 0L)) / 1000
    }

    /**
     * Same calculation, but for 05:00 on the following day; a server time of 22:00 gives 7 hours,
     * or 25200 seconds.
     */
    private fun secondsUntilMorning(): Long {
        val cal = java.util.Calendar.getInstance()
        cal.timeInMillis = rewardBean?.systemTime ?: 0L
        cal.set(java.util.Calendar.HOUR_OF_DAY, 5)
        cal.set(java.util.Calendar.MINUTE, 0)
        cal.set(java.util.Calendar.SECOND, 0)
        // Adding the day after setting the hour keeps the target ahead of the server time even
        // when the server time is before 05:00, e.g. 03:00 gives 26 hours.
        cal.add(java.util.Calendar.DAY_OF_MONTH, 1)
        val targetMillis = cal.timeInMillis
        return (targetMillis - (rewardBean?.systemTime ?: 0L)) / 1000
    }

    /**
     * The record dialog reports a chosen id, which goes to receiveReward; the reward update that
     * follows then refreshes the list.
     */
    private fun bindClickListeners() {
        findViewById<View>(R.id.ll_record_must).clickNoRepeat {
            RewardDialogs.createLunchBottomDialog(this, lunchBeans) { id ->
                getViewModel().receiveReward(id)
            }
        }
        findViewById<View>(R.id.tv_rule_must).clickNoRepeat {
            RewardDialogs.createLunchRuleDialog(this)
        }
        findViewById<View>(R.id.iv_back_must).clickNoRepeat {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        getViewModel().redPacketCoinData.observe(this) {
            it?.let {
                RewardDialogs.createGetGoldDialog(
                    this,
                    it.receivePoint.toString(),
                    it.point.toString(),
                    it.money.toString(),
                    {
                        // Both callbacks go to whatever listener RewardListenerHolder holds at
                        // click time; when it holds none, nothing is forwarded.
                        RewardListenerHolder.currentListener()?.onClose()
                    },
                    {
                        RewardListenerHolder.currentListener()?.onReceived(
                            it.receivePoint.toString(),
                            it.point.toString(),
                            it.money.toString(),
                        )
                    }
                )
            }


        }
        getViewModel().rewardBeansData.observe(this) {
            // 只有在存在金币或红包数据时才弹窗
            it?.let {
                // A value of 1 picks the double dialog, whose receive callback also requests the
                // doubled amount with the bean's doublePointSecret; any other value shows the
                // plain dialog.
                if (it.accessDoublePoint == 1) {
                    RewardDialogs.createGetDoubleGoldDialog(
                        this,
                        it.receivePoint.toString(),
                        it.point.toString(),
                        it.money.toString(),
                        {
                            RewardListenerHolder.currentListener()?.onClose()
                        },
                        {
                            RewardListenerHolder.currentListener()?.onReceived(
                                it.receivePoint.toString(),
                                it.point.toString(),
                                it.money.toString(),
                            )
                            getViewModel().getDoubleGold(it.doublePointSecret)
                        }
                    )
                } else {
                    RewardDialogs.createGetGoldDialog(
                        this,
                        it.receivePoint.toString(),
                        it.point.toString(),
                        it.money.toString(),
                        {
                            RewardListenerHolder.currentListener()?.onClose()
                        },
                        {
                            RewardListenerHolder.currentListener()?.onReceived(
                                it.receivePoint.toString(),
                                it.point.toString(),
                                it.money.toString(),
                            )
                        }
                    )
                }
            }
            // This runs outside the let, so even a null reward value triggers a list reload, which
            // redraws the panel after a claim.
            getViewModel().getLunchTimeList()
        }
        getViewModel().lunchBeansData.observe(this) {
            it?.let {
                lunchBeans = it
                // The panel uses the first item with status 2; failing that, the last item with
                // status 0 as a make-up claim; failing both, the panel is hidden.
                val beanItem = it.firstOrNull { item -> item.status == 2 }
                // Set to visible on every update so that a panel hidden by an earlier list comes
                // back when a claimable item appears.
                findViewById<View>(R.id.ll_current_must).visibility = View.VISIBLE
                if (beanItem != null) {
                    findViewById<TextView>(R.id.tv_current_must).text = "领取${periodLabel(beanItem.filed)}补贴"
                    findViewById<View>(R.id.ll_current_must)
                        .clickNoRepeat {
                            // A zero point value routes the claim through a reward video and
                            // claims in its inValid callback; otherwise the claim is sent
                            // directly.
                            if (beanItem.point.toInt() == 0) {
                                startRewardVideo(
                                    true,
                                    inValid = {
                                        getViewModel().receiveReward(beanItem.type.toString())
                                    }
                                )
                            } else {
                                getViewModel().receiveReward(beanItem.type.toString())
                            }
                        }
                    val content =
                        "饭点时间：" + beanItem.startTime + "-" + beanItem.endTime
                    findViewById<TextView>(R.id.tv_current_lunch_time_must).text = content

                } else {
                    val beanItem = it.lastOrNull { item -> item.status == 0 }
                    if (beanItem != null) {
                        findViewById<TextView>(R.id.tv_current_must).text =
                            "补签领取${periodLabel(beanItem.filed)}补贴"
                        findViewById<View>(R.id.ll_current_must)
                            .clickNoRepeat {
                                // The make-up claim is sent only from the onReward callback.
                                startRewardVideo(
                                    true,
                                    onReward = {
                                        getViewModel().receiveReward(beanItem.type.toString())
                                    }
                                )
                            }
                    } else {
                        findViewById<View>(R.id.ll_current_must).visibility = View.GONE
                    }
                }
                // The countdown targets the first item with status 3; without one, it targets
                // 05:00 the next day and shows a fixed time range.
                val beanItemNext = it.firstOrNull { item -> item.status == 3 }
                if (beanItemNext != null) {
                    val filed = beanItemNext.filed
                    startCountdown(secondsUntilPeriod(filed), filed)
                    val tvTime = findViewById<TextView>(R.id.tv_current_lunch_time_must)
                    // The text is filled only when empty, so a range already written for a status
                    // 2 item, in this update or an earlier one, is kept.
                    if (tvTime.text.isEmpty()) {
                        tvTime.text =
                            "饭点时间：" + beanItemNext.startTime + "-" + beanItemNext.endTime
                    }
                } else {
                    startCountdown(secondsUntilMorning(), "morning")
                    findViewById<TextView>(R.id.tv_current_lunch_time_must).text =
                        "饭点时间：05:00-09:00"
                }
            }
        }

        // Only non-null values replace rewardBean, so a null update keeps the last server time.
        getViewModel().lunchRewardData.observe(this,) {
            it?.let {
                rewardBean = it
            }
        }
    }

    override fun initView() {
        val topView = R.id.top_view_must
        // The top view serves as the spacer for both the status bar and the title bar, and the
        // status bar font is dark when isDarkMode() returns true.
        ImmersionBar.with(this).statusBarView(topView).titleBar(topView).statusBarDarkFont(isDarkMode()).init()
        bindClickListeners()
        // The list request waits until getLunchRewardTime reports true, so the first list render
        // follows the reward time request.
        getViewModel().getLunchRewardTime{
            if (it){
                getViewModel().getLunchTimeList()
            }
        }
    }

    override fun loadData() {

    }
}
