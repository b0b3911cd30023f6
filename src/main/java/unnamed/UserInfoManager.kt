/*
 * Keeps the user's login record, membership list, chosen city, vehicle type, daily rewarded-video
 * count and question-id lists in MMKVUtil, mostly as JSON, and parses them again on every read.
 * saveLoginInfo always clears the question caches. City and vehicle-type saves clear them only
 * when the id changes: the four id lists at once, and the STAGE1 and STAGE4 store entries in a
 * GlobalScope coroutine. Login and membership changes are posted on the default EventBus. A read
 * that fails to parse is logged and becomes null, zero or a fallback value instead of throwing.
 */
package unnamed

import com.jallenia.base.extension.toDate
import com.jallenia.base.extension.toFormatStringYearMonthDay
import com.jallenia.ad.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.event.LoginStateEvent
import com.jallenia.drivingtest.event.MemberInfoChangeEvent
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.LoginInfoModel
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.UUID

/**
 * Description: 用户信息管理
 *
 */
object UserInfoManager {

    /**
     * 清空本地缓存数据
     */
    private fun clearAllAsync() {
        // Runs on GlobalScope and returns at once, so callers go on while the stores and the four
        // id lists are still being cleared.
        GlobalScope.launch {
            QuestionCacheStore.clear()
            ProgressStore.clear()
            HistoryStore.clear()
            ExamStore.clear()
            // 清空题库id缓存
            saveQidListSbjOne(emptyList())
            saveSbjFourQidList(emptyList())
            saveRandomQidOne(emptyList())
            saveRandomQidFour(emptyList())
        }
    }
    /**
     * Clears the id lists on the calling thread, so reads that follow see them empty. Only the
     * STAGE1 and STAGE4 entries are removed from the stores, each under both its keyFor and its
     * altKeyFor form.
     */
    private fun resetQuestionIds() {
        // 同步清空题库id缓存
        saveQidListSbjOne(emptyList())
        saveSbjFourQidList(emptyList())
        saveRandomQidOne(emptyList())
        saveRandomQidFour(emptyList())
        // 异步清除各科目缓存
        GlobalScope.launch {
            val s1 = StageFormatter.keyFor(StageEnum.STAGE1)
            val s4 = StageFormatter.keyFor(StageEnum.STAGE4)
            ProgressStore.clearByKey(s1)
            QuestionCacheStore.clearByKey(s1)
            ProgressStore.clearByKey(s4)
            QuestionCacheStore.clearByKey(s4)
            val a1 = StageFormatter.altKeyFor(StageEnum.STAGE1)
            val a4 = StageFormatter.altKeyFor(StageEnum.STAGE4)
            ProgressStore.clearByKey(a1)
            QuestionCacheStore.clearByKey(a1)
            ProgressStore.clearByKey(a4)
            QuestionCacheStore.clearByKey(a4)
        }
    }
    /**
     * A parse failure gives null. A saved "{}" gives a record whose fields are all null, so
     * callers also check the fields they need.
     */
    private fun getLoginInfo(): LoginInfoModel? {
        return try {
            val loginInfo = MMKVUtil.get("LoginInfo", "{}") as String
            CommonManager.GSON.fromJson(loginInfo, LoginInfoModel::class.java)
        } catch (e: Exception) {
            LogUtil.d("获取用户信息",e.message.toString())
            null
        }
    }

    /**
     * 保存登录信息一次性保存
     * */
    fun saveLoginInfo(
        loginInfoModel: LoginInfoModel
    ) {
        // The record is written before the event is posted, and the clear starts only after that,
        // so subscribers may react while old caches still exist.
        MMKVUtil.save(
            "LoginInfo",
            CommonManager.GSON.toJson(loginInfoModel)
        )
        // 用户登录事件
        EventBus.getDefault().post(LoginStateEvent(0))
        // 清空本地用户数据
        clearAllAsync()
    }
    /**
     * 获取默认城市
     * */
    fun defaultCity(): CityEntity {
        // Fallback used by getSelectedCity when neither the saved city nor the located city has a
        // name.
        return CityEntity(0, 0, "0", 0, "全国", "Q", null, null)
    }
    /**
     * 获取定位城市
     * */
    fun getLocalCity(): CityEntity? {
        try {
            val location = MMKVUtil.get("location", "{}") as String
            return CommonManager.GSON.fromJson(location, CityEntity::class.java)
        }catch (e: Exception){
            LogUtil.d("获取定位信息",e.message.toString())
            return null
        }
    }
    /**
     * 保存定位信息
     * */
    fun saveLocation(cityEntity: CityEntity){
        MMKVUtil.save("location",CommonManager.GSON.toJson(cityEntity)
        )
    }

