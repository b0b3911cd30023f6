/*
 * Shows the red-packet rules screen, using the renderer's layout when it gives a non-zero id and
 * the built-in one otherwise, and closes on the back button.
 */
package com.jallenia.startover_lib.redpacket

import android.os.Bundle
import android.view.View
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.base.StartoverBaseActivity
import unnamed.AppConfigHolder

class RedPacketRuleActivity : StartoverBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val ruleLayout = AppConfigHolder.renderer.redPacketRuleLayoutId() ?: 0
        setContentView(if (ruleLayout != 0) AppConfigHolder.renderer.redPacketRuleLayoutId()!! else R.layout.activity_red_packet_rule)
        //header
        findViewById<View?>(R.id.bt_back_must_any)?.let { statusView ->
            val immersiveBarEnabled = AppConfigHolder.renderer.isImmersiveBarEnabled ?: true
            // The back button doubles as ImmersionBar's title bar so it sits below the status bar;
            // status text is dark unless the renderer's flag is false.
            com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(immersiveBarEnabled).titleBar(statusView).init()
        }

        /**
         * back
         */
        findViewById<View?>(R.id.bt_back_must_any)
            ?.setOnClickListener {
                onBackClick(it)
            }

    }

    private fun onBackClick(view: View) {
        finish()
    }
}
