/*
 * Walks up the superclass chain to the first parameterized type and returns the class of its first
 * type argument; for a generic argument such as BaseViewModel<*> it returns the raw class.
 */
package com.jallenia.tools.util

import java.lang.reflect.ParameterizedType

/**
 * 子类在泛型父类上给出的第一个类型实参的类
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.findGenericClass(): Class<T> {
    var type = javaClass.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    val argument = type.actualTypeArguments[0]
    return (if (argument is ParameterizedType) argument.rawType else argument) as Class<T>
}
