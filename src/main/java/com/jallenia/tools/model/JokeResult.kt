/*
 * Wraps a mutable list of joke items, which starts empty.
 */
package com.jallenia.tools.model

class JokeResult {
    var list: MutableList<JokeBean> = mutableListOf()
}
