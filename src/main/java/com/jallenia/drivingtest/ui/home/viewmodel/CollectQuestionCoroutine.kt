/*
 * Suspend callback that ignores its argument and reloads the collection list through the view
 * model.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

internal class CollectQuestionCoroutine(
    private val model: AnswerActivityViewModel,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        model.getCollectList()
    }
}
