// Stand-in for XMarqueeView (com.stx.xmarqueeview), written from this app's calls: flips one item at a time.
package com.stx.xmarqueeview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper

abstract class XMarqueeViewAdapter<T>(internal val datas: List<T>) {
    abstract fun onCreateView(marqueeView: XMarqueeView): View
    abstract fun onBindView(rootView: View?, view: View?, position: Int)
}

class XMarqueeView(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
    fun setAdapter(adapter: XMarqueeViewAdapter<*>) {
        stopFlipping()
        removeAllViews()
        for (position in adapter.datas.indices) {
            val view = adapter.onCreateView(this)
            adapter.onBindView(this, view, position)
            addView(view)
        }
        // The interval is fixed at 3000 ms, overriding any android:flipInterval set in XML.
        setFlipInterval(3000)
        if (childCount > 1) startFlipping()
    }
}
