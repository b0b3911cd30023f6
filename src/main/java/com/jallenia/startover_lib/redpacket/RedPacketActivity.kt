/*
 * Shows a seven-day sign-in red packet page with seven day slots, a cash total and a progress bar
 * toward 100, a reward history list, a marquee of fixed entries, and a button that grants up to
 * ten rewards per day. All state is read from and written to RedPacketDataManager. refreshUi pulls
 * the sign list, total and history from it and redraws every widget, and showSignAward is the only
 * path here that records a reward before calling refreshUi. Rewards start from the first onResume,
 * the reward-video button, and the withdrawal, leave and award dialog callbacks. On the seventh
 * day a main-looper Handler redraws an expiry countdown once a second.
 */
package com.jallenia.startover_lib.redpacket

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.base.StartoverBaseActivity
import com.jallenia.startover_lib.redpacket.dialog.LeaveDialog
import com.jallenia.startover_lib.redpacket.dialog.SignAwardDialog
import com.jallenia.startover_lib.redpacket.dialog.WithdrawalDialog
import com.jallenia.startover_lib.repository.bean.RedPacketMarqueeModel
import com.jallenia.startover_lib.repository.bean.RewardHistoryModel
import com.jallenia.startover_lib.repository.bean.SignBean
import com.jallenia.startover_lib.taskchain.TaskType
import com.gyf.immersionbar.ImmersionBar
import com.stx.xmarqueeview.XMarqueeView
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlin.math.min
import unnamed.AppConfigHolder
import unnamed.AppLogger
import unnamed.TaskChainHelper

/**
 * Every way this screen closes goes through finish, so the red packet task is reported complete
 * whether the user leaves by back press, the back button or the system.
 */
class RedPacketActivity : StartoverBaseActivity() {

    // 红包数据集合
    private var rewardHistory: MutableList<RewardHistoryModel> = ArrayList()

