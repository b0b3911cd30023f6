/*
 * Requests one constellation's fortune for one period type and writes it into the fragment on the
 * main thread. The response's up part fills four rating bars and five text fields. Its down part
 * drives three prose sections, each shown only when its text is non-empty. If the request throws,
 * runCatching swallows it and no view changes.
 */
package com.jallenia.tools.fragment

import com.jallenia.tools.net.apiLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载星座运势信息的协程
 * 
 * @param constellation 星座名称
 * @param periodType 周期类型
 */
class LoadFateInfoCoroutine(
    private val constellation: String,
    private val periodType: String,
    private val fragment: YunShiFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val params = HashMap<String, String>()
            params["consName"] = constellation
            params["type"] = periodType
            // Only the request is guarded; onSuccess runs just when this call returns without
            // throwing.
            apiLib.getStarFate(params)
        }.onSuccess { fateResult ->
            withContext(Dispatchers.Main) {
                val upInfo = fateResult.data.up
                fragment.synthesisRating.setRating(upInfo.synthesis)
                fragment.loveRating.setRating(upInfo.love)
                fragment.workRating.setRating(upInfo.work)
                // The treasure score feeds the wealth rating bar.
                fragment.wealthRating.setRating(upInfo.treasure)
                
                fragment.healthTv.text = upInfo.health
                fragment.constellationTv.text = upInfo.mate
                fragment.luckColorTv.text = upInfo.color
                fragment.luckNumTv.text = upInfo.number
                fragment.summaryTv.text = upInfo.summary
                
                // 散文运势
                val downInfo = fateResult.data.down
                if (downInfo.synthesis.isNullOrEmpty()) {
                    // A null or empty section is hidden; its text view keeps whatever it showed
                    // before, out of sight.
                    fragment.layoutSynthesis.visibility = android.view.View.GONE
                } else {
                    fragment.synthesisDescTv.text = downInfo.synthesis
                    // VISIBLE is set explicitly because an earlier load may have hidden this
                    // section.
                    fragment.layoutSynthesis.visibility = android.view.View.VISIBLE
                }

                if (downInfo.work.isNullOrEmpty()) {
                    fragment.layoutWork.visibility = android.view.View.GONE
                } else {
                    fragment.workDescTv.text = downInfo.work
                    fragment.layoutWork.visibility = android.view.View.VISIBLE
                }

                if (downInfo.treasure.isNullOrEmpty()) {
                    fragment.layoutTreasure.visibility = android.view.View.GONE
                } else {
                    fragment.wealthDescTv.text = downInfo.treasure
                    fragment.layoutTreasure.visibility = android.view.View.VISIBLE
                }


                // The health prose section is hidden on every load; health shows only through
                // healthTv above.
                fragment.layoutHealth.visibility = android.view.View.GONE
            }
        }
    }
}
