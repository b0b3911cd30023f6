/*
 * Shows a sleep-subsidy screen driven by the view model's sleep reward state. Each state update
 * starts a per-second clock from the server time and sets the button by status: claimable, waiting
 * for 20:00 today, or already claimed and waiting for 20:00 tomorrow. A claimable tap plays a
 * reward video, posts the claim on an IO coroutine and shows a single or double gold dialog on the
 * main thread. Finished timers request the state again, and dialog results go to
 * RewardListenerHolder's current listener.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.dialog.RewardDialogs
import com.jallenia.tools.model.SleepRewardBean
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.ViewClickUtil
import com.jallenia.tools.vm.SleepTimeViewModel
import com.drake.interval.Interval
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RewardListenerHolder
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SleepTimeActivity : BaseLibActivity<SleepTimeViewModel>() {

    companion object Launcher {
        /**
         * 启动 SleepTimeActivity
         * @param context 上下文
         * @param showAd 写入 Intent 的 showAd 值
         * @param darkID 写入 Intent 的 darkID 值
         */
        fun startActivity(
            context: Context,
            showAd: Boolean,
            darkID: Boolean,
        ) {
            // Explicit intent that carries the two booleans as extras under the keys showAd and
            // darkID.
            val intent = Intent(context, SleepTimeActivity::class.java)
            intent.putExtra("showAd", showAd)
            intent.putExtra("darkID", darkID)
            intent.addFlags(0)

            context.startActivity(intent)
        }
    }

    /**
     * Cached latest state, read by the two secondsUntil helpers for the server time. A null cache
     * makes them use 0 ms as both origin and base.
     */
    private var sleepRewardBean: SleepRewardBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sleep_time
    }

    override fun initDataObserver() {
        // A null emission is ignored. Otherwise the plain gold dialog is shown, with close and
        // receive forwarded to whatever listener RewardListenerHolder holds at click time.
        getViewModel().redPacketCoinData.observe(this) {
            it?.let { data ->
                RewardDialogs.createGetGoldDialog(
                    activity = this,
                    getGold = data.receivePoint.toString(),
                    currentGold = data.point.toString(),
                    currentMoney = data.money.toString(),
                    onWithdraw = {
                        RewardListenerHolder.currentListener()?.onClose()
                    },
                    onReward = {
                        RewardListenerHolder.currentListener()?.onReceived(
                            goldCount = data.receivePoint.toString(),
                            totalGoldCount = data.point.toString(),
                            contentDesc = data.money.toString()
                        )
                    }
                )
            }
        }
        getViewModel().sleepRewardData.observe(this) {
            // Must be assigned before the when block below, because the countdown helpers read
            // systemTime from this field rather than from the parameter.
            sleepRewardBean = it
            startCurrentTimeUpdate(it?.systemTime ?: 0L)
            // A null state or any status other than 2 or 0 falls into the claimed branch.
            when (it?.status) {
                2 -> {
                    findViewById<View>(R.id.ll_next_must).isSelected = true
                    findViewById<View>(R.id.ll_next_must).setOnClickListener {
                        // A tap first runs the reward video. The claim request is only sent from
                        // its reward callback, so closing the video without reward sends nothing.
                        startRewardVideo(true, onReward = {
                            receiveReward()
                        })
                    }
                    findViewById<View>(R.id.iv_ad_must).isVisible = true

                    findViewById<TextView>(R.id.tv_next_must).text = "领取睡觉补贴"
                }
                0 -> {
                    findViewById<View>(R.id.ll_next_must).isSelected = false
                    findViewById<View>(R.id.iv_ad_must).isVisible = false

                    // Example: server time 18:30:00 gives 5400 seconds, shown as 01:30:00.
                    startRewardCountdown(secondsUntilEightPm())
                }
                else -> {
                    findViewById<View>(R.id.ll_next_must).isSelected = false
                    findViewById<View>(R.id.iv_ad_must).isVisible = false

                    findViewById<TextView>(R.id.tv_next_must).text = "已领取"
                    // Example: server time 21:00:00 gives 23 hours, that is 82800 seconds.
                    startRewardCountdown(secondsUntilTomorrowEightPm())
                }
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarView(R.id.top_view_must)
            .titleBar(R.id.top_view_must)
            .statusBarDarkFont(isDarkMode())
            .init()

        bindClickListeners()

        // Starts the request whose result reaches the sleepRewardData observer, which sets the
        // whole screen state.
        getViewModel().getSleepTime()
    }

    override fun getViewModelClass() = SleepTimeViewModel::class.java

    override fun loadData() {

    }


    private fun bindClickListeners(){
        ViewClickUtil.click(findViewById(R.id.tv_rule_must), action = {
            RewardDialogs.createSleepRuleDialog(this)
        })

        ViewClickUtil.click(findViewById(R.id.iv_back_must), action = {
            finish()
        })
    }

    private fun receiveReward() {
        // The request runs off the main thread. Only the dialog building is moved back to Main.
        launch(Dispatchers.IO) {
            runCatching {
                apiLib.addEatInfo(hashMapOf("type" to "0"))
            }.onSuccess {
                val response = it
                // Any code other than 200 shows the server message. A thrown exception shows the
                // generic network toast in onFailure instead.
                if (response.code == 200) {
                    withContext(Dispatchers.Main) {
                        // Only a value of exactly 1 offers doubling. On receive, it also refreshes
                        // the sleep state and asks for double gold with the returned secret.
                        if (response.data.accessDoublePoint == 1) {
                            RewardDialogs.createGetDoubleGoldDialog(
                                activity = this@SleepTimeActivity,
                                getGold = response.data.receivePoint.toString(),
                                currentGold = response.data.point.toString(),
                                currentMoney = response.data.money.toString(),
                                onWithdraw = {
                                    RewardListenerHolder.currentListener()?.onClose()
                                },
                                onReward = {
                                    RewardListenerHolder.currentListener()?.onReceived(
                                        goldCount = response.data.receivePoint.toString(),
                                        totalGoldCount = response.data.point.toString(),
                                        contentDesc = response.data.money.toString()
                                    )
                                    getViewModel().getSleepTime()
                                    getViewModel().getDoubleGold(response.data.doublePointSecret)
                                }
                            )
                        } else {
                            // Single-reward path: on receive it refreshes the sleep state so the
                            // screen switches to the claimed countdown.
                            RewardDialogs.createGetGoldDialog(
                                activity = this@SleepTimeActivity,
                                getGold = response.data.receivePoint.toString(),
                                currentGold = response.data.point.toString(),
                                currentMoney = response.data.money.toString(),
                                onWithdraw = {
                                    RewardListenerHolder.currentListener()?.onClose()
                                },
                                onReward = {
                                    RewardListenerHolder.currentListener()?.onReceived(
                                        goldCount = response.data.receivePoint.toString(),
                                        totalGoldCount = response.data.point.toString(),
                                        contentDesc = response.data.money.toString()
                                    )
                                    getViewModel().getSleepTime()
                                },

                            )
                        }
                    }
                } else {
                    showToast(response.msg)
                }
            }.onFailure {
                showToast("当前网络异常，请稍后重试")
            }
        }
    }

    private fun startCurrentTimeUpdate(firstTime: Long) {
        // 以服务端时间为起点，每秒自增刷新当前时间
        val updateCalendar = Calendar.getInstance()
        // The clock is seeded from the server time, not the device clock, so the display follows
        // server time plus elapsed ticks.
        updateCalendar.timeInMillis = firstTime
        // End -1 with start at the server time makes this an open-ended ticker. The tick value
        // itself is unused; the calendar below keeps the time.
        Interval(
            -1,
            1,
            TimeUnit.SECONDS,
            firstTime
        )
            .life(this)
            .subscribe {
                // Advances before formatting, so the first shown value is the server time plus one
                // second.
                updateCalendar.timeInMillis += 1000
                // Calendar months are zero-based, hence the +1.
                findViewById<TextView>(R.id.tv_current_time_must).text =
                    String.format(
                        "现在是%s月%s日%02d:%02d:%02d",
                        updateCalendar.get(Calendar.MONTH) + 1,
                        updateCalendar.get(Calendar.DAY_OF_MONTH),
                        updateCalendar.get(Calendar.HOUR_OF_DAY),
                        updateCalendar.get(Calendar.MINUTE),
                        updateCalendar.get(Calendar.SECOND)
                    )
            }
            .finish {
                // When the ticker ends, the state is requested again, which restarts both timers
                // through the observer.
                getViewModel().getSleepTime()
            }
            .start()
    }

    private fun startRewardCountdown(totalSeconds: Long) {
        // Start above end, so the tick value counts down from totalSeconds toward 0 and is read as
        // the seconds left.
        Interval(
            0,
            1,
            TimeUnit.SECONDS,
            totalSeconds
        )
            .life(this)
            .subscribe {
                // Example: 3725 gives h=1, m=125/60=2, s=5, shown as 01:02:05.
                val h = it / 3600
                val m = (it % 3600) / 60
                val s = it % 60
                findViewById<TextView>(R.id.tv_next_must).text =
                    String.format("%02d:%02d:%02d后领取睡觉补贴", h, m, s)
            }
            .finish {
                // When the countdown reaches its end, the state is reloaded so the status can move
                // to claimable or waiting.
                getViewModel().getSleepTime()
            }
            .start()
    }

    private fun secondsUntilEightPm(): Long {
        // Moves the server timestamp to 20:00:00 on the same calendar day in the device time zone.
        // Milliseconds are kept, so they cancel in the difference.
        val cal = Calendar.getInstance().apply {
            timeInMillis = sleepRewardBean?.systemTime ?: 0L
            set(Calendar.HOUR_OF_DAY, 20)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val target = cal.timeInMillis
        // Integer division by 1000 truncates to whole seconds.
        return (target - (sleepRewardBean?.systemTime ?: 0L)) / 1000
    }

    private fun secondsUntilTomorrowEightPm(): Long {
        val cal = Calendar.getInstance().apply {
            timeInMillis = sleepRewardBean?.systemTime ?: 0L
            set(Calendar.HOUR_OF_DAY, 20)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            // Adding one day after setting 20:00 targets the next day's 20:00, whatever the
            // current hour.
            add(Calendar.DAY_OF_MONTH, 1)
        }
        val target = cal.timeInMillis
        return (target - (sleepRewardBean?.systemTime ?: 0L)) / 1000
    }

}
