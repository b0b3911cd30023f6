/*
 * Holds a private RestrictionRulesModel LiveData, exposed read-only through rules, plus two date
 * formatters that use the device's default locale.
 */
package com.jallenia.tools.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.RestrictionRulesModel
import java.text.SimpleDateFormat
import java.util.Locale

class RestrictionRulesViewModel : BaseViewModel<BaseUiState<*>>() {
    private val rulesData = MutableLiveData<RestrictionRulesModel>()
    private val rules: LiveData<RestrictionRulesModel> = rulesData

    private val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    private val monthDayFormat = SimpleDateFormat("MM月dd日", Locale.getDefault())
}
