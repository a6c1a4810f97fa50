/*
 * Records a sensor load over a window and returns the stats before the update, the stats read back
 * afterward, and the load time used for both.
 */
package app.diagnostics3

internal suspend fun DiagnosticsRepository.loadSensorWindow(
    sensorName: String,
    windowStart: Long,
    windowEnd: Long
): Triple<SensorStatsEntity, SensorStatsEntity?, Long> {
    saveSensorIfMissing(sensorName)
    val loadTime = now()
    val stats = statsDao.getSensorStats(sensorName = sensorName)
    // If the row is still absent, this returns a fresh unsaved entity and null, without updating
    // the table.
    if (stats == null) {
        return Triple(
            SensorStatsEntity(
                loadTime,
                sensorName
            ), null,
            loadTime
        )
    }

    statsDao.updateSensorLoadStats(
        windowStart = windowStart,
        windowEnd = windowEnd,
        sensorName = sensorName,
        loadTime = loadTime
    )
    val updated = statsDao.getSensorStats(sensorName = sensorName)
    return Triple(stats, updated, loadTime)
}
