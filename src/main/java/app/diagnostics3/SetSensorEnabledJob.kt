/*
 * Makes sure the sensor row exists, then marks it disabled exactly when currentlyEnabled is false,
 * storing the sensor group and the current time.
 */
package app.diagnostics3

internal suspend fun DiagnosticsRepository.setSensorEnabled(
    sensorName: String,
    currentlyEnabled: Boolean,
    sensorGroup: Int
) {
    saveSensorIfMissing(sensorName)
    statsDao.updateSensorDisabled(
        sensorName = sensorName,
        sensorGroup = sensorGroup,
        isDisabled = currentlyEnabled.not(),
        updateTime = System.currentTimeMillis()
    )
}
