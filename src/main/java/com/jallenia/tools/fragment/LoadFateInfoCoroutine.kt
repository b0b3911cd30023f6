package com.jallenia.tools.fragment

import com.jallenia.tools.net.getApiLib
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
            getApiLib().getStarFate(params)
        }.onSuccess { fateResult ->
            withContext(Dispatchers.Main) {
                val upInfo = fateResult.data.up
                fragment.ratingSynthetical.setRating(upInfo.synthesis)
                fragment.ratingLove.setRating(upInfo.love)
                fragment.ratingWork.setRating(upInfo.work)
                fragment.ratingWealth.setRating(upInfo.treasure)
                
                fragment.tvHealth.text = upInfo.health
                fragment.tvConstellation.text = upInfo.mate
                fragment.tvLuckColor.text = upInfo.color
                fragment.tvLuckNum.text = upInfo.number
                fragment.stvSummary.text = upInfo.summary
                
                // 散文运势
                val downInfo = fateResult.data.down
                if (downInfo.synthesis.isNullOrEmpty()) {
                    fragment.layoutSynthetical.visibility = android.view.View.GONE
                } else {
                    fragment.tvSyntheticalDesc.text = downInfo.synthesis
                    fragment.layoutSynthetical.visibility = android.view.View.VISIBLE
                }

                if (downInfo.work.isNullOrEmpty()) {
                    fragment.layoutWork.visibility = android.view.View.GONE
                } else {
                    fragment.tvWorkDesc.text = downInfo.work
                    fragment.layoutWork.visibility = android.view.View.VISIBLE
                }

                if (downInfo.treasure.isNullOrEmpty()) {
                    fragment.layoutTreasure.visibility = android.view.View.GONE
                } else {
                    fragment.tvWealthDesc.text = downInfo.treasure
                    fragment.layoutTreasure.visibility = android.view.View.VISIBLE
                }


                fragment.layoutHealth.visibility = android.view.View.GONE
            }
        }
    }
}
