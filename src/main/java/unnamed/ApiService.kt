/*
 * Declares the driving-test endpoints as suspend Retrofit calls. Each is a form-encoded POST whose
 * fields come from the caller's map, and Gson turns the reply into a BaseResponse of the declared
 * type. Many paths have two method names with the same reply type, so either name sends the same
 * request. The companion object forwards every call to the service built in ApiClient, so
 * ApiService.loginByDevice(map) works without an instance and passes through ApiClient's
 * interceptor.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.AnswerInfoBean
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
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.bean.QuestionBankResult
import com.jallenia.drivingtest.repository.bean.RegisterBean
import com.jallenia.drivingtest.repository.bean.SkillVideoBean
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
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 驾考接口（路径以方法命名；同一接口的几个名字指向同一路径）。ApiService、ApiClient.getApiService()、RetrofitClient.service() 是同一个服务
 */
@JvmSuppressWildcards
interface ApiService {
    /**
     * Creating the companion calls ApiClient.service(), which builds the lazy Retrofit service if
     * it does not exist yet; every companion call then goes to that one object.
     */
    companion object : ApiService by ApiClient.service()

    /**
     * Both names post to registerTourist and parse LoginInfoModel; Retrofit throws if the field
     * map holds a null key or value.
     */
    @FormUrlEncoded @POST("registerTourist") suspend fun registerTourist(@FieldMap map: Map<String, Any?>): BaseResponse<LoginInfoModel>
    @FormUrlEncoded @POST("registerTourist") suspend fun loginRegisterTourist(@FieldMap map: Map<String, Any?>): BaseResponse<LoginInfoModel>
    /**
     * doRegisterByMobile sends exactly the loginByDevice request and expects the same
     * LoginInfoModel.
     */
    @FormUrlEncoded @POST("loginByDevice") suspend fun loginByDevice(@FieldMap map: Map<String, Any?>): BaseResponse<LoginInfoModel>
    @FormUrlEncoded @POST("loginByDevice") suspend fun doRegisterByMobile(@FieldMap map: Map<String, Any?>): BaseResponse<LoginInfoModel>
    /**
     * doRegisterByWechat is the same loginWithCode request with the same reply type.
     */
    @FormUrlEncoded @POST("loginWithCode") suspend fun loginWithCode(@FieldMap map: Map<String, Any?>): BaseResponse<LoginInfoModel>
    @FormUrlEncoded @POST("loginWithCode") suspend fun doRegisterByWechat(@FieldMap map: Map<String, Any?>): BaseResponse<LoginInfoModel>
    /**
     * Both names post to submitRequestMap; sendVerifyCode only declares its data as nullable.
     */
    @FormUrlEncoded @POST("submitRequestMap") suspend fun submitRequestMap(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("submitRequestMap") suspend fun sendVerifyCode(@FieldMap map: Map<String, Any?>): BaseResponse<Any?>
    /**
     * doCenterCheckMobileStatus posts to register and parses RegisterBean, just like register.
     */
    @FormUrlEncoded @POST("register") suspend fun register(@FieldMap map: Map<String, Any?>): BaseResponse<RegisterBean>
    @FormUrlEncoded @POST("register") suspend fun doCenterCheckMobileStatus(@FieldMap map: Map<String, Any?>): BaseResponse<RegisterBean>
    /**
     * bindMobile has a single name and leaves its data untyped as Any.
     */
    @FormUrlEncoded @POST("bindMobile") suspend fun bindMobile(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    /**
     * sendMobileCode posts to centerInfo and parses CenterInfoBean as well.
     */
    @FormUrlEncoded @POST("centerInfo") suspend fun centerInfo(@FieldMap map: Map<String, Any?>): BaseResponse<CenterInfoBean>
    @FormUrlEncoded @POST("centerInfo") suspend fun sendMobileCode(@FieldMap map: Map<String, Any?>): BaseResponse<CenterInfoBean>
    /**
     * Both names post to uploadRecord; the second declares nullable data.
     */
    @FormUrlEncoded @POST("uploadRecord") suspend fun uploadRecord(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("uploadRecord") suspend fun doCenterCheckMobileVerifyCode(@FieldMap map: Map<String, Any?>): BaseResponse<Any?>
    /**
     * doCenterUpdateInfo is the updateUserInfo request with nullable data.
     */
    @FormUrlEncoded @POST("updateUserInfo") suspend fun updateUserInfo(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("updateUserInfo") suspend fun doCenterUpdateInfo(@FieldMap map: Map<String, Any?>): BaseResponse<Any?>
    /**
     * doCenterUpdatePassword is the changePassword request with nullable data.
     */
    @FormUrlEncoded @POST("changePassword") suspend fun changePassword(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("changePassword") suspend fun doCenterUpdatePassword(@FieldMap map: Map<String, Any?>): BaseResponse<Any?>
    /**
     * unregister posts to reportDeviceInfo with the same untyped reply.
     */
    @FormUrlEncoded @POST("reportDeviceInfo") suspend fun reportDeviceInfo(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("reportDeviceInfo") suspend fun unregister(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    /**
     * vipInfo is the memberList request; both parse a mutable list of MemberInfo.
     */
    @FormUrlEncoded @POST("memberList") suspend fun memberList(@FieldMap map: Map<String, Any?>): BaseResponse<MutableList<MemberInfo>>
    @FormUrlEncoded @POST("memberList") suspend fun vipInfo(@FieldMap map: Map<String, Any?>): BaseResponse<MutableList<MemberInfo>>
    /**
     * Gson fills a mutable list of VipComboModel from the reply's data array.
     */
    @FormUrlEncoded @POST("vipComboList") suspend fun vipComboList(@FieldMap map: Map<String, Any?>): BaseResponse<MutableList<VipComboModel>>
    /**
     * The two purchase calls differ in path and reply type: VipPayZfbBean here, VipPayWechatBean
     * for buyVipWechat.
     */
    @FormUrlEncoded @POST("buyVipAli") suspend fun buyVipAli(@FieldMap map: Map<String, Any?>): BaseResponse<VipPayZfbBean>
    @FormUrlEncoded @POST("buyVipWechat") suspend fun buyVipWechat(@FieldMap map: Map<String, Any?>): BaseResponse<VipPayWechatBean>
    /**
     * questionIds parses IdsResult, while questionByClassify parses SubjectIdResult.
     */
    @FormUrlEncoded @POST("questionIds") suspend fun questionIds(@FieldMap map: Map<String, Any?>): BaseResponse<IdsResult>
    @FormUrlEncoded @POST("questionByClassify") suspend fun questionByClassify(@FieldMap map: Map<String, Any?>): BaseResponse<SubjectIdResult>
    /**
     * classifyPractice returns a mutable list of ClassifyPracticeBean.
     */
    @FormUrlEncoded @POST("classifyPractice") suspend fun classifyPractice(@FieldMap map: Map<String, Any?>): BaseResponse<MutableList<ClassifyPracticeBean>>
    /**
     * examAnswer posts to submitAnswer with the same untyped reply.
     */
    @FormUrlEncoded @POST("submitAnswer") suspend fun submitAnswer(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("submitAnswer") suspend fun examAnswer(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    /**
     * collectQuestion declares nullable data.
     */
    @FormUrlEncoded @POST("collectQuestion") suspend fun collectQuestion(@FieldMap map: Map<String, Any?>): BaseResponse<Any?>
    /**
     * dailyQuestions and myWrong have different paths but both parse QidsBean.
     */
    @FormUrlEncoded @POST("dailyQuestions") suspend fun dailyQuestions(@FieldMap map: Map<String, Any?>): BaseResponse<QidsBean>
    @FormUrlEncoded @POST("myWrong") suspend fun myWrong(@FieldMap map: Map<String, Any?>): BaseResponse<QidsBean>
    /**
     * getCleanCollect posts to saveProgress with the same untyped reply.
     */
    @FormUrlEncoded @POST("saveProgress") suspend fun saveProgress(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("saveProgress") suspend fun getCleanCollect(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    /**
     * getCleanErrors posts to saveExamResult with the same untyped reply.
     */
    @FormUrlEncoded @POST("saveExamResult") suspend fun saveExamResult(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("saveExamResult") suspend fun getCleanErrors(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    /**
     * examExamination posts to uploadStudyRecord with the same untyped reply.
     */
    @FormUrlEncoded @POST("uploadStudyRecord") suspend fun uploadStudyRecord(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    @FormUrlEncoded @POST("uploadStudyRecord") suspend fun examExamination(@FieldMap map: Map<String, Any?>): BaseResponse<Any>
    /**
     * answerAndExamCounts parses StatisticsResult.
     */
    @FormUrlEncoded @POST("answerAndExamCounts") suspend fun answerAndExamCounts(@FieldMap map: Map<String, Any?>): BaseResponse<StatisticsResult>
    /**
     * From here to driverSchoolRoom, each path has two names with one reply type, and the second
     * name starts with get.
     */
    @FormUrlEncoded @POST("answerInfo") suspend fun answerInfo(@FieldMap map: Map<String, Any?>): BaseResponse<AnswerInfoBean>
    @FormUrlEncoded @POST("answerInfo") suspend fun getAnswerInfo(@FieldMap map: Map<String, Any?>): BaseResponse<AnswerInfoBean>
    /**
     * getGradeList is the transcripts request, parsing TranscriptsBean.
     */
    @FormUrlEncoded @POST("transcripts") suspend fun transcripts(@FieldMap map: Map<String, Any?>): BaseResponse<TranscriptsBean>
    @FormUrlEncoded @POST("transcripts") suspend fun getGradeList(@FieldMap map: Map<String, Any?>): BaseResponse<TranscriptsBean>
    /**
     * getSkillVideo is the skillVideos request, returning a read-only list.
     */
    @FormUrlEncoded @POST("skillVideos") suspend fun skillVideos(@FieldMap map: Map<String, Any?>): BaseResponse<List<SkillVideoBean>>
    @FormUrlEncoded @POST("skillVideos") suspend fun getSkillVideo(@FieldMap map: Map<String, Any?>): BaseResponse<List<SkillVideoBean>>
    /**
     * getVipVideo is the vipList request, returning a list of VipBean.
     */
    @FormUrlEncoded @POST("vipList") suspend fun vipList(@FieldMap map: Map<String, Any?>): BaseResponse<List<VipBean>>
    @FormUrlEncoded @POST("vipList") suspend fun getVipVideo(@FieldMap map: Map<String, Any?>): BaseResponse<List<VipBean>>
    /**
     * getVipStudyPlan is the vipStudyPlan request.
     */
    @FormUrlEncoded @POST("vipStudyPlan") suspend fun vipStudyPlan(@FieldMap map: Map<String, Any?>): BaseResponse<VipStudyPlanBean>
    @FormUrlEncoded @POST("vipStudyPlan") suspend fun getVipStudyPlan(@FieldMap map: Map<String, Any?>): BaseResponse<VipStudyPlanBean>
    /**
     * getTrafficSignCategory is the trafficSigns request, returning a list of TrafficSignBean.
     */
    @FormUrlEncoded @POST("trafficSigns") suspend fun trafficSigns(@FieldMap map: Map<String, Any?>): BaseResponse<List<TrafficSignBean>>
    @FormUrlEncoded @POST("trafficSigns") suspend fun getTrafficSignCategory(@FieldMap map: Map<String, Any?>): BaseResponse<List<TrafficSignBean>>
    /**
     * getTrafficSignList is the trafficSignsByCategory request, returning a list of
     * TrafficSignResult.
     */
    @FormUrlEncoded @POST("trafficSignsByCategory") suspend fun trafficSignsByCategory(@FieldMap map: Map<String, Any?>): BaseResponse<List<TrafficSignResult>>
    @FormUrlEncoded @POST("trafficSignsByCategory") suspend fun getTrafficSignList(@FieldMap map: Map<String, Any?>): BaseResponse<List<TrafficSignResult>>
    /**
     * getDrivingLicense is the drivingLicenses request, returning a mutable list.
     */
    @FormUrlEncoded @POST("drivingLicenses") suspend fun drivingLicenses(@FieldMap map: Map<String, Any?>): BaseResponse<MutableList<DrivingLicenseBean>>
    @FormUrlEncoded @POST("drivingLicenses") suspend fun getDrivingLicense(@FieldMap map: Map<String, Any?>): BaseResponse<MutableList<DrivingLicenseBean>>
    /**
     * getDriverLicenseType is the drivers request, parsing DriversBean.
     */
    @FormUrlEncoded @POST("drivers") suspend fun drivers(@FieldMap map: Map<String, Any?>): BaseResponse<DriversBean>
    @FormUrlEncoded @POST("drivers") suspend fun getDriverLicenseType(@FieldMap map: Map<String, Any?>): BaseResponse<DriversBean>
    /**
     * getDriverSchoolList is the driverSchoolData request.
     */
    @FormUrlEncoded @POST("driverSchoolData") suspend fun driverSchoolData(@FieldMap map: Map<String, Any?>): BaseResponse<DriverSchoolData>
    @FormUrlEncoded @POST("driverSchoolData") suspend fun getDriverSchoolList(@FieldMap map: Map<String, Any?>): BaseResponse<DriverSchoolData>
    /**
     * getDriverSchoolInfo is the driverSchoolDetails request.
     */
    @FormUrlEncoded @POST("driverSchoolDetails") suspend fun driverSchoolDetails(@FieldMap map: Map<String, Any?>): BaseResponse<DriverSchoolDetailsBean>
    @FormUrlEncoded @POST("driverSchoolDetails") suspend fun getDriverSchoolInfo(@FieldMap map: Map<String, Any?>): BaseResponse<DriverSchoolDetailsBean>
    /**
     * getSchoolClassTypeList is the driverSchoolClass request.
     */
    @FormUrlEncoded @POST("driverSchoolClass") suspend fun driverSchoolClass(@FieldMap map: Map<String, Any?>): BaseResponse<DriverSchoolClassBean>
    @FormUrlEncoded @POST("driverSchoolClass") suspend fun getSchoolClassTypeList(@FieldMap map: Map<String, Any?>): BaseResponse<DriverSchoolClassBean>
    /**
     * getCoachList is the driverCoach request.
     */
    @FormUrlEncoded @POST("driverCoach") suspend fun driverCoach(@FieldMap map: Map<String, Any?>): BaseResponse<DriverCoachBean>
    @FormUrlEncoded @POST("driverCoach") suspend fun getCoachList(@FieldMap map: Map<String, Any?>): BaseResponse<DriverCoachBean>
    /**
     * getDriverSchoolRoomList is the driverSchoolRoom request.
     */
    @FormUrlEncoded @POST("driverSchoolRoom") suspend fun driverSchoolRoom(@FieldMap map: Map<String, Any?>): BaseResponse<DriverSchoolRoomBean>
    @FormUrlEncoded @POST("driverSchoolRoom") suspend fun getDriverSchoolRoomList(@FieldMap map: Map<String, Any?>): BaseResponse<DriverSchoolRoomBean>
    /**
     * The category and city question calls use different paths but both parse QuestionBankResult.
     */
    @FormUrlEncoded @POST("fetchCategoryQuestions") suspend fun fetchCategoryQuestions(@FieldMap map: Map<String, Any?>): BaseResponse<QuestionBankResult>
    @FormUrlEncoded @POST("fetchCityQuestions") suspend fun fetchCityQuestions(@FieldMap map: Map<String, Any?>): BaseResponse<QuestionBankResult>
    /**
     * Gson fills QuestionBankEntity, the database table entity, directly from the reply's data
     * array.
     */
    @FormUrlEncoded @POST("fetchSanLiQuestions") suspend fun fetchSanLiQuestions(@FieldMap map: Map<String, Any?>): BaseResponse<List<QuestionBankEntity>>
}
