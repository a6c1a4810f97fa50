/*
 * Makes sure the sensor's stats row exists, then stamps it with the current load time.
 */
package app.diagnostics3

internal suspend fun DiagnosticsRepository.loadSensorState(sensorName: String) {
    saveSensorIfMissing(sensorName)
    statsDao.updateLastLoadTime(
        loadTime = now(),
        sensorName = sensorName,
    )
}
