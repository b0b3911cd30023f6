/*
 * Shows a month calendar and a traffic summary for the chosen day: that day's total Wi-Fi and
 * mobile data, each compared with the day before. Two time ranges are kept in fields. initView and
 * the calendar listener set them, and getData reads them, calls queryUsageMb once per network type
 * and range, and fills the text views. The companion object checks for and asks for
 * READ_PHONE_STATE and usage access. onResume needs both before it refreshes, and every date
 * selection asks for them. Views must be bound in initView before getData runs, because every
 * update goes through those nullable fields.
 */
package com.jallenia.tools.wifi.ui.fragment

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.PermissionTypeEnum
import com.jallenia.tools.util.PermissionDialogs
import com.jallenia.tools.util.clickNoRepeat
import com.jallenia.tools.wifi.bean.TrafficCalendarConfig
import com.jallenia.tools.wifi.ui.activity.TrafficClassroomActivity
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.DialogHelper

@RequiresApi(Build.VERSION_CODES.M)
class TrafficCalendarFragment : BaseFragment<BaseViewModel<*>>() {
    private var monthTv: TextView? = null
    private var yearTv: TextView? = null
    private var calendarView: CalendarView? = null
    private var adFrame: FrameLayout? = null
    private var phoneTimeTv: TextView? = null
    private var phoneTodayTv: TextView? = null
    private var phoneContrastAny: View? = null
    private var phoneContrastTv: TextView? = null
    private var wifiTimeTv: TextView? = null
    private var wifiTodayTv: TextView? = null
    private var wifiContrastAny: View? = null
    private var wifiContrastTv: TextView? = null
    private var classroomUnderstand1Any: View? = null
    private var classroomUnderstand2Any: View? = null
    private var classroomUnderstand3Any: View? = null

    /**
     * phoneStartTime/phoneEndTime hold the day before the shown day, and wifiStartTime/wifiEndTime
     * hold the shown day itself. Despite the names, each range is queried for both Wi-Fi and
     * mobile.
     */
    private var phoneStartTime: Long = 0
    private var phoneEndTime: Long = 0
    private var wifiStartTime: Long = 0
    private var wifiEndTime: Long = 0
    /**
     * Supplies the date pattern, the increase and decrease colours and backgrounds, and the
     * classroom settings read below.
     */
    private var config = TrafficCalendarConfig()

    override fun getLayoutId(): Int {
        return R.layout.fragment_traffic_calendar
    }

    override fun initView() {
        monthTv = view?.findViewById(R.id.must_month_tv)
        yearTv = view?.findViewById(R.id.must_year_tv)
        calendarView = view?.findViewById(R.id.must_calendar_view)
        adFrame = view?.findViewById(R.id.must_ad_fl)
        phoneTimeTv = view?.findViewById(R.id.must_traffic_record_phone_time_tv)
        phoneTodayTv = view?.findViewById(R.id.must_traffic_record_phone_today_tv)
        phoneContrastAny = view?.findViewById(R.id.must_traffic_record_phone_contrast_any)
        phoneContrastTv = view?.findViewById(R.id.must_traffic_record_phone_contrast_tv)
        wifiTimeTv = view?.findViewById(R.id.must_traffic_record_wifi_time_tv)
        wifiTodayTv = view?.findViewById(R.id.must_traffic_record_wifi_today_tv)
        wifiContrastAny = view?.findViewById(R.id.must_traffic_record_wifi_contrast_any)
        wifiContrastTv = view?.findViewById(R.id.must_traffic_record_wifi_contrast_tv)
        classroomUnderstand1Any = view?.findViewById(R.id.must_traffic_classroom_understand_1_any)
        classroomUnderstand2Any = view?.findViewById(R.id.must_traffic_classroom_understand_2_any)
        classroomUnderstand3Any = view?.findViewById(R.id.must_traffic_classroom_understand_3_any)

        adFrame?.let {
            loadBanner(it)
        }

        // 设置初始年月
        yearTv?.text = calendarView?.curYear.toString()
        monthTv?.text = calendarView?.curMonth.toString()

        // 初始化时间
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val todayDateStr = dateFormat.format(Date())
        // Formatting today's date and parsing it back drops the time of day and leaves local
        // midnight, e.g. 14:30 becomes 00:00 of the same date.
        val currentDate = dateFormat.parse(todayDateStr) ?: return
        // Yesterday runs from 86,400,000 ms before today's midnight to one second before it. Today
        // runs from midnight to the current instant.
        phoneStartTime = currentDate.time - 3600000 * 24
        phoneEndTime = currentDate.time - 1000
        wifiStartTime = currentDate.time
        wifiEndTime = System.currentTimeMillis()
        getData()

        calendarView?.let { calendar ->
            // 日期选择
            calendar.setOnCalendarSelectListener(object :
                CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendarDay: Calendar?) {

                }
                override fun onCalendarSelect(calendarDay: Calendar?, isClick: Boolean) {
                    // Starts the permission chain on every selection. The load below does not wait
                    // for it, and a failed query shows as 0.
                    requestUsageAccess(requireActivity())

                    if (calendarDay == null) return
                    // Month and day are not zero-padded, e.g. "2024-3-5", but SimpleDateFormat's
                    // numeric fields still parse this to local midnight. The library's
                    // timeInMillis is used only if parse gives null.
                    val selectedTimestamp = dateFormat.parse("${calendarDay.year}-${calendarDay.month}-${calendarDay.day}")?.time ?: calendarDay.timeInMillis
                    phoneStartTime = selectedTimestamp - 3600000 * 24
                    phoneEndTime = selectedTimestamp - 1000
                    wifiStartTime = selectedTimestamp
                    // The current day ends now. Any other day ends one second before the next
                    // midnight: 3,600,000 + 82,800,000 - 1,000 = 86,399,000 ms after its start.
                    wifiEndTime = if (calendarDay.isCurrentDay) {
                        System.currentTimeMillis()
                    } else {
                        selectedTimestamp + 3600000 + 23 * 60 * 60 * 1000 - 1000
                    }
                    getData()
                }

            })

