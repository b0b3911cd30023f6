/*
 * Tests the wallpaper lists and the preview screen, with DeviceWallpapers recording each bitmap
 * handed to WallpaperManager.setBitmap. The first test loads two pages of 20 items, opens the
 * second item in the preview and sets it as the system wallpaper. The second rebuilds an ad-mode
 * list, checks its grid, and checks the position that a tap sends. The third checks the picture
 * list's columns. Every test starts from toolsSetUp and hosts the fragment under test.
 */
package com.jallenia.tools

import android.app.AlertDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.wallpaper.BaseWallpaperFragment
import com.jallenia.tools.wallpaper.WallpaperVideoFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/**
 * The device's wallpaper service. Robolectric's own shadow needs a class this android-all lacks
 * (android.app.wallpaper.WallpaperDescription), so the test keeps what is set.
 */
@Implements(WallpaperManager::class)
class DeviceWallpapers {
    @Implementation
    fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        set[which] = bitmap
        return 1
    }

    companion object {
        /**
         * Keyed by the which flag, so setting the same target again replaces the earlier bitmap.
         */
        val set = HashMap<Int, Bitmap>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWallpapers::class])
class WallpaperTest {
    @Before
    fun setUp() = toolsSetUp()

    @Test
    fun aWallpaperListLoadsPagesAndAPreviewSetsTheDesktop() {
        val fragment = host(WallpaperVideoFragment.newInstance(1, false, 2))
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.fragment_video_recycler)
        waitFor { list.adapter!!.itemCount == 20 }
        // the refresh header closes two seconds after the page came
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // autoLoadMore asks for the next page, and the count must then grow from 20 to 40.
        view.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart).autoLoadMore()
        waitFor { list.adapter!!.itemCount == 40 }

        // An exact size of 1000 by 3000 px lets the grid lay out its first rows, so that a holder
        // exists at position 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val preview = Robolectric.buildActivity(
            Class.forName("com.jallenia.tools.wallpaper.ImageViewPreviewActivity") as Class<android.app.Activity>,
            shadowOf(fragment.requireActivity()).nextStartedActivity
        ).setup().get()
        // Position 1 is shown 1-based, out of all 40 loaded items.
        assertEquals("2/40", preview.findViewById<TextView>(R.id.tv_current_page).text.toString())

        preview.findViewById<View>(R.id.tv_settings).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // a non-member's interstitial plays first
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        // Only FLAG_SYSTEM appears among the keys, so the desktop was set and the lock screen was
        // not.
        assertEquals(setOf(WallpaperManager.FLAG_SYSTEM), DeviceWallpapers.set.keys)
        assertEquals("壁纸设置成功", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString())
    }

    @Test
    fun inAdModeAListKeepsItsKindWhenRebuiltAndOpensTheTappedPicture() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow adds the fragment under the tag "list" at once, so it can be found by that tag
        // after recreate.
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, WallpaperVideoFragment.newInstance(1, true, 3), "list").commitNow()
        screen.recreate()
        val list = screen.get().supportFragmentManager.findFragmentByTag("list")!!.requireView().findViewById<RecyclerView>(R.id.fragment_video_recycler)
        // The 3 matches the last argument given to newInstance, and the rebuilt fragment must keep
        // it.
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        assertTrue(list.adapter is BaseWallpaperFragment.BaseWallpaperAdapter)

        val videos = host(WallpaperVideoFragment.newInstance(1, true, 2))
        val grid = videos.requireView().findViewById<RecyclerView>(R.id.fragment_video_recycler)
        waitFor { grid.adapter!!.itemCount == 20 }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1000, 3000)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The tapped item's adapter position, 1, is passed on as the "position" extra; -1 would
        // mean the extra is missing.
        assertEquals(1, shadowOf(videos.requireActivity()).nextStartedActivity.getIntExtra("position", -1))
    }

    @Test
    fun thePictureListLaysOutItsColumnsWhenFirstShown() {
        val list = host(BaseWallpaperFragment()).requireView().findViewById<RecyclerView>(R.id.rcv_list)
        // The span count is checked right after hosting, with no wait, so the columns must be set
        // when the view is first created.
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
    }
}
