/*
 * Runs a data upload. After claiming the sensor, it registers a ReadingsCollector and sends
 * StartUpload with the expected size, then polls the command queue every 100 ms while reporting
 * progress. The loop ends when the queue completes or when no new readings arrive for 30 s. The
 * outcome is full data, partial data or an error.
 */
package app.ble.state

import app.core2.ReadingCallback

internal suspend fun uploadTask(sensor: TSensor, totalSize: Int, progressListener: ReadingCallback?): BleEvent {
    val completeTimeout = 30_000L
    val poll = 100L
    val early = sensor.tryStart()
    if (early != null) return DidError(early)
    try {
        if (!sensor.commandQueue.isOpen) return DidError(sensor.alreadyCompleted("Command"))
        val collector = ReadingsCollector(totalSize, progressListener)
        sensor.uploadProgress = collector
        collector.running = true
        // Starts the idle clock now; the size below goes out low byte first, so 76864 (0x12C40) is
        // sent as 40 2C 01 00.
        collector.lastUpdate = System.currentTimeMillis()
        // total size is sent little-endian
        val kick = sensor.gatt.sendCommand(
            ConfigCode.StartUpload,
            byteArrayOf(
                totalSize.toByte(),
                (totalSize ushr 8).toByte(),
                (totalSize ushr 16).toByte(),
                (totalSize ushr 24).toByte(),
            ),
        )
        if (kick !is Success) {
            collector.running = false
            sensor.uploadProgress = null
            // The failure is also stored on the command queue before the error is returned.
            sensor.commandQueue.complete(kick, null)
            return DidError(kick)
        }
        var finishResult: BleResult = BleResult.Pending
        var lastCount = 0
        var wait = sensor.commandQueue.await(poll)
        while (wait == BleResult.Pending) {
            val tick = System.currentTimeMillis()
            synchronized(collector.lock) {
                // The idle clock is refreshed on a tick that finds new readings, so the 30 s
                // limit ends a wait that has received nothing new for that long.
                val size = collector.buffer.readings.size
                if (size > lastCount) {
                    lastCount = size
                    collector.lastUpdate = tick
                }
            }
            val got = synchronized(collector.lock) { collector.buffer.readings.size }
            // The progress callback runs outside the lock with the count just read.
            collector.callback?.invoke(got, collector.buffer.availableReadings)
            // After an idle break, wait is still Pending, so the result falls to partial data or
            // DidError(Pending).
            if (tick - collector.lastUpdate > completeTimeout) break
            wait = sensor.commandQueue.await(poll)
        }
        finishResult = wait
        collector.running = false
        sensor.uploadProgress = null
        return when {
            finishResult is Success -> DidUploadData(collector.buffer, false)
            // Any non-success end that still collected readings is reported as partial data, with
            // the flag set to true.
            collector.buffer.readings.isNotEmpty() -> DidUploadData(collector.buffer, true)
            else -> DidError(finishResult)
        }
    } finally {
        sensor.busy = false
    }
}