            // 月份变化
            calendar.setOnMonthChangeListener { year, month ->
                updateYearMonth(year, month)
            }
        }

        // The three entries open TrafficClassroomActivity with index 0, 1 or 2, and all pass the
        // same layout, background and text colour from config.
        classroomUnderstand1Any?.clickNoRepeat {
            TrafficClassroomActivity.startActivity(requireActivity(), 0,
                config.classroomLayout,
                config.classroomBackground,
                config.classroomTextColor
            )
        }

        classroomUnderstand2Any?.clickNoRepeat {
            TrafficClassroomActivity.startActivity(requireActivity(), 1,
                config.classroomLayout,
                config.classroomBackground,
                config.classroomTextColor
            )
        }

        classroomUnderstand3Any?.clickNoRepeat {
            TrafficClassroomActivity.startActivity(requireActivity(), 2,
                config.classroomLayout,
                config.classroomBackground,
                config.classroomTextColor
            )
        }
    }

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        // Sets the status bar font from isDark() each time the fragment becomes visible.
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()

        // 权限判断
        if(XXPermissions.isGranted(requireContext(), Manifest.permission.READ_PHONE_STATE)
            && TrafficPermissionHelper.hasUsageAccess(requireContext())
        ) {
            // Reloads with whatever ranges are stored, so coming back from the settings screen
            // redraws the last selected day.
            getData()
        }
    }

    private fun getData() {
        // 准备UI布局 计算并展示数据
        phoneContrastTv?.text = ""
        wifiContrastTv?.text = ""
        val sdf = SimpleDateFormat(config.datePattern, Locale.getDefault())
        val phoneWifiPastData = queryUsageMb(ConnectivityManager.TYPE_WIFI, phoneStartTime, phoneEndTime)
        val phoneMobilePastData = queryUsageMb(ConnectivityManager.TYPE_MOBILE, phoneStartTime, phoneEndTime)
        val phoneWifiCurData = queryUsageMb(ConnectivityManager.TYPE_WIFI, wifiStartTime, wifiEndTime)
        val phoneMobileCurData = queryUsageMb(ConnectivityManager.TYPE_MOBILE, wifiStartTime, wifiEndTime)
        // Each difference is the shown day's total minus the previous day's total for the same
        // network, e.g. 150.50 MB today and 100.25 MB yesterday gives 50.25, shown as "+50.25MB".
        val wifiContrast = phoneWifiCurData - phoneWifiPastData
        val phoneContrast = phoneMobileCurData - phoneMobilePastData
        // Both labels show the start of the shown day, formatted with config.datePattern.
        phoneTimeTv?.text = sdf.format(wifiStartTime)
        wifiTimeTv?.text = sdf.format(wifiStartTime)
        phoneTodayTv?.text = formatTraffic(phoneMobileCurData)
        // Only a difference above zero gets a "+" and the increase colours. Zero and negative
        // values use the decrease colours, and a negative value gets its minus sign from
        // formatTraffic.
        if (phoneContrast > 0) {
            phoneContrastTv?.append("+")
            phoneContrastTv?.setTextColor(config.increaseColor)
            phoneContrastAny?.setBackgroundResource(config.increaseBackground)
        } else {
            phoneContrastTv?.setTextColor(config.decreaseColor)
            phoneContrastAny?.setBackgroundResource(config.decreaseBackground)
        }
        phoneContrastTv?.append(formatTraffic(phoneContrast))

        wifiTodayTv?.text = formatTraffic(phoneWifiCurData)
        if (wifiContrast > 0) {
            wifiContrastTv?.append("+")
            wifiContrastTv?.setTextColor(config.increaseColor)
            wifiContrastAny?.setBackgroundResource(config.increaseBackground)
        } else {
            wifiContrastTv?.setTextColor(config.decreaseColor)
            wifiContrastAny?.setBackgroundResource(config.decreaseBackground)
        }
        wifiContrastTv?.append(formatTraffic(wifiContrast))
    }

    private fun queryUsageMb(networkType: Int, startTime: Long, endTime: Long): Float {
        val networkStatsManager =
            requireContext().getSystemService(Context.NETWORK_STATS_SERVICE) as? NetworkStatsManager ?: return 0f
        val bucket: NetworkStats.Bucket = try {
            // Asks for a device-wide summary for the network type. Any exception from the query is
            // printed and turned into 0, so the views still get a number.
            networkStatsManager.querySummaryForDevice(networkType, "", startTime, endTime)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0f
        }
        // Sent plus received bytes divided by 1,048,576, e.g. 1,572,864 bytes gives 1.5, which is
        // then rounded to 1.50.
        val useMb = (bucket.txBytes + bucket.rxBytes).toFloat() / (1024 * 1024)
        // 固定小数点格式，保证能解析回浮点数
        return String.format(Locale.US, "%.2f", useMb).toFloat()
    }

    private fun formatTraffic(mb: Float): String {
        // The sign is ignored when picking the unit, so negative differences switch to GB too:
        // 2048 gives "2.00GB", -1536 gives "-1.50GB", and 512.3 gives "512.30MB". This uses the
        // default locale, unlike queryUsageMb, so the decimal separator may differ.
        return if (Math.abs(mb) >= 1024) {
            String.format("%.2f", mb / 1024) + "GB"
        } else {
            String.format("%.2f", mb) + "MB"
        }
    }

    /**
     * Called by the month change listener to keep the header in step with the page the calendar
     * shows.
     */
    private fun updateYearMonth(year: Int, month: Int) {
        yearTv?.text = year.toString()
        monthTv?.text = month.toString()
    }

    /**
     * onResume and the date listener call these members without a qualifier.
     */
    companion object TrafficPermissionHelper {
        fun hasUsageAccess(context: Context): Boolean {
            // Below API 23 there is no usage-access check, so access counts as granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return true
            }
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(),
                context.packageName
            )
            // Only MODE_ALLOWED counts. Any other mode for this uid and package returns false.
            return mode == AppOpsManager.MODE_ALLOWED
        }

        fun requestUsageAccess(activity: FragmentActivity) {
            // Works in two steps. It asks for READ_PHONE_STATE first and shows a tip dialog during
            // the system request. Usage access is checked only once that permission is held.
            if (!XXPermissions.isGranted(activity, Manifest.permission.READ_PHONE_STATE)) {
                val dialog = PermissionDialogs.showPermissionTip(
                    activity, PermissionTypeEnum.PHONE_STATUS
                )
                XXPermissions.with(activity)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            dialog?.dismiss()
                            // Calling itself again goes straight to the usage-access branch, now
                            // that the phone permission is held.
                            requestUsageAccess(activity)
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // A denial only closes the tip; the next date selection asks again.
                            dialog?.dismiss()
                        }
                    })
            } else if (!hasUsageAccess(activity)) {
                // Usage access is granted in system settings, not by a runtime prompt, so the
                // guide dialog's action opens that screen. When both are already held, nothing
                // happens.
                DialogHelper.showSettingGuide(activity) {
                    val intent = Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    activity.startActivity(intent)
                }
            }
        }
    }

}
