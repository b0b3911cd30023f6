package com.jallenia.base.base

/**
 * @description:  ViewModel从BaseViewModel派生，创建ViewModel时都关联对应的Repository。
 */
interface BaseRepository