    /**
     * 获取观看激励视频数
     * */
    fun getVideoCount(): Int {
        // Reads a map keyed by today's formatted date and ignores entries for any other day.
        try {
            val map = MMKVUtil.get("video_count", "{}") as String
            val dateMap = CommonManager.GSON.fromJson(map, Map::class.java)
            // Gson reads JSON numbers in an untyped Map as Double, so the value is cast to Double
            // and then converted to Int.
            val count = (dateMap[Date().toFormatStringYearMonthDay().toString()] as? Double)?.toInt()
            return count ?: 0
        }catch (e: Exception){
            LogUtil.d("获取激励视频数量", e.message.toString())
            return 0
        }
    }
    /**
     * 用户观看激励视频数量 +1
     * */
    fun incrementVideoCount(){
        // The saved map holds only today's key. If today's entry reads 2, the stored map becomes a
        // single entry of 3, and every earlier day is dropped.
        val map = HashMap<String, Int>()
        val count = getVideoCount()
        map[Date().toFormatStringYearMonthDay().toString()] = count + 1
        MMKVUtil.save("video_count",CommonManager.GSON.toJson(map))
    }

    /**
     * 获取用户token
     * */
    fun getToken():String{
        return getLoginInfo()?.token ?: ""
    }
    /**
     * 是否登录
     * */
    fun isLoggedIn():Boolean{
        // Login depends on a non-empty token, not only on a record being present, because the "{}"
        // default still parses to a record.
        return getLoginInfo() != null && (getLoginInfo()?.token ?: "").isNotEmpty()
    }
    /**
     * 获取用户id
     *
     * */
    fun getUserId(): String {
        return getLoginInfo()?.id ?: "0"
    }
    /**
     * 获取用户头像
     * */
    fun getHeadImgUrl(): String {
        return getLoginInfo()?.headImgUrl ?: ""
    }

    /**
     *    获取用户昵称
     * */
    fun getDisplayName(): String {
        // With no nickname, the label depends on whether an openid or a mobile number is bound.
        val nickname = getLoginInfo()?.nickname ?: ""
        if (nickname.isEmpty()) {
            return if (hasBoundAccount()) "驾考无忧学员" else "游客"
        }
        return getLoginInfo()?.nickname ?: ""
    }

