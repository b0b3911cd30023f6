/*
 * Robolectric test of the ShapeTextView shape builder. XML attributes give the first background,
 * and later builder calls applied with into rebuild it. It checks that adding a stroke keeps the
 * solid color and corner radius from the attributes. It also checks that a gradient with
 * per-corner radii replaces the solid fill.
 */
package com.allen.library.shape

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.jallenia.drivingtest.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShapeBuilderTest {
    @Test
    fun setsSolidStrokeCornersAndGradientOnTheView() {
        // The attribute set is built in code rather than inflated, and "8px" is read as exactly 8
        // pixels.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.shape_solidColor, "#FF0000").addAttribute(R.attr.shape_cornersRadius, "8px").build()
        val view = ShapeTextView(RuntimeEnvironment.getApplication(), attrs)
        assertEquals(Color.RED, (view.background as GradientDrawable).color!!.defaultColor)
        // Only the stroke changes here, so the red fill and 8 px corners from the attributes must
        // survive the rebuild.
        view.shapeBuilder.setShapeStrokeColor(Color.BLUE).setShapeStrokeWidth(3).into(view)
        val solid = view.background as GradientDrawable
        assertEquals(Color.RED, solid.color!!.defaultColor)
        assertEquals(8f, solid.cornerRadius, 0f)
        val state = solid.constantState!!
        // GradientDrawable has no stroke getters, so the width and color are read by field name
        // from its constant state.
        assertEquals(3, ReflectionHelpers.getField<Int>(state, "mStrokeWidth"))
        assertEquals(Color.BLUE, ReflectionHelpers.getField<ColorStateList>(state, "mStrokeColors").defaultColor)

        view.shapeBuilder.setShapeGradientStartColor(Color.GREEN).setShapeGradientEndColor(Color.BLACK).setShapeCornersTopLeftRadius(4f).setShapeCornersBottomLeftRadius(4f).into(view)
        val gradient = view.background as GradientDrawable
        assertArrayEquals(intArrayOf(Color.GREEN, Color.BLACK), gradient.colors)
        // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left. The
        // two left corners take 4, while the right ones keep the 8 from the attributes.
        assertArrayEquals(floatArrayOf(4f, 4f, 8f, 8f, 8f, 8f, 4f, 4f), gradient.cornerRadii, 0f)
    }
}
