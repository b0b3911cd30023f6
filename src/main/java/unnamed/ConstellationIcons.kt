/*
 * Maps the twelve Chinese constellation names to mipmap icons.
 */
package unnamed

import com.jallenia.tools.R

/**
 * 星座名称对应的图标
 */
object ConstellationIcons {
    /**
     * A read-only map; looking up a name outside these twelve keys gives null.
     */
    private val icons = mapOf(
        "白羊座" to R.mipmap.icon_baiyang, "金牛座" to R.mipmap.icon_jinniu, "双子座" to R.mipmap.icon_shuangzi,
        "巨蟹座" to R.mipmap.icon_juxie, "狮子座" to R.mipmap.icon_shizi, "处女座" to R.mipmap.icon_chunv,
        "天秤座" to R.mipmap.icon_tiancheng, "天蝎座" to R.mipmap.icon_tianxie, "射手座" to R.mipmap.icon_sheshou,
        "摩羯座" to R.mipmap.icon_mojie, "水瓶座" to R.mipmap.icon_shuiping, "双鱼座" to R.mipmap.icon_shuangyu
    )

    /**
     * Returns the same map on every call rather than a copy.
     */
    fun getIconMap(): Map<String, Int> = icons
}
