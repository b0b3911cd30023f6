/*
 * Animates a fixed set of bitmap packets falling down the view. A Runnable reposted every 16 ms
 * moves each packet by its own speed and redraws; packets that pass the bottom go back above the
 * top at a new x. A tap on a packet removes it, adds a fresh one above the top and reports the hit
 * with screen coordinates. startRain and stopRain switch the loop and reset the list.
 */
package com.jallenia.tools.customview.redpacket

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.jallenia.tools.R
import kotlin.random.Random

/**
 * 红包雨：红包从顶部落下，点中的红包消失并回调点击位置，落到底的红包回到顶部重新落下
 */
class RedPacketRainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    class RedPacket(var x: Float, var y: Float, val size: Float, val speed: Float)

    private val density = resources.displayMetrics.density
    private val packets = ArrayList<RedPacket>()
    private val bitmap: Bitmap? by lazy { BitmapFactory.decodeResource(resources, R.drawable.img_rain_red_packet) }
    private val rect = RectF()
    private var listener: ((RedPacket?, Float, Float) -> Unit)? = null
    private var raining = false

    private val frame = object : Runnable {
        override fun run() {
            if (!raining) return
            packets.forEach {
                it.y += it.speed
                if (it.y > height) {
                    it.y = -it.size
                    // Resetting y to -size makes the packet re-enter from just above the top edge;
                    // coerceAtLeast keeps x at 0 when the view is narrower than the packet.
                    it.x = Random.nextFloat() * (width - it.size).coerceAtLeast(0f)
                }
            }
            invalidate()
            postDelayed(this, FRAME_MS)
        }
    }

    fun setOnRedPacketClickListener(listener: (RedPacket?, Float, Float) -> Unit) {
        this.listener = listener
    }

    private fun newPacket(top: Float): RedPacket {
        // Sizes run from 40 to 60 dp, and speed is 4 dp per frame scaled by 0.8 to 1.2; at density
        // 3 that is 120 to 180 px and 9.6 to 14.4 px per frame.
        val size = (MIN_SIZE + Random.nextFloat() * (MAX_SIZE - MIN_SIZE)) * density
        return RedPacket(Random.nextFloat() * (width - size).coerceAtLeast(0f), top, size, SPEED * density * (0.8f + Random.nextFloat() * 0.4f))
    }

    fun startRain() {
        raining = true
        packets.clear()
        // Start heights are spread over one view height above the top, so packets arrive
        // staggered.
        repeat(COUNT) { packets += newPacket(-Random.nextFloat() * height) }
        // Removing a pending frame first keeps a single loop; two loops would move packets twice
        // per frame.
        removeCallbacks(frame)
        post(frame)
    }

    fun stopRain() {
        raining = false
        removeCallbacks(frame)
        packets.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = bitmap ?: return
        packets.forEach {
            rect.set(it.x, it.y, it.x + it.size, it.y + it.size)
            canvas.drawBitmap(bitmap, null, rect, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While raining, every event is consumed so the gesture keeps coming here; when stopped,
        // false lets touches pass through.
        if (!raining || event.action != MotionEvent.ACTION_DOWN) return raining
        // lastOrNull picks the packet drawn last, which is the one on top where packets overlap.
        val hit = packets.lastOrNull { event.x in it.x..it.x + it.size && event.y in it.y..it.y + it.size } ?: return true
        packets.remove(hit)
        // The replacement keeps the list at COUNT packets.
        packets += newPacket(-hit.size)
        listener?.invoke(hit, event.rawX, event.rawY)
        return true
    }

    private companion object {
        const val COUNT = 10
        const val MIN_SIZE = 40f
        const val MAX_SIZE = 60f
        const val SPEED = 4f
        const val FRAME_MS = 16L
    }
}
