/*
 * Suspend callback that copies the qids list from a QidsBean into the view model's collect ids.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import com.jallenia.drivingtest.repository.bean.QidsBean

internal class LoadQidsCoroutine(
    private val model: AnswerActivityViewModel,
) : suspend (QidsBean) -> Unit {
    override suspend fun invoke(it: QidsBean) {
        // A null qids leaves the current collect ids untouched.
        it.qids?.let { qids ->
            model.getCollectIds().value = qids
        }
    }
}
