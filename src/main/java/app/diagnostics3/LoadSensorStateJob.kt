package app.diagnostics3

internal suspend fun DiagnosticsRepository.loadSensorState(sensorName: String) {
    // The row is ensured first so the load time update can take effect.
    saveSensorIfMissing(sensorName)
    sensorDao.updateLastLoadTime(
        loadTime = now(),
        sensorName = sensorName,
    )
}
