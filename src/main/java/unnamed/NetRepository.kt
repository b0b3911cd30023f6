/*
 * Wraps the app's backend calls in suspend functions. Each one builds or receives a HashMap of
 * request parameters and passes a lambda that calls the matching ApiService method to apiClient,
 * inherited from BaseRepository, then returns the Result it gives back. Typed methods build a
 * fresh map from arguments such as subject and categoryId. Pass-through methods send the caller's
 * map as it is. Tourist registration, device reporting and the two login calls write device fields
 * into the map they are given, so a caller that reuses that map afterwards will find those keys in
 * it.
 */
package unnamed

import android.os.Build

import com.jallenia.base.base.BaseRepository
import com.jallenia.base.net.Result
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.repository.bean.AnswerInfoBean
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.CenterInfoBean
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeBean
import com.jallenia.drivingtest.repository.bean.DriverCoachBean
import com.jallenia.drivingtest.repository.bean.DriverSchoolClassBean
import com.jallenia.drivingtest.repository.bean.DriverSchoolData
import com.jallenia.drivingtest.repository.bean.DriverSchoolDetailsBean
import com.jallenia.drivingtest.repository.bean.DriverSchoolRoomBean
import com.jallenia.drivingtest.repository.bean.DriversBean
import com.jallenia.drivingtest.repository.bean.DrivingLicenseBean
import com.jallenia.drivingtest.repository.bean.IdsResult
import com.jallenia.drivingtest.repository.bean.LoginInfoModel
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.QidsBean
import com.jallenia.drivingtest.repository.bean.RegisterBean
import com.jallenia.drivingtest.repository.bean.SkillVideoBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.StatisticsResult
import com.jallenia.drivingtest.repository.bean.SubjectIdResult
import com.jallenia.drivingtest.repository.bean.TrafficSignBean
import com.jallenia.drivingtest.repository.bean.TrafficSignResult
import com.jallenia.drivingtest.repository.bean.TranscriptsBean
import com.jallenia.drivingtest.repository.bean.VipBean
import com.jallenia.drivingtest.repository.bean.VipComboModel
import com.jallenia.drivingtest.repository.bean.VipPayWechatBean
import com.jallenia.drivingtest.repository.bean.VipPayZfbBean
import com.jallenia.drivingtest.repository.bean.VipStudyPlanBean
import com.jallenia.drivingtest.util.RomChannel

/**
 * The class declares no fields of its own, so calls do not share any state here. Every method is
 * suspend and must be called from a coroutine.
 */
class NetRepository : BaseRepository {
    /**
     * 注册游客
     */
    suspend fun doRegisterTourist(
        map: HashMap<String, Any> = HashMap(),
    ): Result<LoginInfoModel> {
        // This entry is deleted before getDevicesIdUuid is read on the next line. The deviceId
        // sent is therefore read after the stored key is gone, so this line must stay above the
        // deviceId assignment.
        MMKVUtil.delete("DEVICES_ID_UUID")
        // A map passed in by the caller is mutated in place, and any deviceId, model or
        // realChannel entries it already holds are overwritten. With no argument, a new empty map
        // is created for each call.
        map["deviceId"] = UserInfoManager.getDevicesIdUuid()
        map["model"] = Build.MODEL
        // realChannel is taken from RomChannel.channelCode on every call, not cached here.
        // reportDeviceInfo and both login methods send the same three keys.
        map["realChannel"] = RomChannel.channelCode
        return apiClient { ApiService.registerTourist(map) }
    }


    /**
     * 总和题数统计
     */
    suspend fun getAnswerAndExamCounts(subject: Int,categoryId: Int): Result<StatisticsResult?> {
        // Maps built inside this class are typed HashMap<String, Any?>, while caller-supplied maps
        // are HashMap<String, Any>, so the ApiService methods differ in the map type they accept.
        val map = HashMap<String, Any?>()
        map["subject"] = subject
        map["categoryId"] = categoryId
        return apiClient { ApiService.answerAndExamCounts(map) }
    }

