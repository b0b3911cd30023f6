/*
 * Opens the main screen with cars as the stored type and waits for the exam tab's HomeFragment to
 * have a view. It then selects the inner tab whose text equals title and waits until a resumed
 * fragment of type F shows among HomeFragment's child fragments. Because F is reified, callers
 * name the page class without passing it. The activity is returned with the page so callers can
 * read the intents it starts.
 */
package com.jallenia.drivingtest.ui.home

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.ui.home.fragment.HomeFragment
import com.jallenia.drivingtest.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.UserInfoManager

/** The main screen's exam tab, for cars, with its inner tab [title] (科目一 … 拿本) picked as a user picks it; the page shown. */
inline fun <reified F : Fragment> examTabPage(title: String): Pair<MainActivity, F> {
    UserInfoManager.saveSbjInfoType(CarTypeEnum.TROLLEY)
    val app = RuntimeEnvironment.getApplication()
    val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
    lateinit var home: HomeFragment
    waitFor("the exam tab") {
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.view != null }?.also { home = it } != null
    }
    val tabs = home.requireView().findViewById<TabLayout>(R.id.tab_layout)
    (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
    lateinit var page: F
    waitFor("the $title page") {
        // Layout runs on each retry, so the pager creates the selected page and it can resume.
        main.window.decorView.laidOut()
        home.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }?.also { page = it } != null
    }
    return main to page
}
