/*
 * Treats the owning work item's state as a SensorDevice and animates it toward 0, using
 * createAnimation(1, .5f) and a ProgressStep of 10.
 */
package app.dispatch

import progress.ProgressStep
import work.WorkItem
import app.sensor4.SensorCommands
import app.sensor4.SensorDevice

class ProgressAnimation(val owner: WorkItem<*>) {
    suspend fun animate() {
        val device = owner.state as SensorDevice
        SensorCommands.animateTo(
            device,
            0f,
            SensorCommands.createAnimation(1, .5f),
            ProgressStep(10),
        )
    }
}