    /**
     * isToday is sent as an Int exactly as given, and nothing here checks its range.
     */
    suspend fun getDailyQuestions(isToday: Int,subject: Int,categoryId: Int): Result<QidsBean?> {
        val map= HashMap<String, Any?>()
        map["categoryId"] = categoryId
        map["subject"] = subject
        map["isToday"] = isToday
        return apiClient { ApiService.dailyQuestions(map) }
    }

    /**
     * Takes the same three parameters as getDailyQuestions and differs only in the ApiService
     * endpoint it calls.
     */
    suspend fun getMyWrong(isToday: Int,subject: Int,categoryId: Int): Result<QidsBean?> {
        val map= HashMap<String, Any?>()
        map["categoryId"] = categoryId
        map["subject"] = subject
        map["isToday"] = isToday
        return apiClient { ApiService.myWrong(map) }
    }

    /**
     * Unlike the other identifiers in this class, id is passed through as a String.
     */
    suspend fun getQuestionByClassify(id: String): Result<SubjectIdResult?> {
        val map= HashMap<String, Any?>()
        map["id"] = id
        return apiClient { ApiService.questionByClassify(map) }
    }


    /**
     * 获取题库顺序id列表
     */
    suspend fun getQuestionIds(type: Int,classifyId: Int,subject: Int,categoryId: Int): Result<IdsResult?> {
        // All four arguments are sent unconverted. HashMap keeps no insertion order, so the order
        // of the puts below does not affect the request.
        val map = HashMap<String, Any?>()
        map["type"] = type
        map["categoryId"] = categoryId
        map["classifyId"] = classifyId
        map["subject"] = subject
        return apiClient { ApiService.questionIds(map) }
    }

    /**
     * The caller is responsible for every key in the map, since nothing is added here.
     */
    suspend fun getDriverSchoolClass(map: HashMap<String, Any>): Result<DriverSchoolClassBean?> {
        return apiClient { ApiService.driverSchoolClass(map) }
    }

    suspend fun getSkillVideos(subject: Int,categoryId: Int): Result<List<SkillVideoBean>?> {
        val map = HashMap<String, Any?>()
        map["subject"] = subject
        map["categoryId"] = categoryId
        return apiClient { ApiService.skillVideos(map) }
    }


    /**
     * Sends an empty parameter map, so the request carries no filters.
     */
    suspend fun getTrafficSigns(): Result<List<TrafficSignBean>?> {
        val map = HashMap<String, Any?>()
        return apiClient { ApiService.trafficSigns(map) }
    }
    /**
     * Differs from getTrafficSigns by sending categoryId and by expecting a list of
     * TrafficSignResult rather than TrafficSignBean.
     */
    suspend fun getTrafficSignsByCategory(categoryId: Int): Result<List<TrafficSignResult>?> {
        val map = HashMap<String, Any?>()
        map["categoryId"] = categoryId
        return apiClient { ApiService.trafficSignsByCategory(map) }
    }

    suspend fun getVipStudyPlan(subject: Int,categoryId: Int): Result<VipStudyPlanBean?> {
        val map = HashMap<String, Any?>()
        map["subject"] = subject
        map["categoryId"] = categoryId
        return apiClient { ApiService.vipStudyPlan(map) }
    }

    /**
     * gearsType is sent alongside subject, and unlike most calls here no categoryId is included.
     */
    suspend fun getVipList(subject: Int,gearsType: Int): Result<List<VipBean>?> {
        val map = HashMap<String, Any?>()
        map["subject"] = subject
        map["gearsType"] = gearsType
        return apiClient { ApiService.vipList(map) }
    }

    suspend fun getCenterInfo(map: HashMap<String, Any>): Result<CenterInfoBean?> {
       return apiClient { ApiService.centerInfo(map) }
    }

