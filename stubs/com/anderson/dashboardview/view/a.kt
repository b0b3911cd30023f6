// Stand-in for DashboardView's attribute set (com.anderson.dashboardview), written from this app's calls: the library's defaults.
package com.anderson.dashboardview.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

class a(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    private val density = context.resources.displayMetrics.density
    private val textSize = (14 * context.resources.displayMetrics.scaledDensity).toInt()

    fun a() = 0
    fun b() = Color.LTGRAY
    fun c() = 0
    fun d() = 100f
    fun e() = 0
    fun f() = Color.parseColor("#2C77EF")
    fun g() = (10 * density).toInt()
    fun h() = 0
    fun i() = 0f
    fun j() = Color.DKGRAY
    fun k(): Array<CharSequence>? = null
    fun l() = Color.DKGRAY
    fun m() = textSize.toFloat()
    fun n() = ""
    fun o() = ""
    fun p() = textSize
}
