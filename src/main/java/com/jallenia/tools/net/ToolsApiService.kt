/*
 * Declares the tools module's remote calls as Retrofit suspend functions. Each function posts a
 * form-encoded body, built from its parameter map, to an absolute URL. Retrofit builds the
 * implementation from these annotations when apiLib is first used, and because every path here is
 * a full URL, the base URL given there resolves none of them. A call can be wrapped in execute,
 * which turns the returned BaseResponse into Success, Failure or Error. Some methods add the
 * Encrypt header, and text2audio returns a bare String instead of a BaseResponse.
 */
package com.jallenia.tools.net

import com.jallenia.tools.model.Article
import com.jallenia.tools.model.BirthPersonalData
import com.jallenia.tools.model.BirthdayPasswordBean
import com.jallenia.tools.model.BloodMatchData
import com.jallenia.tools.model.CharacterAnalysisData
import com.jallenia.tools.model.CharacterQuestion
import com.jallenia.tools.model.GasPriceBean
import com.jallenia.tools.model.IpModel
import com.jallenia.tools.model.JokeResult
import com.jallenia.tools.model.LatelyFestivalResult
import com.jallenia.tools.model.LimitCityResult
import com.jallenia.tools.model.LotteryRedPacketData
import com.jallenia.tools.model.LunchBeans
import com.jallenia.tools.model.LunchRewardBean
import com.jallenia.tools.model.PhoneNumberModel
import com.jallenia.tools.model.RateBean
import com.jallenia.tools.model.RateListBean
import com.jallenia.tools.model.RedPacketCoinData
import com.jallenia.tools.model.RedPacketRainTimes
import com.jallenia.tools.model.RewardBeans
import com.jallenia.tools.model.SleepRewardBean
import com.jallenia.tools.model.StarChatRead
import com.jallenia.tools.model.StarFateData
import com.jallenia.tools.model.StarInfo
import com.jallenia.tools.model.StarTips
import com.jallenia.tools.model.TipsInfoBean
import com.jallenia.tools.model.TodayInHistoryBean
import com.jallenia.tools.model.TrafficRestrictionResult
import com.jallenia.tools.model.TranslateBean
import com.jallenia.tools.model.WeatherDailyBeanV2
import com.jallenia.tools.model.WeatherHomeBean
import com.jallenia.tools.model.YearHolidayResult
import com.jallenia.tools.model.ZipCodeModel
import com.jallenia.tools.model.ZodiacMatch
import com.jallenia.tools.model.ZodiacQueryData

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Each method suspends until the response body is read and deserialized. An HTTP status outside
 * 2xx, an I/O failure or a parse failure is thrown from the call, and execute catches it and
 * reports it as Error. The fields are written in the HashMap's iteration order, not in insertion
 * order, and an empty map sends an empty form body.
 */
interface ToolsApiService {

    /**
     * Sends the header Encrypt with the value notNeed. Methods without this annotation send no
     * Encrypt header, so an interceptor or server that reads it can tell the two groups apart.
     */
    @POST("https://quickapp-api-cdn.example/constellation-api/v2/constellation/list")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getStarList(@FieldMap params: HashMap<String, String>): BaseResponse<List<StarInfo>>

    /**
     * Unlike its neighbours, this constellation call carries no Encrypt header. The blood match,
     * zodiac match, character analysis, character test and birth personality calls below also
     * carry none.
     */
    @POST("https://quickapp-api-cdn.example/constellation-api/constellation/zodiac")
    @FormUrlEncoded
    suspend fun zodiacQuery(@FieldMap params: HashMap<String, String>): BaseResponse<ZodiacQueryData>

    @POST("https://quickapp-api-cdn.example/constellation-api/v2/constellation/information")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getStarTips(@FieldMap params: HashMap<String, String>): BaseResponse<StarTips>

    @POST("https://quickapp-api-cdn.example/constellation-api/v2/constellation/fate")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getStarFate(@FieldMap params: HashMap<String, String>): BaseResponse<StarFateData>

    @POST("https://quickapp-api-cdn.example/constellation-api/v2/constellation/article")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getArticleData(@FieldMap params: HashMap<String, String>): BaseResponse<List<Article>>

