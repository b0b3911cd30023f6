package com.jallenia.tools.fragment

import com.jallenia.tools.model.StarInfo
import com.jallenia.tools.net.BaseResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import unnamed.ConstellationIcons
import unnamed.StarInfoStore

class LoadStarDataUiCoroutine(
    private val pageData: BaseResponse<List<StarInfo>>,
    private val fragment: YunShiFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        //使用Gson将星座列表序列化为JSON字符串存储
        val starList = pageData.data
        if (!starList.isNullOrEmpty()) {

            //获取默认星座，第一个
            val firstStarsInfo = starList[0]
            //星座数据保存到本地
            StarInfoStore.getInstance().setStarListJson(Gson().toJson(starList))
            //当前选择星座信息为空的话，则默认第一个
            val name = StarInfoStore.getInstance().getStarName()
            if (name.isNullOrEmpty()) {

                fragment.tvStarName.text = firstStarsInfo.name
                fragment.tvStarTips.text = firstStarsInfo.name + "的小知识"
                fragment.tvStarDate.text = firstStarsInfo.date
                fragment.tvStarManager.text = "主宰行星：${firstStarsInfo.manage}"
                fragment.tvStarAttr.text = "属性：${firstStarsInfo.attr}"

                //保存当前星座的信息
                StarInfoStore.getInstance().apply {
                    setStarName(firstStarsInfo.name)
                    setStarDate(firstStarsInfo.date)
                    setStarManage(firstStarsInfo.manage)
                    setStarAttr(firstStarsInfo.attr)
                }

                //更新星座图标
                val logo = ConstellationIcons.getIconMap()[firstStarsInfo.name]
                logo?.let {
                    fragment.ivConstellationIcon.setImageResource(it)
                }
                //星座运势
                fragment.loadFateInfo(firstStarsInfo.name, fragment.selectedPeriod)
                //请求星座文章
                fragment.loadChatRead(firstStarsInfo.name)

            } else {

                fragment.tvStarName.text = name
                fragment.tvStarTips.text = name + "的小知识"
                fragment.tvStarDate.text = StarInfoStore.getInstance().getStarDate()
                fragment.tvStarManager.text = "主宰行星：${StarInfoStore.getInstance().getStarManage()}"
                fragment.tvStarAttr.text = "属性：${StarInfoStore.getInstance().getStarAttr()}"

                //更新星座图标
                val logo = ConstellationIcons.getIconMap()[name]
                logo?.let {
                    fragment.ivConstellationIcon.setImageResource(it)
                }
                //星座运势
                fragment.loadFateInfo(name, fragment.selectedPeriod)
                //请求星座文章
                fragment.loadChatRead(name)
            }

        }
    }
}
