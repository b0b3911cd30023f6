package com.jallenia.base.extension

import java.lang.reflect.ParameterizedType

/**
 * 取 obj 所属类的父类的第一个泛型参数（ViewModel、Repository 的类）
 */
@Suppress("UNCHECKED_CAST")
fun <T> getClazz(obj: Any): Class<T> {
    val type = (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    return (if (type is ParameterizedType) type.rawType else type) as Class<T>
}