    @POST("https://quickapp-api-cdn.example/constellation-api/v2/constellation/articleRandom")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getStarChatRead(@FieldMap params: HashMap<String, String>): BaseResponse<StarChatRead>

    @POST("https://quickapp-api-cdn.example/constellation-api/constellation/bloodMatch")
    @FormUrlEncoded
    suspend fun matchBlood(@FieldMap params: HashMap<String, String>): BaseResponse<BloodMatchData>

    @POST("https://quickapp-api-cdn.example/constellation-api/constellation/zodiacMatch")
    @FormUrlEncoded
    suspend fun matchZodiac(@FieldMap params: HashMap<String, String>): BaseResponse<ZodiacMatch>

    @POST("https://quickapp-api-cdn.example/constellation-api/constellation/characterAnalysis")
    @FormUrlEncoded
    suspend fun characterAnalysis(@FieldMap params: HashMap<String, String>): BaseResponse<CharacterAnalysisData>

    @POST("https://quickapp-api-cdn.example/constellation-api/constellation/characterTest")
    @FormUrlEncoded
    suspend fun getCharacter(@FieldMap params: HashMap<String, String>): BaseResponse<List<CharacterQuestion>>

    @POST("https://quickapp-api-cdn.example/constellation-api/constellation/birthPersonality")
    @FormUrlEncoded
    suspend fun queryBirthPersonal(@FieldMap params: HashMap<String, String>): BaseResponse<BirthPersonalData>

    /**
     * These calendar and juhe calls send no Encrypt header, while the weather calls on the same
     * host further down do.
     */
    @POST("https://weather-api-cdn.example/calendar/latelyFestival")
    @FormUrlEncoded
    suspend fun latelyFestival(@FieldMap params: HashMap<String, String>): BaseResponse<LatelyFestivalResult>

    @POST("https://weather-api-cdn.example/juhe/getLimitCity")
    @FormUrlEncoded
    suspend fun getLimitCity(@FieldMap params: HashMap<String, String>): BaseResponse<LimitCityResult>

    @POST("https://weather-api-cdn.example/juhe/getLimitCityInfo")
    @FormUrlEncoded
    suspend fun getLimitCityInfo(@FieldMap params: HashMap<String, String>): BaseResponse<TrafficRestrictionResult>

    @POST("https://weather-api-cdn.example/juhe/getYearHoliday")
    @FormUrlEncoded
    suspend fun getYearHoliday(@FieldMap params: HashMap<String, String>): BaseResponse<YearHolidayResult>

    /**
     * Declares ArrayList rather than List as the data type, so callers get a mutable list back.
     */
    @POST("https://weather-api-cdn.example/juhe/todayInHistory")
    @FormUrlEncoded
    suspend fun todayInHistory(@FieldMap params: HashMap<String, String>): BaseResponse<ArrayList<TodayInHistoryBean>>

    /**
     * getRate and getRateList post to two different hosts, and one of them is the host given as
     * the base when apiLib is created. Both URLs are absolute, so that base has no effect on
     * either.
     */
    @POST("https://account-api-cdn.example/tools/getMoneyExchangeRate")
    @FormUrlEncoded
    suspend fun getRate(@FieldMap params: HashMap<String, String>): BaseResponse<RateBean>

    @POST("https://account-api.example/tools/getMoneyTypeList")
    @FormUrlEncoded
    suspend fun getRateList(@FieldMap params: HashMap<String, String>): BaseResponse<RateListBean>

    @POST("https://wifi-api-cdn.example/tools/getMobileInfo")
    @FormUrlEncoded
    suspend fun getMobileInfo(@FieldMap params: HashMap<String, String>): BaseResponse<PhoneNumberModel>

    @POST("https://report-api.example/tools/todayOilPrice")
    @FormUrlEncoded
    suspend fun todayOilPrice(@FieldMap params: HashMap<String, String>): BaseResponse<GasPriceBean>

    @POST("https://report-api.example/tools/postcodeQuery")
    @FormUrlEncoded
    suspend fun postCodeQuery(@FieldMap params: HashMap<String, String>): BaseResponse<ZipCodeModel>

    @POST("https://report-api.example/tools/randJoke")
    @FormUrlEncoded
    suspend fun getJoke(@FieldMap params: HashMap<String, String>): BaseResponse<JokeResult>

