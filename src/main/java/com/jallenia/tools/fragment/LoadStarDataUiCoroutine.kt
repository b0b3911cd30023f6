/*
 * Applies an already fetched constellation list to the fragment's header and starts the follow-up
 * loads. The whole list is stored as JSON in ConstellationPrefs, then the saved selection picks
 * the branch: with none saved, the first entry is adopted and its fields saved; otherwise the
 * header is rebuilt from saved fields. Both branches set the icon and call loadStarDetail and
 * loadPeriodData with the chosen name and the fragment's selectedPeriod. A null or empty list does
 * nothing.
 */
package com.jallenia.tools.fragment

import com.jallenia.tools.model.StarInfo
import com.jallenia.tools.net.BaseResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import unnamed.ConstellationIcons
import unnamed.ConstellationPrefs

class LoadStarDataUiCoroutine(
    private val pageData: BaseResponse<List<StarInfo>>,
    private val fragment: YunShiFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Views are written without switching dispatcher, so this must run in a scope on the main
     * thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        //使用Gson将星座列表序列化为JSON字符串存储
        val starList = pageData.data
        if (!starList.isNullOrEmpty()) {

            //获取默认星座，第一个
            val firstStarsInfo = starList[0]
            //星座数据保存到本地
            ConstellationPrefs.instance.setConstellationList(Gson().toJson(starList))
            //当前选择星座信息为空的话，则默认第一个
            val name = ConstellationPrefs.instance.getConstellationName()
            if (name.isNullOrEmpty()) {

                fragment.starNameTv.text = firstStarsInfo.name
                // The tips title is the name plus a suffix, e.g. name X gives X的小知识.
                fragment.starTipsTv.text = firstStarsInfo.name + "的小知识"
                fragment.starDateTv.text = firstStarsInfo.date
                fragment.starManagerTv.text = "主宰行星：${firstStarsInfo.manage}"
                fragment.starAttrTv.text = "属性：${firstStarsInfo.attr}"

                //保存当前星座的信息
                ConstellationPrefs.instance.apply {
                    // Saved before the loads below, so readers of ConstellationPrefs such as
                    // LoadChatReadCoroutine see this star as current.
                    setConstellationName(firstStarsInfo.name)
                    setConstellationDate(firstStarsInfo.date)
                    setConstellationManager(firstStarsInfo.manage)
                    setConstellationAttr(firstStarsInfo.attr)
                }

                //更新星座图标
                val logo = ConstellationIcons.getIconMap()[firstStarsInfo.name]
                // A name missing from the icon map leaves the previous image in place.
                logo?.let {
                    fragment.constellationIcon.setImageResource(it)
                }
                //星座运势
                fragment.loadStarDetail(firstStarsInfo.name, fragment.selectedPeriod)
                //请求星座文章
                fragment.loadPeriodData(firstStarsInfo.name)

            } else {

                fragment.starNameTv.text = name
                fragment.starTipsTv.text = name + "的小知识"
                // These values come from the saved fields, not from the fetched list.
                fragment.starDateTv.text = ConstellationPrefs.instance.getConstellationDate()
                fragment.starManagerTv.text = "主宰行星：${ConstellationPrefs.instance.getConstellationManager()}"
                fragment.starAttrTv.text = "属性：${ConstellationPrefs.instance.getConstellationAttr()}"

                //更新星座图标
                val logo = ConstellationIcons.getIconMap()[name]
                logo?.let {
                    fragment.constellationIcon.setImageResource(it)
                }
                //星座运势
                fragment.loadStarDetail(name, fragment.selectedPeriod)
                //请求星座文章
                fragment.loadPeriodData(name)
            }

        }
    }
}
