/*
 * Gives subclasses a repository that is created on first use through clazz's no-argument
 * constructor.
 */
package com.jallenia.ad.rewardvideo

import androidx.lifecycle.ViewModel

/**
 * 本地激励视频通用ViewModel
 */
open class BaseViewModel<R:BaseRepository>: ViewModel() {
    protected val repository:R by lazy { clazz.getDeclaredConstructor().newInstance() }
}
