/*
 * Only speed is a var, starting as "--ms" until a result replaces it.
 */
package com.jallenia.tools.model

data class TestSpeedModel(
    val icon: Int, val name: String,
    var speed: String  = "--ms",
    val ip: String
)
