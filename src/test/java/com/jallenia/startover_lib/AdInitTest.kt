/*
 * Tests AdInitManager's start-up against the in-process server, whose answers come from Settings.
 * setUp starts the server, sets a plain ad switch and deletes the saved OAID and consent flag, so
 * each test begins with no consent on the device. tearDown registers the standard routes again,
 * undoing the route the last test replaces. RecordingAdListener logs the callbacks by name, so a
 * test checks both their order and which of them came.
 */
package com.jallenia.startover_lib

import com.jallenia.ad.SQAdManager
import com.jallenia.ad.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.Server
import server.Settings
import server.StartOverRoutes
import server.State

@RunWith(RobolectricTestRunner::class)
class AdInitTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Server.start()
        Settings.isBlack = "0"
        Settings.isCompliant = "1"
        Settings.compliantAdInit = "1"
        Settings.businessId = "000"
        MMKVUtil.delete("appOaid")
        MMKVUtil.delete("has_show_agreement")
    }

    @After
    fun tearDown() = StartOverRoutes.register()

    @Test
    fun asksForConsentThenStartsAndReportsTheDevice() {
        val listener = RecordingAdListener()
        // Without the saved consent flag, initAd only asks the host to show privacy and goes no
        // further.
        AdInitManager.initAd(app, listener)
        waitFor { listener.events.isNotEmpty() }
        assertEquals(listOf("privacy"), listener.events)
        assertFalse(AdInitManager.isPrivacyAgreed)

        MMKVUtil.save("has_show_agreement", true) // what the splash's consent dialog saves before it starts the ads
        // startAd's callbacks are asserted right after it returns, without polling, so they arrive
        // during the call.
        AdInitManager.startAd(app, listener)
        assertEquals(listOf("privacy", "sdk", "umeng", "complete"), listener.events)
        assertTrue(AdInitManager.isPrivacyAgreed)
        val oaid = AdInitManager.getOaid()
        // The device is reported to the server with its OAID in the background, so the report list
        // is polled for it.
        waitFor { State.reports.any { it.first == "ad/oaidOrSerialIdBlack" && it.second["oaid"] == oaid } }
    }

    @Test
    fun appliesTheServersAdSwitchThenItsBlackList() {
        Settings.isCompliant = "0"
        Settings.compliantAdInit = "0"
        Settings.businessId = "123"
        MMKVUtil.save("has_show_agreement", true)
        // the ad switch says "not black"; by the time the device is reported, the server has black-listed it
        val listener = RecordingAdListener { Settings.isBlack = "1" }
        AdInitManager.initAd(app, listener)
        waitFor { "complete" in listener.events }
        assertFalse(AdInitManager.isCompliant())
        assertFalse(AdInitManager.isCompliantAdInitEnabled)
        assertEquals("123", AdInitManager.getBusinessId())
        // Both AdInitManager and the ad SDK's config must end up black-listed, which only the
        // later device report can have caused.
        waitFor { AdInitManager.isBlackAd() && SQAdManager.getAdConfig().isBlack }
    }

    @Test
    fun withoutTheServerTheDefaultsHoldAndTheAdsStart() {
        Server.route("ad/getAdSwitchV4") { error("no server") } // the connection drops unanswered
        // A saved black-list value; the assert below shows isBlackAd does not take it up when the
        // switch request fails.
        MMKVUtil.save("isBlack", "1")
        val listener = RecordingAdListener()
        AdInitManager.initAd(app, listener)
        waitFor { "complete" in listener.events }
        // No privacy callback here, although setUp removed the consent flag.
        assertEquals(listOf("sdk", "umeng", "complete"), listener.events)
        assertFalse(AdInitManager.isBlackAd())
        assertFalse(AdInitManager.isCompliant())
        assertTrue(AdInitManager.isCompliantAdInitEnabled)
    }
}
