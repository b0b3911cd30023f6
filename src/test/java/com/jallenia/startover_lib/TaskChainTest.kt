/*
 * Runs TaskChain on a bare FragmentActivity after starting the ads and clearing the new-user flag
 * and the sign data. The chain is given an ordered task list and a listener, and runNextTask sets
 * it going; tasks handed to the listener's onTask must be passed to completeTask before the chain
 * moves on, and onChainFinished marks the end. The red-packet task shows its dialogs as fragments
 * tagged by class name, and a TaskExtendedListener is told of them through onDialogShow.
 */
package com.jallenia.startover_lib

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.redpacket.RedPacketActivity
import com.jallenia.startover_lib.redpacket.RedPacketDataManager
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketDialog
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketRewardDialog
import com.jallenia.startover_lib.taskchain.TaskChain
import com.jallenia.startover_lib.taskchain.TaskType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.TaskChainListener
import unnamed.TaskExtendedListener

@RunWith(RobolectricTestRunner::class)
class TaskChainTest {
    private lateinit var activity: FragmentActivity
    /**
     * JUnit makes a new instance per test, so events and finished start empty and false.
     */
    private val events = mutableListOf<String>()
    private var finished = false

    @Before
    fun setUp() {
        startAds(RuntimeEnvironment.getApplication())
        // Cleared so the red packet counts as not yet taken by this device.
        MMKVUtil.delete("isOneSign_KEY")
        MMKVUtil.delete("SAVE_SIGN_DATA_KEY")
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Null when no dialog with that class's simple name as tag is attached.
     */
    private fun dialog(cls: Class<out DialogFragment>) =
        activity.supportFragmentManager.findFragmentByTag(cls.simpleName) as DialogFragment?

    private fun click(cls: Class<out DialogFragment>, id: Int) = dialog(cls)!!.requireView().findViewById<View>(id).performClick()

    /** As the app's MainActivity runs it: the privacy task is the host's, the rest the chain's own. */
    @Test
    fun runsItsTasksInOrderAndTheNewUserRedPacketThroughRewardVideos() {
        // The two interstitials and the red packet are run by the chain itself; only PRIVACY
        // reaches onTask.
        TaskChain.startChain(activity, listOf(TaskType.INTERSTITIAL_1, TaskType.PRIVACY, TaskType.RED_PACKET, TaskType.INTERSTITIAL_2),
            object : TaskChainListener {
                override fun onTask(task: TaskType) {
                    events += task.name
                    // Completing the task from inside onTask lets the chain go on to the next one.
                    TaskChain.completeTask(activity, task)
                }

                override fun onChainFinished() {
                    finished = true
                }
            })
        // The chain does nothing until runNextTask is called.
        TaskChain.runNextTask(activity)
        waitFor { dialog(NewUserRedPacketDialog::class.java) != null }
        // By the time the red packet shows, only PRIVACY has passed through the host.
        assertEquals(listOf("PRIVACY"), events)

        // Opening the red packet signs today for the new user: one chance used and an award above
        // 66.
        click(NewUserRedPacketDialog::class.java, R.id.bt_open_must_any)
        waitFor { dialog(NewUserRedPacketRewardDialog::class.java) != null }
        assertTrue(RedPacketDataManager.isOneSign())
        val today = RedPacketDataManager.findSignByDate(RedPacketDataManager.getSignList())!!
        assertEquals(1, today.signCount)
        assertTrue(today.awardSize > 66)

        // Continuing from the reward dialog runs the rest of the chain, INTERSTITIAL_2 included,
        // and starts the red-packet page.
        click(NewUserRedPacketRewardDialog::class.java, R.id.bt_continue_must_any)
        waitFor { finished }
        assertEquals(RedPacketActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aSkippedRedPacketGoesToTheHostAndOnceSignedIsPassedOver() {
        val listener = object : TaskExtendedListener {
            override fun onTask(task: TaskType) {
                events += task.name
                TaskChain.completeTask(activity, task)
            }

            override fun onChainFinished() {
                finished = true
            }

            // Records each dialog the chain shows to the host.
            override fun onDialogShow(viewLayout: View, dialogFragment: DialogFragment) {
                events += "shown"
            }

            override fun onDialogDismiss() {}
        }
        // The red packet first, then a task that only the host handles.
        TaskChain.startChain(activity, listOf(TaskType.RED_PACKET, TaskType.CUSTOM_1), listener)
        TaskChain.runNextTask(activity)
        waitFor { dialog(NewUserRedPacketDialog::class.java) != null }
        click(NewUserRedPacketDialog::class.java, R.id.bt_close_must_any)
        // When the close click returns, CUSTOM_1 has not been handed over yet.
        assertEquals(listOf("shown"), events)
        waitFor { finished }
        assertEquals(listOf("shown", "CUSTOM_1"), events)
        assertNull(dialog(NewUserRedPacketDialog::class.java))

        // Reset so the second chain's end can be awaited with the same listener.
        finished = false
        TaskChain.startChain(activity, listOf(TaskType.RED_PACKET, TaskType.CUSTOM_2), listener)
        TaskChain.runNextTask(activity)
        // This time RED_PACKET shows no dialog and the chain goes straight to CUSTOM_2.
        waitFor { finished }
        assertEquals(listOf("shown", "CUSTOM_1", "CUSTOM_2"), events)
    }
}