    @POST("https://report-api.example/module/article/getRead")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getTipsDetail(@FieldMap params: HashMap<String, String>): BaseResponse<TipsInfoBean>

    @POST("https://report-api.example/tools/charConvert")
    @FormUrlEncoded
    suspend fun charConvert(@FieldMap params: HashMap<String, String>): BaseResponse<TranslateBean>

    /**
     * These sign calls go without the Encrypt header, while addEatInfo on the same sign path at
     * the end of the interface sends it. Moving a method between these groups changes which
     * headers go out.
     */
    @POST("https://report-api.example/app/sign/EatSleepSign/getEatSing")
    @FormUrlEncoded
    suspend fun getEatSing(@FieldMap params: HashMap<String, String>): BaseResponse<LunchRewardBean>

    @POST("https://report-api.example/app/sign/EatSleepSign/getEatList")
    @FormUrlEncoded
    suspend fun getEatList(@FieldMap params: HashMap<String, String>): BaseResponse<LunchBeans>

    @POST("https://report-api.example/app/sign/EatSleepSign/getSleepSing")
    @FormUrlEncoded
    suspend fun getSleepSing(@FieldMap params: HashMap<String, String>): BaseResponse<SleepRewardBean>

    @POST("https://wifi-api-cdn.example/tools/ipGetCity")
    @FormUrlEncoded
    suspend fun ipGetCity(@FieldMap params: HashMap<String, String>): BaseResponse<IpModel>

    @POST("https://report-api.example/tools/birthdayPassword")
    @FormUrlEncoded
    suspend fun birthdayPassword(@FieldMap params: HashMap<String, String>): BaseResponse<BirthdayPasswordBean>

    @POST("https://weather-api-cdn.example/v2/weather/homeV2")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getHomeWeatherInfo(@FieldMap params: HashMap<String, String>): BaseResponse<WeatherHomeBean>

    /**
     * Returns the raw body as a String rather than a BaseResponse, so it cannot be passed to
     * execute, whose block must yield a BaseResponse. The caller must handle HTTP and parse errors
     * itself, since Retrofit throws them from this call.
     */
    @POST("https://weather-api-cdn.example/v2/juhe/text2audio")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun text2audio(@FieldMap params: HashMap<String, String>): String

    /**
     * The red packet rain calls share one path: index returns RedPacketRainTimes, start returns
     * RedPacketCoinData and videoAddLeftCount returns untyped data. The interface itself enforces
     * no order between them.
     */
    @POST("https://report-api.example/app/redPackageRain/index")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getRedPacketRainTimes(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketRainTimes>

    @POST("https://report-api.example/app/redPackageRain/start")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getCoinByRedPacket(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * Declares data as Any, so a Success from execute carries an untyped value that is only useful
     * as a success signal unless it is cast.
     */
    @POST("https://report-api.example/app/redPackageRain/videoAddLeftCount")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun playRewardVideoIncreaseTimes(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * Returns the same RedPacketCoinData as the rain start and daily draw start calls, so code
     * that shows a coin result can take any of the three.
     */
    @POST("https://report-api.example/app/point/receiveDoublePoint")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getDoubleCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * The data type is the nested ItemWeatherDailyBeanV2, not the outer WeatherDailyBeanV2.
     */
    @POST("https://weather-api-cdn.example/v2/weather/dailyDetail")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getDailyDetail(@FieldMap params: HashMap<String, String>): BaseResponse<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>

    /**
     * This index and start pair mirrors the red packet rain pair: index returns
     * LotteryRedPacketData and start returns RedPacketCoinData.
     */
    @POST("https://report-api.example/app/redPackageDailyDraw/index")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getLotteryPacketStatus(@FieldMap params: HashMap<String, String>): BaseResponse<LotteryRedPacketData>

    @POST("https://report-api.example/app/redPackageDailyDraw/start")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getLotteryPacketCoin(@FieldMap params: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    /**
     * Unlike the other sign calls on this path, it sends the Encrypt header and returns
     * RewardBeans.
     */
    @POST("https://report-api.example/app/sign/EatSleepSign/addEatInfo")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun addEatInfo(@FieldMap params: HashMap<String, String>): BaseResponse<RewardBeans>

}
