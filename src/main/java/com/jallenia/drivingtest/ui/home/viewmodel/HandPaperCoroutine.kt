/*
 * Suspend callback that runs clearDb on the view model and then sets its collect flag to true.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

internal class HandPaperCoroutine(
    private val model: AnswerActivityViewModel,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        model.clearDb()
        model.getCollectFlag().value = true
    }
}
