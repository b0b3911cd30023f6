// Stand-in for SuperTextView's shape views (com.allen.library), written from this app's calls.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    val attributeSetData = AttributeSetData(context, attrs)
    val shapeBuilder = ShapeBuilder(attributeSetData).also { it.into(this) }
}

class ShapeButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    val attributeSetData = AttributeSetData(context, attrs)
    val shapeBuilder = ShapeBuilder(attributeSetData).also { it.into(this) }
}

class ShapeLinearLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val attributeSetData = AttributeSetData(context, attrs)
    val shapeBuilder = ShapeBuilder(attributeSetData).also { it.into(this) }
}

class ShapeFrameLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val attributeSetData = AttributeSetData(context, attrs)
    val shapeBuilder = ShapeBuilder(attributeSetData).also { it.into(this) }
}

class ShapeConstraintLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val attributeSetData = AttributeSetData(context, attrs)
    val shapeBuilder = ShapeBuilder(attributeSetData).also { it.into(this) }
}
