/*
 * Stores constellation attribute, name, date, manager text and a JSON list as strings in the
 * editUserInfo preferences, through one shared instance.
 */
package unnamed

/**
 * 保存编辑用户信息
 */
class ConstellationPrefs private constructor(name: String) : BasePreferences(name) {

    companion object {
        /**
         * Created on first access with no locking (LazyThreadSafetyMode.NONE); the private
         * constructor makes this the only instance.
         */
        val instance: ConstellationPrefs by lazy(LazyThreadSafetyMode.NONE) { ConstellationPrefs("editUserInfo") }
    }

    //星座属性
    fun getConstellationAttr(): String {
        // Returns an empty string when the key is missing or BasePreferences yields null; the
        // other getters follow the same rule.
        return getString("constellation_attr", "") ?: ""
    }

    fun setConstellationAttr(manage: String) {
        putString("constellation_attr", manage)
    }

    //星座
    fun getConstellationName(): String {
        return getString("constellation_name", "") ?: ""
    }

    fun setConstellationName(name: String) {
        putString("constellation_name", name)
    }

    //日期
    fun getConstellationDate(): String {
        return getString("constellation_date", "") ?: ""
    }

    fun setConstellationDate(date: String) {
        putString("constellation_date", date)
    }


    fun getConstellationManager(): String {
        return getString("constellation_manager", "") ?: ""
    }

    fun setConstellationManager(manage: String) {
        putString("constellation_manager", manage)
    }

    fun setConstellationList(json: String) {
        putString("constellation__list", json)
    }
}