    /**
     * A generic submission whose response is typed Any?, so callers must interpret the result
     * themselves.
     */
    suspend fun submitRequestMap(map: HashMap<String, Any>): Result<Any?> {
        return apiClient { ApiService.submitRequestMap(map) }
    }

    /**
     * Adds the same device fields as tourist registration to the caller's map, but without
     * deleting the stored device id first.
     */
    suspend fun reportDeviceInfo(map: HashMap<String, Any>): Result<Any?> {
        map["deviceId"] = UserInfoManager.getDevicesIdUuid()
        map["model"] = Build.MODEL
        map["realChannel"] = RomChannel.channelCode
        return apiClient { ApiService.reportDeviceInfo(map) }
    }

    suspend fun getMemberList(map: HashMap<String, Any>): Result<List<MemberInfo>?> {
       return apiClient { ApiService.memberList(map) }
    }

    suspend fun getVipComboList(map: HashMap<String, Any>): Result<List<VipComboModel>?> {
        return apiClient { ApiService.vipComboList(map) }
    }

    suspend fun bindingMobile(map: HashMap<String, Any>): Result<Any?> {
        return apiClient { ApiService.bindMobile(map) }
    }

    suspend fun buyVipAli(map: HashMap<String, Any>): Result<VipPayZfbBean?> {
        return apiClient { ApiService.buyVipAli(map) }
    }

    suspend fun buyVipWechat(map: HashMap<String, Any>): Result<VipPayWechatBean?> {
        return apiClient { ApiService.buyVipWechat(map) }
    }

    /**
     * Derives the parameters from the enums instead of raw ints. For example, the map gets
     * carType.categoryId under "categoryId" and stage.subject under "subject".
     */
    suspend fun getClassifyPractice(carType: CarTypeEnum,stage: StageEnum): Result<MutableList<ClassifyPracticeBean>?> {
        val map = HashMap<String, Any?>()
        map["categoryId"] = carType.categoryId
        map["subject"] = stage.subject
        return apiClient { ApiService.classifyPractice(map) }
    }

    /**
     * isCollect is an Int flag sent as given, so the meaning of each value is left to the server.
     */
    suspend fun collectQuestion(qid: Int,isCollect: Int): Result<Any?> {
        val map= HashMap<String, Any?>()
        map["qid"] = qid
        map["isCollect"] = isCollect
        return apiClient { ApiService.collectQuestion(map) }
    }

    suspend fun register(map: HashMap<String, Any>): Result<RegisterBean?> {
        return apiClient { ApiService.register(map) }
    }

    suspend fun uploadRecord(map: HashMap<String, Any>): Result<Any?> {
        return apiClient { ApiService.uploadRecord(map) }
    }

    suspend fun updateUserInfo(map: HashMap<String, Any>): Result<Any?> {
        return apiClient { ApiService.updateUserInfo(map) }
    }

    suspend fun changePassword(map: HashMap<String, Any>): Result<Any?> {
        return apiClient { ApiService.changePassword(map) }
    }

    /**
     * Besides the three device fields, this adds oaid read from MMKVUtil with a default of "". The
     * result is cast with as String, so a non-String value throws ClassCastException here and no
     * request is made.
     */
    suspend fun loginByDevice(map: HashMap<String, Any>): Result<LoginInfoModel> {
        map["deviceId"] = UserInfoManager.getDevicesIdUuid()
        map["model"] = Build.MODEL
        map["realChannel"] = RomChannel.channelCode
        map["oaid"] = MMKVUtil.get("appOaid","") as String
        return apiClient { ApiService.loginByDevice(map) }
    }

    /**
     * Adds the same four keys as loginByDevice. Any change to one login's device fields should be
     * mirrored in the other.
     */
    suspend fun loginWithCode(map: HashMap<String, Any>): Result<LoginInfoModel> {
        map["deviceId"] = UserInfoManager.getDevicesIdUuid()
        map["model"] = Build.MODEL
        map["realChannel"] = RomChannel.channelCode
        map["oaid"] = MMKVUtil.get("appOaid","") as String
        return apiClient { ApiService.loginWithCode(map) }
    }


