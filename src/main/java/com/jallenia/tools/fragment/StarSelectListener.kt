package com.jallenia.tools.fragment

import com.jallenia.tools.dialog.ConstellationCheckDialog
import com.jallenia.tools.model.StarInfo
import unnamed.ConstellationIcons
import unnamed.StarInfoStore

/**
 * 星座选择监听器
 * 处理用户选择星座事件
 */
class StarSelectListener(
    private val fragment: YunShiFragment
) : ConstellationCheckDialog.OnStarSelectedListener {
    
    override fun onStarSelected(info: StarInfo) {
        // 保存选择的星座信息
        StarInfoStore.getInstance().apply {
            setStarAttr(info.attr)
            setStarDate(info.date)
            setStarManage(info.manage)
            setStarName(info.name)
            setStarDate(info.date)
        }
        
        // 请求星座运势
        fragment.loadFateInfo(info.name, fragment.selectedPeriod)
        
        // 请求星座文章
        fragment.loadChatRead(info.name)
        
        // 更新UI显示
        fragment.tvStarName.text = info.name
        fragment.tvStarTips.text = "${info.name}的小知识"
        fragment.tvStarDate.text = info.date
        fragment.tvStarManager.text = "主宰行星：${info.manage}"
        fragment.tvStarAttr.text = "属性：${info.attr}"
        
        // 更新星座图标
        val logo = ConstellationIcons.getIconMap()[info.name]
        logo?.let {
            fragment.ivConstellationIcon.setImageResource(it)
        }
    }
}
