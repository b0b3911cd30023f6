/*
 * Stores one Config; reading config before init throws, because it is lateinit.
 */
package com.jallenia.base.config

object ProjectConfig {

    lateinit var config: Config
        private set

    fun init(config: Config) {
        this.config = config
    }
}
