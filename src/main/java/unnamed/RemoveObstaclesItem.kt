package unnamed

import java.io.Serializable

/**
 * 排障页面的功能入口，isHot 显示热门角标
 */
class RemoveObstaclesItem(
    val icon: Int,
    val title: String,
    val function: ScanFunction,
    val isHot: Boolean = false
) : Serializable