    /**
     * 获取UUID，用于未登录状态下，唯一标示用户
     * */
    fun getDevicesIdUuid(): String {
        // A missing key reads as the empty default. A new random UUID is then made and saved once,
        // so later calls return the same value.
        var uuid = MMKVUtil.get("DEVICES_ID_UUID", "").toString()
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            MMKVUtil.save("DEVICES_ID_UUID", uuid)
        }
        return uuid
    }

    /**
     * 注册时间
     * */
    fun getCreateTime(): String {
        return getLoginInfo()?.create_time ?: ""
    }

    /**
     * 保存会员信息列表
     * */
    fun saveMemberInfo(memberList: List<MemberInfo>) {

        // The old value is read before the save so the two serialized strings can be compared
        // afterwards.
        val oldInfo = MMKVUtil.get("MemberInfo","{}") as String

        val newInfo = CommonManager.GSON.toJson(memberList)

        MMKVUtil.save("MemberInfo", newInfo)

        //数据不相等，说明会员数据发生改变
        if (oldInfo != newInfo) {
            //数据发生改变,通知界面刷新
            LogUtil.d("UserInfo","会员信息发生变化，通知界面刷新")
            // Fires whenever the JSON text differs. The first save always fires, because even "[]"
            // differs from the "{}" default.
            EventBus.getDefault().post(MemberInfoChangeEvent())
        }
    }

    fun getMemberList(): List<MemberInfo>? {
        return try {
            // An unsaved key gives "{}", an object and not an array. The parse rejects it and the
            // catch returns null.
            val memberList = MMKVUtil.get("MemberInfo", "{}") as String
            CommonManager.GSON.fromJson(memberList, Array<MemberInfo>::class.java).asList()
        } catch (e: Exception) {
            LogUtil.d("获取会员信息", e.message.toString())
            null
        }
    }
    /**
     * 是否终身会员
     * */
    fun hasForeverMember(): Boolean {
        getMemberList()?.let { list ->
            for (item in list) {
                // is_forever is compared through its string form, so only a value that prints as
                // "1" counts.
                if (item.is_forever.toString() == "1") {
                    return true
                }
            }
        }
        return false
    }
    /**
     * 是否有任意有效会员（含终身与未过期的时长会员）
     */
    fun hasActiveMember(): Boolean {
        getMemberList()?.let { list ->
            for (item in list) {
                if (item.is_forever.toString() == "1") return true
                // A timed membership counts only while its expire_time, converted by toDate, is
                // later than the current time.
                item.expire_time?.let {
                    if (it.toDate().time > System.currentTimeMillis()) return true
                }
            }
        }
        return false
    }
    /**
     * 指定科目是否可访问（终身会员或对应科目的有效会员）
     */
    fun hasStageAccess(stage: StageEnum): Boolean {
        // A lifetime membership grants every stage before any subject is checked.
        if (hasForeverMember()) return true
        getMemberList()?.let { list ->
            for (item in list) {
                // A null subject counts as 0, so it matches only a stage whose subject is 0.
                val subject = item.subject ?: 0
                if (subject == stage.subject) {
                    item.expire_time?.let {
                        if (it.toDate().time > System.currentTimeMillis()) return true
                    }
                }
            }
        }
        return false
    }
    /**
     * 所选城市
     * */
    fun getSelectedCity(): CityEntity {
        // The lookup order is the saved city, then the located city, then defaultCity. Each
        // candidate needs a non-null name, and any exception also leads to defaultCity.
        try {
            val city = MMKVUtil.get("selected_city", "{}") as String
            val cityEntity = CommonManager.GSON.fromJson(city, CityEntity::class.java)
            if (cityEntity?.name != null) {
                return cityEntity
            } else {
                val localCityEntity = getLocalCity()
                if (localCityEntity?.name != null) {
                    return localCityEntity
                }
            }
            return defaultCity()
        }catch (e: Exception){
            LogUtil.d("获取选择城市信息",e.message.toString())
            return defaultCity()
        }
    }
    /**
     * 保存所选城市
     * */
    fun saveSelectedCity(cityEntity: CityEntity) {
        // 城市变更时清空题库缓存
        val previousCity = getSelectedCity()
        // The previous id may come from the located or the default city when none was saved. A
        // first selection therefore resets the question ids unless its id equals that fallback's
        // id.
        if (previousCity.id != cityEntity.id) {
            resetQuestionIds()
        }
        MMKVUtil.save("selected_city", CommonManager.GSON.toJson(cityEntity))
    }
    /**
     * 获取手机号
     * */
    fun getMobile(): String? {
        val loginInfo = getLoginInfo()
        return loginInfo?.mobile
    }

    /**
     * 保存手机号
     * */
    fun saveMobile(mobile: String) {
        // When getLoginInfo returns null, the null is serialized and written over the record.
        val m = getLoginInfo()
        m?.mobile = mobile
        MMKVUtil.save("LoginInfo",CommonManager.GSON.toJson(m))
    }

    /**
     * 保存昵称
     * */
    fun saveNickname(nickName: String) {
        val m = getLoginInfo()
        m?.nickname = nickName
        MMKVUtil.save("LoginInfo",CommonManager.GSON.toJson(m))
    }

    fun hasMobile(): Boolean {
        val loginInfo = getLoginInfo()
        return loginInfo?.mobile.isNullOrEmpty() == false
    }

    fun hasOpenid(): Boolean {
        val loginInfo = getLoginInfo()
        return loginInfo?.openid.isNullOrEmpty() == false
    }

    /**
     * True when an openid or a mobile number is present and non-empty.
     */
    fun hasBoundAccount(): Boolean {
        return hasOpenid() || hasMobile()
    }

    /**
     * 保存科目一题库id
     * */
    fun saveQidListSbjOne(qidList: List<Int>) {
        MMKVUtil.save("qid_list_sbj_one", CommonManager.GSON.toJson(qidList))
    }
    /**
     * 题库id
     * */
    fun getQidListSbjOne(): List<Int>? {
        return try {
            val qidList = MMKVUtil.get("qid_list_sbj_one", "{}") as String
            // As with the member list, an unsaved key's "{}" default fails to parse and the method
            // returns null.
            CommonManager.GSON.fromJson(qidList, Array<Int>::class.java).asList()
        }catch (e: Exception){
            LogUtil.d("获取题库id",e.message.toString())
            null
        }
    }
    /**
     * 保存题库id
     * */
    fun saveSbjFourQidList(qidList: List<Int>) {
        MMKVUtil.save("qid_list_sbj_four", CommonManager.GSON.toJson(qidList))
    }
    /**
     * 题库id
     * */
    fun getQidListSbjFour(): List<Int>? {
        return try {
            val qidList = MMKVUtil.get("qid_list_sbj_four", "{}") as String
            CommonManager.GSON.fromJson(qidList, Array<Int>::class.java).asList()
        }catch (e: Exception){
            LogUtil.d("获取题库id",e.message.toString())
            null
        }
    }
    /**
     * 保存随机题库id
     * */
    fun saveRandomQidOne(qidList: List<Int>) {
        MMKVUtil.save("random_qid_one", CommonManager.GSON.toJson(qidList))
    }
    /**
     * 获取随机题库id
     * */
    fun getRandomQidOne(): List<Int>? {
        return try {
            val qidList = MMKVUtil.get("random_qid_one", "{}") as String
            CommonManager.GSON.fromJson(qidList, Array<Int>::class.java).asList()
        }catch (e: Exception){
            LogUtil.d("获取题库id",e.message.toString())
            null
        }
    }
    /**
     * 保存随机题库id
     * */
    fun saveRandomQidFour(qidList: List<Int>) {
        MMKVUtil.save("random_qid_four", CommonManager.GSON.toJson(qidList))
    }
    /**
     * 获取随机题库id
     * */
    fun getRandomQidFour(): List<Int>? {
        return try {
            val qidList = MMKVUtil.get("random_qid_four", "{}") as String
            CommonManager.GSON.fromJson(qidList, Array<Int>::class.java).asList()
        }catch (e: Exception){
            LogUtil.d("获取题库id",e.message.toString())
            null
        }
    }

    /**
     * 获取所选车型
     * */

    fun getSbjInfoType(): CarTypeEnum {
        // A missing key reads as 3. Any id that matches none of the four categoryIds falls back to
        // TROLLEY.
        val id = (MMKVUtil.get("update_sbj_info_type", 3) as Number).toInt()
        return when (id) {
            CarTypeEnum.MOTORCYCLE.categoryId -> CarTypeEnum.MOTORCYCLE
            CarTypeEnum.GOODS_TRAIN.categoryId -> CarTypeEnum.GOODS_TRAIN
            CarTypeEnum.OPPONENT_FIELD.categoryId -> CarTypeEnum.OPPONENT_FIELD
            CarTypeEnum.TROLLEY.categoryId -> CarTypeEnum.TROLLEY
            else -> CarTypeEnum.TROLLEY
        }
    }
    /**
     * 更新科目信息
     * @param carTypeEnum 车型枚举
     */
    fun saveSbjInfoType(carTypeEnum: CarTypeEnum) {
        // The date is written on every call, even when the vehicle type is unchanged.
        MMKVUtil.save("update_sbj_info_time", Date().toFormatStringYearMonthDay())
        // The old type must be read before the new id is saved. Otherwise the comparison would
        // always find them equal and never reset the question ids.
        val oldCategoryId = getSbjInfoType().categoryId
        // 车型变更时清空题库缓存
        if (carTypeEnum.categoryId != oldCategoryId) {

            resetQuestionIds()
        }
        MMKVUtil.save("update_sbj_info_type", carTypeEnum.categoryId)
    }
    /**
     * 科目时间
     * */
    fun getSbjInfoTime(): String {
        // Returns the empty default until saveSbjInfoType has run once.
        return MMKVUtil.get("update_sbj_info_time", "") as String
    }
}
