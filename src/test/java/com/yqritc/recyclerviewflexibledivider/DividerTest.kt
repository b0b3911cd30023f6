/*
 * Checks the offsets that the flexible divider decorations give each item of a three-item linear
 * list. offsets builds a 400×400 RecyclerView of 50×50 items in the given orientation, adds the
 * decoration, and measures and lays the list out so that all three children exist. It then asks
 * the decoration for each child's Rect. The expected Rects put the divider size on one side only,
 * and the last item gets a divider only when showLastDivider is set.
 */
package com.yqritc.recyclerviewflexibledivider

import android.app.Application
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DividerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun offsets(orientation: Int, divider: RecyclerView.ItemDecoration): List<Rect> {
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, orientation, false)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(50, 50) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 3
            }
            addItemDecoration(divider)
            // Exact 400 px specs leave room for the three 50 px items plus their dividers, so all
            // three are laid out and the childCount check holds.
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 400)
        }
        assertEquals(3, list.childCount)
        // Each call gets an empty Rect for the decoration to write into and a fresh
        // RecyclerView.State.
        return (0 until 3).map { Rect().apply { divider.getItemOffsets(this, list.getChildAt(it), list, RecyclerView.State()) } }
    }

    @Test
    fun horizontalDividerGoesBelowEachItemButTheLast() {
        val divider = HorizontalDividerItemDecoration.Builder(context).size(10).color(Color.RED).margin(12).build()
        // Rect(0, 0, 0, 10) means only the bottom offset is 10. The last item's Rect stays all
        // zero, and the margin of 12 adds nothing to any offset.
        assertEquals(listOf(Rect(0, 0, 0, 10), Rect(0, 0, 0, 10), Rect()), offsets(RecyclerView.VERTICAL, divider))
    }

    @Test
    fun verticalDividerWithLastGoesRightOfEveryItem() {
        val divider = VerticalDividerItemDecoration.Builder(context).size(4).color(Color.TRANSPARENT).showLastDivider().build()
        // With showLastDivider, even the third item gets its 4 px right offset.
        assertEquals(List(3) { Rect(0, 0, 4, 0) }, offsets(RecyclerView.HORIZONTAL, divider))
    }
}
