/*
 * Top-level accessor that lazily gets the singleton database using the application from
 * Utils.getApp().
 */
package com.jallenia.drivingtest.db.daobase

import com.didichuxing.doraemonkit.util.Utils

private val lazyDatabase by  lazy {
    AppDatabase.getDatabase(Utils.getApp())
}

fun getDatabase() : AppDatabase {
    return lazyDatabase
}
