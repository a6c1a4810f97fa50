/*
 * Sends one configuration command on a TSensor and, when timeoutMs is positive, waits on its
 * command queue for the reply.
 */
package app.ble.state

internal suspend fun sendCommand(sensor: TSensor, command: ConfigCode, payload: ByteArray?, timeoutMs: Long): BleResult {
    val early = sensor.tryStart()
    // Returned before the try so that a rejected call leaves the running operation's busy flag
    // set.
    if (early != null) return early
    try {
        if (!sensor.commandQueue.isOpen) return sensor.alreadyCompleted("Command")
        val immediate = sensor.gatt.sendCommand(command, payload)
        if (immediate != Success(null)) {
            sensor.commandQueue.complete(immediate, null)
            return immediate
        }
        // A timeout of zero, as resetDevice uses, returns success once the write is issued,
        // without waiting for a reply.
        return if (timeoutMs > 0) sensor.commandQueue.await(timeoutMs) else Success(null)
    } finally {
        sensor.busy = false
    }
}
