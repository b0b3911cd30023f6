/*
 * Holds name, years and several two-letter string fields, all declared val and set to empty.
 */
package com.jallenia.tools.model

class ZodiacQueryData {
    val name = ""

    //生肖
    val years = ""

    //吉方位
    val fw = ""

    val sc = ""

    val sz = ""

    val xyh = ""

    val ys = ""

    //事业前程
    val sy = ""

    val aq = ""

    val xg = ""

    val yd = ""

    val qd = ""
}
