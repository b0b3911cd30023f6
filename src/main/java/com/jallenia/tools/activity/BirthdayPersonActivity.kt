/*
 * Screen where the user picks a birth month and day and opens a result screen for them. A lazily
 * built MonthDayPickerDialog writes the choice into selectedMonth and selectedDay and shows it in
 * the date text view. The query button reads those fields and passes them, with the dark-mode
 * flag, to BirthdayPersonResultActivity. adStartInterstitial runs on the first onResume only.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.dialog.MonthDayPickerDialog
import com.jallenia.tools.util.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastUtil

class BirthdayPersonActivity : BaseLibActivity<BaseViewModel<*>>() {


    companion object{
        /**
         * The layoutResID extra is added only when it is non-null, while the darK value is put
         * even when it is null.
         */
        fun startActivity(context: Context,
                          @LayoutRes
                          layoutResID: Int?,darK:Boolean?){
            val intent = Intent(context,BirthdayPersonActivity::class.java)
            layoutResID?.let { intent.putExtra("layoutResID",it) }
            intent.putExtra("darkID",darK)
            context.startActivity(intent)
        }
    }
    /**
     * A value of 0 means no date has been picked yet, and the query button checks for it.
     */
    private var selectedMonth = 0
    private var selectedDay = 0

    /**
     * The dialog is built on the first tap of the date view. Its listener sets both fields
     * together and writes them as month-day, so month 3 and day 7 show as "3-7".
     */
    private val datePickerDialog: MonthDayPickerDialog by lazy {
        MonthDayPickerDialog(this).apply {
            listener = (object : MonthDayPickerDialog.OnDateSelectedListener{
                override fun onDateSelected(month: Int, day: Int) {
                    selectedMonth = month
                    selectedDay = day
                    this@BirthdayPersonActivity.findViewById<TextView>(R.id.must_birth_date_tv)
                        .text = "$selectedMonth-$selectedDay"
                }

            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_birth_personal
    }

    override fun initView() {
        ImmersionBar.with(this@BirthdayPersonActivity)
            .statusBarView(R.id.must_top_any)
            .titleBar(R.id.must_top_any)
            .statusBarDarkFont(isDarkMode())
            .init()

        findViewById<View>(R.id.must_back_any).clickNoRepeat {
            finish()
        }

        findViewById<View>(R.id.must_birth_date_tv).clickNoRepeat {
            datePickerDialog.show()
        }

        // Query Button
        findViewById<View>(R.id.must_query_any).clickNoRepeat {
            // Only the month is checked, because the listener is the only place the fields change
            // and it sets the day at the same time.
            if (selectedMonth == 0) {
                ToastUtil.show("请选择生日")
                return@clickNoRepeat
            }
            // 跳转到结果页
            BirthdayPersonResultActivity.startActivity(this, null, selectedMonth, selectedDay, isDarkMode())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        // The plain BaseViewModel is used because this screen keeps its state in its own fields.
        return BaseViewModel::class.java as Class<BaseViewModel<*>>
    }

    override fun initDataObserver() {
    }

    /**
     * This flag lives in the activity instance, so a recreated activity starts again with false.
     */
    private var hasAutoShownAd = false

    override fun onResume() {
        super.onResume()
        if (!hasAutoShownAd) {
            hasAutoShownAd = true
            adStartInterstitial()
        }
    }
}
