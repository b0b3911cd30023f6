/*
 * Estimates dates a number of days before and after now. When the view is set up, three labels
 * show today's date in the chosen pattern. Each of the two number inputs gets a TextWatcher. On
 * every edit, the watcher turns the typed day count into a date and writes it to its label. Each
 * watcher keeps a reference to the fragment, so it reads pattern and calls formatCurrentDate each
 * time the text changes.
 */
package com.jallenia.tools.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Describe: 推算时间
 */
class DataCountFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        /**
         * The bundle gets only the non-null arguments, so the default pattern stays in place when
         * no timePattern is passed.
         */
        fun newInstance(@LayoutRes layoutResID: Int? = null, timePattern: String? = null): DataCountFragment {
            val fragment = DataCountFragment()
            val args = Bundle()
            if (layoutResID != null) {
                args.putInt("layoutResID", layoutResID)
            }
            if (timePattern != null) {
                args.putString("timePattern", timePattern)
            }
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * This is the default pattern. SimpleDateFormat copies non-letter characters as literal text,
     * and E adds the day of the week.
     */
    private var pattern: String = "公元 yyyy-MM-dd E"
    override fun getLayoutId() = R.layout.fragment_data_count

    override fun initView() {
        arguments?.let {
            val timePatternArg = it.getString("timePattern","")
            if(timePatternArg?.isNotEmpty() == true){
                pattern = timePatternArg
            }
        }
        initDateViews()
    }

    @SuppressLint("SetTextI18n")
    private fun initDateViews() {
        val selectTimeTv = view?.findViewById<TextView>(R.id.must_select_time_tv)
        val selectTimeBeforeEt = view?.findViewById<TextView>(R.id.must_select_time_before_et)
        val selectTimeBeforeTv = view?.findViewById<TextView>(R.id.must_before_tv)
        val selectTimeAfterEt = view?.findViewById<TextView>(R.id.must_select_time_after_et)
        val selectTimeAfterTv = view?.findViewById<TextView>(R.id.must_after_tv)
        // All three labels start on today's date, so the before and after results match the
        // current date until something is typed.
        selectTimeTv?.let { tv ->
            formatCurrentDate(tv)
        }
        selectTimeBeforeTv?.let { tv ->
            formatCurrentDate(tv)
        }
        selectTimeAfterTv?.let { tv ->
            formatCurrentDate(tv)
        }
        selectTimeBeforeEt?.let { et ->
            et.addTextChangedListener(BeforeDateWatcher(selectTimeBeforeTv, this, et))
        }
        selectTimeAfterEt?.let { et ->
            et.addTextChangedListener(AfterDateWatcher(selectTimeAfterTv, this, et))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun formatCurrentDate(tv:TextView){
        // Formats the current moment with pattern as it is when the method is called, including
        // any value set from the arguments.
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        val timeMillis = System.currentTimeMillis()
        val format = dateFormat.format(timeMillis)
        tv.text = format
    }

    override fun initDataObserver() {
    }

    private class BeforeDateWatcher(private val dateView: TextView?, private val fragment: DataCountFragment, private val inputView: TextView) : TextWatcher{

        override fun afterTextChanged(s: Editable?) {
            val dayGap = s
            // Only a non-empty, all-digit entry counts as a number of days. Any other text,
            // including an empty field, resets the label to today.
            if (dayGap?.isNotEmpty() == true && TextUtils.isDigitsOnly(dayGap)) {
                // Subtracts days times 86,400,000 ms from now. For example, "3" goes back
                // 259,200,000 ms, to the same time of day three days earlier. A digit string too
                // long for a Long gives null from toLongOrNull, and that is treated as 0 days.
                val before = System.currentTimeMillis() - (dayGap.toString().toLongOrNull() ?: 0L) * 60 * 60 * 24 * 1000
                val dateFormat = SimpleDateFormat(fragment.pattern, Locale.getDefault())
                val format = dateFormat.format(Date(before))
                val tv = dateView
                tv?.text = format
            } else {
                //设置为当前时间
                val textView = dateView ?: TextView(inputView.context)
                fragment.formatCurrentDate(textView)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private class AfterDateWatcher(private val dateView: TextView?, private val fragment: DataCountFragment, private val inputView: TextView) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            val dayGap = s
            if (dayGap?.isNotEmpty() == true && TextUtils.isDigitsOnly(dayGap.toString())) {
                // Works like BeforeDateWatcher but adds the days instead of subtracting them; for
                // example, "2" moves 172,800,000 ms ahead.
                val after = System.currentTimeMillis() + (dayGap.toString().toLongOrNull() ?: 0L) * 60 * 60 * 24 * 1000
                val dateFormat = SimpleDateFormat(fragment.pattern, Locale.getDefault())
                val format = dateFormat.format(Date(after))
                val tv = dateView
                tv?.text = format
            } else {
                //设置为当前时间
                val textView = dateView ?: TextView(inputView.context)
                fragment.formatCurrentDate(textView)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
