/*
 * Handles a constellation picked in ConstellationCheckDialog: its fields are saved to
 * ConstellationPrefs, fortune and article loads start for its name with the fragment's
 * selectedPeriod, and the header texts and icon are rewritten to match.
 */
package com.jallenia.tools.fragment

import com.jallenia.tools.dialog.ConstellationCheckDialog
import com.jallenia.tools.model.StarInfo
import unnamed.ConstellationIcons
import unnamed.ConstellationPrefs

/**
 * 星座选择监听器
 * 处理用户选择星座事件
 */
class StarSelectListener(
    private val fragment: YunShiFragment
) : ConstellationCheckDialog.OnStarSelectedListener {
    
    /**
     * All steps run synchronously on the callback's thread. Prefs are written before the loads
     * start, so result handlers that read the saved name see the new pick.
     */
    override fun onStarSelected(info: StarInfo) {
        // 保存选择的星座信息
        ConstellationPrefs.instance.apply {
            setConstellationAttr(info.attr)
            setConstellationDate(info.date)
            setConstellationManager(info.manage)
            setConstellationName(info.name)
            setConstellationDate(info.date)
        }
        
        // 请求星座运势
        fragment.loadStarDetail(info.name, fragment.selectedPeriod)
        
        // 请求星座文章
        fragment.loadPeriodData(info.name)
        
        // 更新UI显示
        fragment.starNameTv.text = info.name
        fragment.starTipsTv.text = "${info.name}的小知识"
        fragment.starDateTv.text = info.date
        fragment.starManagerTv.text = "主宰行星：${info.manage}"
        fragment.starAttrTv.text = "属性：${info.attr}"
        
        // 更新星座图标
        val logo = ConstellationIcons.getIconMap()[info.name]
        logo?.let {
            fragment.constellationIcon.setImageResource(it)
        }
    }
}
