/*
 * Gives NetRepository six more names, and adds a login extension that calls doRegisterTourist.
 */
package unnamed

/**
 * 驾考接口仓库的其他名字：都是 NetRepository
 */
typealias AppRepository = NetRepository

typealias DrivingRepository = NetRepository

typealias ExamRepository = NetRepository

typealias LoginRepository = NetRepository

typealias MainRepository = NetRepository

typealias VipRepository = NetRepository

/**
 * 游客登录
 */
suspend fun NetRepository.login() = doRegisterTourist()