    /**
     * Both qid and isTrue are Ints, while code is a String; all three are sent unchanged.
     */
    suspend fun submitAnswer(qid: Int, isTrue: Int,code: String): Result<Any?>{
        val map = HashMap<String, Any?>()
        map["qid"] = qid
        map["isTrue"] = isTrue
        map["code"] = code
        return apiClient { ApiService.submitAnswer(map) }
    }

    /**
     * usingTime is a Long and is stored in the map as a Long. The other four values are Ints.
     */
    suspend fun uploadStudyRecord(categoryId: Int,subject: Int,usingTime:Long,passNum: Int,isPass:Int): Result<Any?>{
        val map = HashMap<String, Any?>()
        map["categoryId"] = categoryId
        map["subject"] = subject
        map["usingTime"] = usingTime
        map["passNum"] = passNum
        map["isPass"] = isPass
        return apiClient { ApiService.uploadStudyRecord(map) }
    }

    /**
     * Uses the same subject and categoryId pair as getAnswerAndExamCounts but calls the answerInfo
     * endpoint.
     */
    suspend fun getAnswerInfo(subject: Int,categoryId: Int): Result<AnswerInfoBean?> {
        val map = HashMap<String, Any?>()
        map["subject"] = subject
        map["categoryId"] = categoryId
        return apiClient { ApiService.answerInfo(map) }
    }

    /**
     * saveProgress and saveExamResult send identical maps, so only the endpoint distinguishes
     * them.
     */
    suspend fun saveProgress(subject: Int,categoryId: Int): Result<Any?> {
        val map= HashMap<String, Any?>()
        map["categoryId"] = categoryId
        map["subject"] = subject
        return apiClient { ApiService.saveProgress(map) }
    }

    suspend fun saveExamResult(subject: Int,categoryId: Int): Result<Any?> {
        val map= HashMap<String, Any?>()
        map["categoryId"] = categoryId
        map["subject"] = subject
        return apiClient { ApiService.saveExamResult(map) }
    }

    /**
     * A pass-through call; the coach query parameters come entirely from the caller.
     */
    suspend fun getDriverCoach(map: HashMap<String, Any>): Result<DriverCoachBean?> {
        return apiClient { ApiService.driverCoach(map) }
    }

    suspend fun getDrivers(map: HashMap<String, Any>): Result<DriversBean?> {
        return apiClient { ApiService.drivers(map) }
    }

    /**
     * Like the other driver-school calls below, this forwards the caller's map unchanged.
     */
    suspend fun getDriverSchoolDetails(map: HashMap<String, Any>): Result<DriverSchoolDetailsBean?> {
        return apiClient { ApiService.driverSchoolDetails(map) }
    }

    suspend fun getDriverSchoolData(map: HashMap<String, Any>): Result<DriverSchoolData?> {
        return apiClient { ApiService.driverSchoolData(map) }
    }

    suspend fun getDriverSchoolRoom(map: HashMap<String, Any>): Result<DriverSchoolRoomBean?> {
        return apiClient { ApiService.driverSchoolRoom(map) }
    }

    /**
     * Like getTrafficSigns, this sends an empty map and returns a nullable list.
     */
    suspend fun getDrivingLicenses(): Result<List<DrivingLicenseBean>?> {
        val map = HashMap<String, Any?>()
        return apiClient { ApiService.drivingLicenses(map) }
    }

    /**
     * Sends categoryId and subject, the same pair used by the progress and exam-result calls.
     */
    suspend fun getTranscripts(subject: Int,categoryId: Int): Result<TranscriptsBean?> {
        val map = HashMap<String, Any?>()
        map["categoryId"] = categoryId
        map["subject"] = subject
        return apiClient { ApiService.transcripts(map) }
    }

}