    /**
     * Created in onCreate, so it must not be touched before setContentView has run; refreshUi
     * replaces its rows with the stored history each time.
     */
    private lateinit var adapter: RewardHistoryAdapter
    /**
     * Epoch millis of today's sign entry, set only when that entry is day 7; the countdown
     * compares this date with RedPacketDataManager's today on every tick.
     */
    private var signDeadline: Long = 0
    // 跑马灯数据源
    private val marqueeItems: MutableList<RedPacketMarqueeModel> = mutableListOf(
        RedPacketMarqueeModel(R.drawable.ic_head, "下雨不打伞轻松提现了", "5天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_1, "紫苏田螺轻松提现了", "7天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_2, "cf火麒麟轻松提现了", "8天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_3, "怒焰暴龙兽轻松提现了", "9天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_4, "和和气气轻松提现了", "10天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_5, "平安是福轻松提现了", "10天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_6, "猪八戒轻松提现了", "10天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_7, "常住民轻松提现了", "5天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_8, "熬夜冠军轻松提现了", "7天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_9, "倒霉熊轻松提现了", "8天前"),
        RedPacketMarqueeModel(R.drawable.ic_random_10, "抬头45°轻松提现了", "31分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_11, "西洲轻松提现了", "33分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_12, "意中人轻松提现了", "47分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_13, "帅的被人砍轻松提现了", "45分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_14, "独立日轻松提现了", "16分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_15, "独立的猫轻松提现了", "24分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_16, "幸福一辈子轻松提现了", "35分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_17, "聪慧轻松提现了", "30分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_18, "体贴温柔轻松提现了", "29分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_19, "瓜子轻松提现了", "25分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_20, "定义的风轻松提现了", "54分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_21, "美腻仙女轻松提现了", "55分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_22, "一眼万年轻松提现了", "59分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_23, "枫叶轻松提现了", "55分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_24, "冷轻松提现了", "15分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_25, "金东轻松提现了", "44分钟前"),
        RedPacketMarqueeModel(R.drawable.ic_random_26, "好吃鬼轻松提现了", "12分钟前")
    )

    /**
     * Message code 110 drives the expiry countdown, and returning false has no further effect
     * because this Handler does not override handleMessage.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        if (msg.what == 110) {
            val calendar = RedPacketDataManager.getCalendarToday()

            val now = Calendar.getInstance()

            // Each remaining amount is computed from the current field, not as a true difference.
            // At 22:30:15.200 this gives hours 1, minutes 30, seconds 45 and millis 800; a field
            // at zero gives 60 or 1000, which add() carries into the next unit.
            val hours = Math.max(23 - now.get(Calendar.HOUR_OF_DAY), 0)
            val minutes = Math.max(60 - now.get(Calendar.MINUTE), 0)
            val seconds = Math.max(60 - now.get(Calendar.SECOND), 0)
            val millis = Math.max(1000 - now.get(Calendar.MILLISECOND), 0)

            // Encodes those remaining amounts as a time of day on today's date, starting from
            // midnight; in the example above the result is today at 01:30:45.800, and its millis
            // go to formatRemaining.
            val endTime = Calendar.getInstance().apply {
                this.clear()
                this.set(
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0
                )
                this.add(
                    Calendar.HOUR,
                    hours
                )
                this.add(
                    Calendar.MINUTE,
                    minutes
                )
                this.add(
                    Calendar.SECOND,
                    seconds
                )
                this.add(
                    Calendar.MILLISECOND,
                    millis
                )
            }

            AppLogger.print("当前倒计时：$hours:$minutes:$seconds:$millis")


            val startCalendar = Calendar.getInstance().apply {
                this.time = Date(signDeadline)
            }

            // The countdown continues only while the stored day-7 date falls on the same calendar
            // day as the manager's today; once the day changes, the text switches to the expired
            // message and no further tick is scheduled.
            if (startCalendar[Calendar.YEAR] == calendar[Calendar.YEAR]
                && startCalendar[Calendar.MONTH] == calendar[Calendar.MONTH]
                && startCalendar[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH]
            ) {
                findViewById<TextView>(R.id.tv_time_up_must_tv)?.text =
                    String.format("%s后现金失效", RewardTimeUtil.formatRemaining(endTime.timeInMillis))

                // Self-rescheduling loop: each tick posts the next one a second later, so the loop
                // ends only through the else branch or onDestroy.
                scheduleCountdown()
            } else {
                findViewById<TextView>(R.id.tv_time_up_must_tv)?.text = "现金已失效"
            }
        }
        false
    })

    /**
     * 初始化红包数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 优先使用配置的布局，未配置时使用默认布局
        val layoutResId = AppConfigHolder.renderer
            .getLayoutId()?.takeIf {
                it != 0
            } ?: R.layout.activity_red_packet


        setContentView(layoutResId)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        findViewById<XMarqueeView>(R.id.marquee_must_xmv)?.apply {
            setAdapter(RedPacketMarqueeAdapter(this@RedPacketActivity, marqueeItems))
        }
        adapter = RewardHistoryAdapter(rewardHistory)
        findViewById<RecyclerView>(R.id.history_must_rcv)?.apply {
            this.adapter = this@RedPacketActivity.adapter
        }

        // Listeners are attached after the adapter exists, because a reward click leads to
        // showSignAward, which calls refreshUi and therefore adapter.setList.
        initListener()
    }

    /**
     * 当红包页面销毁的时候移出倒计时
     */
    override fun onDestroy() {
        // Drops the pending tick so the countdown stops touching views after destruction.
        handler.removeMessages(110)
        super.onDestroy()
    }

    /**
     * 界面展示后刷新UI
     */
    override fun onResume() {
        super.onResume()
        // Redraws on every resume, so changes made on the rules page or by dialogs appear on
        // return.
        refreshUi()

        val signList = RedPacketDataManager.getSignList()

        // 注意这里 要录入今日的签到状态
        if (!bShow) {
            bShow = true
            val sign = RedPacketDataManager.findSignByDate(signList)

            // 今日签到次数未满十次时，发放奖励并显示弹窗
            if (sign != null && sign.signCount < 10) {
                showSignAward()
            }
        }
    }

    /**
     * Guards the one-time automatic award in onResume.
     */
    private var bShow = false

    /**
     * 更新倒计时
     */
    private fun scheduleCountdown() {
        handler.sendMessageDelayed(handler.obtainMessage(110), 1000L)
    }

    /**
     * 更新当前界面
     */
    private fun refreshUi() {
        // Order matters for num_must_tv: updateRewardButtons writes "×n" there, and the block
        // below then overwrites it with "× n" or " × 10".
        updateExpireText()
        updateSignStates()
        updateProgress()
        updateRewardButtons()

        findViewById<TextView>(R.id.money_must_tv)?.text =
            RedPacketDataManager.formatAmount(RedPacketDataManager.getTotalAwardSize())
        adapter.setList(RedPacketDataManager.getRewardHistory())
        val signList = RedPacketDataManager.getSignList()
        if (signList.isNotEmpty()) {
            val sign = RedPacketDataManager.findSignByDate(signList)
            if (sign != null) {
                val txt = findViewById<TextView>(R.id.num_must_tv)
                if (txt != null) {
                    // Shows how many rewards remain today; a signCount of 3 gives "× 7". With no
                    // entry for today, the full ten is shown.
                    txt.text = "× ${10 - RedPacketDataManager.findSignByDate(signList)!!.signCount}"
                }
            } else {
                findViewById<TextView>(R.id.num_must_tv)?.text = " × 10"
            }
        } else {
            findViewById<TextView>(R.id.num_must_tv)?.text = " × 10"
        }
    }

    /**
     * 按签到列表逐天刷新红包状态
     */
    private fun updateSignStates() {
        // Applied once per sign entry, so a slot whose day has no entry keeps whatever state the
        // layout or an earlier pass gave it.
        for (sign in RedPacketDataManager.getSignList()) {
            applySignState(sign)
        }
    }

    /**
     * 签到状态刷新，切图
     */
    private fun applySignState(sing: SignBean) {
        // A signed day gets the selected background, the collected image and the signed label. An
        // unsigned day only loses the selection, and its image and label are left unchanged.
        if (sing.isSign) {

            when (sing.indexDate) {
                1 -> {
                    findViewById<View>(R.id.bg_packet_1_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_1_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_1_must_tv)?.text = "已签"
                }

                2 -> {
                    findViewById<View>(R.id.bg_packet_2_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_2_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_2_must_tv)?.text = "已签"
                }

                3 -> {
                    findViewById<View>(R.id.bg_packet_3_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_3_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_3_must_tv)?.text = "已签"
                }

                4 -> {
                    findViewById<View>(R.id.bg_packet_4_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_4_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_4_must_tv)?.text = "已签"
                }

                5 -> {
                    findViewById<View>(R.id.bg_packet_5_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_5_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_5_must_tv)?.text = "已签"
                }

                6 -> {
                    findViewById<View>(R.id.bg_packet_6_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_6_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_6_must_tv)?.text = "已签"
                }

                7 -> {
                    findViewById<View>(R.id.bg_packet_7_must_any)?.isSelected = true
                    findViewById<ImageView>(R.id.packet_7_must_iv)?.setImageResource(R.drawable.ic_packet_got)
                    findViewById<TextView>(R.id.status_7_must_tv)?.text = "已签"
                }
            }
        } else {
            when (sing.indexDate) {
                1 -> findViewById<View>(R.id.bg_packet_1_must_any)?.isSelected = false
                2 -> findViewById<View>(R.id.bg_packet_2_must_any)?.isSelected = false
                3 -> findViewById<View>(R.id.bg_packet_3_must_any)?.isSelected = false
                4 -> findViewById<View>(R.id.bg_packet_4_must_any)?.isSelected = false
                5 -> findViewById<View>(R.id.bg_packet_5_must_any)?.isSelected = false
                6 -> findViewById<View>(R.id.bg_packet_6_must_any)?.isSelected = false
                7 -> findViewById<View>(R.id.bg_packet_7_must_any)?.isSelected = false
            }
        }

        // Builds today's local midnight, because entries count as today only when their stored
        // date equals this instant exactly.
        val nullDate = Calendar.getInstance()
        val date = Calendar.getInstance()
        date.clear()
        date.set(
            nullDate[Calendar.YEAR],
            nullDate[Calendar.MONTH],
            nullDate[Calendar.DAY_OF_MONTH],
            0,
            0,
            0
        )

        val isToday = sing.date == date.time.time

        val isSign = sing.isSign
        val busDate = sing.indexDate

        // The root view is reached through the day-7 background, so the renderer is skipped
        // entirely for layouts without that view; it is called once per entry with that day's
        // index.
        findViewById<View>(R.id.bg_packet_7_must_any)?.let {
            AppConfigHolder.renderer.renderPacket(
                it.rootView,
                busDate,
                isToday,
                isSign
            )
        }
    }

    /**
     * 更新提现进度
     */
    private fun updateProgress() {
        val totalSize = RedPacketDataManager.getTotalAwardSize()
        // The total is truncated to an int for the bar, so 87.5 shows 87 while the text below
        // reports formatAmount(12.5) still missing.
        findViewById<ProgressBar>(R.id.pb_must_pb)?.progress = totalSize.toInt()


        findViewById<TextView>(R.id.lack_money_must_tv)?.text =
            "仅差${RedPacketDataManager.formatAmount(100 - totalSize)}即可提现！"
    }

    /**
     * 刷新红包按钮状态
     */
    private fun updateRewardButtons() {
        val signList = RedPacketDataManager.getSignList()
        val signByDate = RedPacketDataManager.findSignByDate(signList)
        if (signByDate != null) {
            // min caps the count at ten, so the check below is true exactly when ten or more
            // rewards were taken today.
            val totalSize = min(signByDate.signCount, 10)
            if (totalSize >= 10) {
                findViewById<View>(R.id.reward_gray_must_any)?.visibility = View.VISIBLE
                // isInvisible hides the active button and the counter while keeping their layout
                // space, so the grey button can take their place without shifting the page.
                findViewById<View>(R.id.ll_reward_must_any)?.isInvisible = true
                findViewById<View>(R.id.num_must_tv)?.isInvisible = true

                findViewById<View>(R.id.reward_gray_must_any)?.setOnClickListener { v ->
                    showTodayUnavailable(v)
                }
            } else {
                findViewById<TextView>(R.id.num_must_tv)?.text = "×${10 - signByDate.signCount}"
            }
        }
    }

    /**
     * 更新失效时间
     */
    private fun updateExpireText() {
        val signList = RedPacketDataManager.getSignList()
        val sign = RedPacketDataManager.findSignByDate(signList)
        if (sign != null) {
            // Only the last day gets a live countdown. Earlier days show whole days left, so day 3
            // shows "4天后现金失效".
            if (sign.indexDate == 7) {
                signDeadline = sign.date
                // Starts the tick loop at once; each later refreshUi on day 7 posts another
                // immediate tick.
                handler.sendEmptyMessage(110)
            } else {
                val leftDays = 7 - sign.indexDate
                findViewById<TextView>(R.id.tv_time_up_must_tv)?.apply {
                    this.text = String.format("%s天后现金失效", leftDays)
                }
            }
        } else {
            // With no entry for today, the seven-day window is treated as over.
            findViewById<TextView>(R.id.tv_time_up_must_tv)?.text = "签到时间已过期"
        }
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        findViewById<View>(R.id.bt_back_must_any)?.setOnClickListener {
            handleBackClick(
                it
            )
        }
        findViewById<View>(R.id.rule_must_any)?.setOnClickListener {
            openRules(
                it
            )
        }
        findViewById<View>(R.id.ll_reward_must_any)?.apply {
            // Registered through clickDelay with 2000 rather than setOnClickListener. The award is
            // granted only from the onReward callback of the rewarded video.
            clickDelay(2000) {
                this@RedPacketActivity.startRewardVideoAD(
                    preloadFirst = true,
                    onReward = {
                            showSignAward()
                    })
            }
        }

        findViewById<View>(R.id.deposit_must_any)?.setOnClickListener {
            openWithdrawal(
                it
            )
        }

    }

    private fun showTodayUnavailable(v: View) {
        Toast.makeText(this, "当天赚钱机会已经用光咯~", Toast.LENGTH_SHORT).show()
    }

    private fun handleBackClick(v: View) {
        onBackPressed()
    }

    private fun openRules(v: View) {
        val intent = Intent(this@RedPacketActivity, RedPacketRuleActivity::class.java)
        startActivity(
            intent
        )
    }

    private fun openWithdrawal(v: View?) {
        val signList = RedPacketDataManager.getSignList()
        var rewardGold = 0.0
        var currentProgress = 0.0
        var remainingProgress = 0.0

        val todaySign = RedPacketDataManager.findSignByDate(signList)
        if (todaySign != null) {
            // Only previews the amount and does not record it. A zero amount or a full day resets
            // the reward to 0 and leaves both progress values at 0.
            rewardGold = RedPacketDataManager.calcRandomReward(signList)

            if (rewardGold != 0.0 && todaySign.signCount < 10) {
                // Progress here is today's entry's awardSize, not the sum of all days used in
                // showSignAward.
                currentProgress = todaySign.awardSize
                remainingProgress = 100 - currentProgress
            } else {
                rewardGold = 0.0
            }
        }

        // Accepting in the withdrawal dialog runs the same grant path as the reward button.
        WithdrawalDialog.show4(this, rewardGold, currentProgress, remainingProgress) {
                showSignAward()
        }
    }

    override fun finish() {
        TaskChainHelper.complete(TaskType.RED_PACKET)

        super.finish()
    }

    /**
     * 返回时如果今日签到未满十次，弹出挽留弹窗
     */
    override fun onBackPressed() {
        val todaySign = RedPacketDataManager.findSignByDate(RedPacketDataManager.getSignList())

        if (todaySign != null) {
            // While today still has rewards left, back shows the leave dialog with a previewed
            // amount instead of closing; the return keeps the screen open.
            if (10 > todaySign.signCount) {
                val signList = RedPacketDataManager.getSignList()
                var rewardGold = 0.0
                var currentProgress = 0.0
                var remainingProgress = 0.0

                val todaySign = RedPacketDataManager.findSignByDate(signList)
                if (todaySign != null) {
                    rewardGold = RedPacketDataManager.calcRandomReward(signList)
                    if (rewardGold != 0.0 && todaySign.signCount < 10) {
                        currentProgress = todaySign.awardSize
                        remainingProgress = 100 - currentProgress
                    } else {
                        rewardGold = 0.0
                    }
                }

                LeaveDialog.show(
                    this,
                    rewardGold,
                    currentProgress,
                    remainingProgress
                ) { showSignAward() }
                return
            }
            // With ten rewards taken today, or no entry for today, back behaves normally and ends
            // in finish.
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 显示签到领取奖励面板
     */
    internal fun showSignAward() {
        val sign = RedPacketDataManager.findSignByDate(RedPacketDataManager.getSignList())

        // 今日已签满十次则不再发放
        if (sign != null && sign.signCount == 10) {
            return
        }
        val signList = RedPacketDataManager.getSignList()
        var rewardGold = 0.0
        var currentProgress = 0.0
        var remainingProgress = 0.0

        val todaySign = RedPacketDataManager.findSignByDate(signList)
        if (todaySign != null) {
            rewardGold = RedPacketDataManager.calcRandomReward(signList)

            if (rewardGold != 0.0 && todaySign.signCount < 10) {
                // Records the amount for today through the manager; progress is then the sum of
                // awardSize over every entry in this same list.
                RedPacketDataManager.signToday(rewardGold, todaySign, signList)

                currentProgress += signList.sumOf { it.awardSize }
                remainingProgress = 100 - currentProgress
            } else {
                rewardGold = 0.0
            }
        }

        var list = RedPacketDataManager.getRewardHistory()
        // A null history from the manager is replaced by a new list, so the save below always gets
        // a list.
        if (list == null) {
            list = ArrayList<RewardHistoryModel>()
        }
        // Both branches append the same entry. A row is added even when rewardGold was reset to 0,
        // and the amount is floored to two places, so 0.5678 is stored as 0.56.
        if (list.isEmpty()) {
            list.add(
                RewardHistoryModel(
                    RewardTimeUtil.currentTime(),
                    BigDecimal(rewardGold).setScale(2, BigDecimal.ROUND_FLOOR).toDouble()
                )
            )
        } else {
            list.add(
                RewardHistoryModel(
                    RewardTimeUtil.currentTime(),
                    BigDecimal(rewardGold).setScale(2, BigDecimal.ROUND_FLOOR).toDouble()
                )
            )
        }
        // The history must be saved before refreshUi, because refreshUi reloads the adapter from
        // the manager, not from this local list.
        RedPacketDataManager.saveRewardHistory(list)

        refreshUi()


        // The dialog's callback calls this method again, so rewards can be chained until today's
        // count reaches ten and the early return stops the chain.
        SignAwardDialog.show(this, rewardGold, currentProgress, remainingProgress) {
            showSignAward()
        }
    }
}
