/*
 * Tests WorkConstraintsTracker with Robolectric broadcasts and connectivity shadows, setting
 * constraint state through the ConstraintTrackers instance the tracker is expected to share.
 * replace() takes the work specs and must report at once which ids wait and which are ready; later
 * tracker changes report work that became ready, areConstraintsMet answers per id, and reset()
 * must drop both the tracking and the network callback.
 */
package work.tracker

import android.content.Intent
import android.net.ConnectivityManager
import android.os.BatteryManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import trackers.ConstraintTrackers

@RunWith(AndroidJUnit4::class)
class WorkConstraintsTrackerTest {
    /**
     * Each listener call is kept as one entry; toList copies the ids, so later changes to the
     * tracker's own list cannot alter the record.
     */
    private val met = mutableListOf<List<String>>()
    private val notMet = mutableListOf<List<String>>()
    private val listener = object : ConstraintsListener {
        override fun onAllConstraintsMet(workSpecIds: List<String>) { met += workSpecIds.toList() }
        override fun onAllConstraintsNotMet(workSpecIds: List<String>) { notMet += workSpecIds.toList() }
    }
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val executor: TaskExecutor? = null
    private val trackers = ConstraintTrackers.getInstance(context, executor)

    private fun spec(id: String, constraints: Constraints) =
        WorkSpec(id, "Worker").apply { this.constraints = constraints }

    @Test
    fun reportsConstrainedWorkAsNotMetAndTheRestAsMet() {
        val tracker = WorkConstraintsTracker(context, executor, listener)
        // Sticky, so a receiver registered later still gets it; the device starts out discharging.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        trackers.storageNotLowTracker.setState(true)
        val charging = spec("charging", Constraints.Builder().setRequiresCharging(true).build())
        val storage = spec("storage", Constraints.Builder().setRequiresStorageNotLow(true).build())
        tracker.replace(listOf(charging, storage))

        assertFalse(tracker.areConstraintsMet("charging"))
        assertTrue(tracker.areConstraintsMet("storage"))
        // An id the tracker was never given must count as met.
        assertTrue(tracker.areConstraintsMet("untracked"))
        // One call each: replace() reported the charging work as waiting and the storage work as
        // ready.
        assertEquals(listOf(listOf("charging")), notMet)
        assertEquals(listOf(listOf("storage")), met)

        // The device is plugged in: the waiting work is told its constraints are met.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        // The charging change goes through the main looper, which must be drained before the
        // check.
        ShadowLooper.idleMainLooper()
        assertTrue(tracker.areConstraintsMet("charging"))
        assertEquals(listOf("charging"), met.last())
    }

    @Test
    fun networkKindsAndResetFollowTheRequiredNetworkType() {
        val tracker = WorkConstraintsTracker(context, executor, listener)
        // A connected, validated, metered, not-roaming network, so UNMETERED work waits and
        // METERED work may run.
        trackers.networkStateTracker.setState(androidx.work.impl.constraints.NetworkState(true, true, true, true))
        val unmetered = spec("unmetered", Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build())
        val metered = spec("metered", Constraints.Builder().setRequiredNetworkType(NetworkType.METERED).build())
        tracker.replace(listOf(unmetered, metered))
        assertFalse(tracker.areConstraintsMet("unmetered"))
        assertTrue(tracker.areConstraintsMet("metered"))

        // The network loses its internet capability: the tracker's callback hears it, metered work waits.
        val manager = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        ShadowLooper.idleMainLooper()
        assertFalse(tracker.areConstraintsMet("metered"))

        tracker.reset()
        // After reset() nothing is tracked, so unmetered must count as met without any network
        // change.
        assertTrue(tracker.areConstraintsMet("unmetered"))
        // reset() must also have unregistered the tracker's network callback.
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
        // Cleared first so that any report from the change below would show.
        met.clear(); notMet.clear()
        // After a reset the controllers no longer listen to the tracker.
        trackers.networkStateTracker.setState(androidx.work.impl.constraints.NetworkState(false, false, false, true))
        assertTrue(met.isEmpty() && notMet.isEmpty())
    }
}
