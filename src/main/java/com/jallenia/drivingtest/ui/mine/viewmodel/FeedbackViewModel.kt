/*
 * Reports feedback as submitted by setting submittedView to true one second after doCommitContent
 * is called. The delay runs in viewModelScope, so clearing the ViewModel first cancels it.
 */
package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.NetRepository

class FeedbackViewModel : BaseViewModel<NetRepository>() {

    private val submitted = MutableLiveData<Boolean>()
    /**
     * A read-only view, so observers cannot set the flag themselves.
     */
    val submittedView: LiveData<Boolean> = submitted
    fun doCommitContent(content: String, contact: String) {
        viewModelScope.launch {
            // 占位：模拟提交成功
            delay(1000)
            submitted.value = true
        }
    }

}
