package com.jallenia.ad.rewardvideo

import java.lang.reflect.ParameterizedType

/**
 * ViewModel 声明的 Repository 类
 */
@Suppress("UNCHECKED_CAST")
internal val <R : BaseRepository> BaseViewModel<R>.clazz: Class<R>
    get() = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<R>
