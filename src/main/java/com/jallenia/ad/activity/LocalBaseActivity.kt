package com.jallenia.ad.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.ad.rewardvideo.BaseViewModel

/**
 * 自有广告页面基类
 */
abstract class LocalBaseActivity<VM : BaseViewModel<*>> : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initDataObserver()
    }
}
