package app.setup

import kotlinx.coroutines.CoroutineScope

class SaveConvertedForecast(private val owner: SetupViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val setupState = owner.setupStateFlow
        // Nothing is archived when the address or the cached sensor settings are missing.
        val address = setupState.value.address ?: return
        val cachedSettings = setupState.value.sensorSettings ?: return
        val isCelsius = owner.settingsRepository.state.value.celsius
        // Stored temperatures are always in Celsius
        val convertedSettings = cachedSettings.copy(
            tempMin = if (isCelsius) cachedSettings.tempMin else (cachedSettings.tempMin - 32) * 5 / 9,
            tempMax = if (isCelsius) cachedSettings.tempMax else (cachedSettings.tempMax - 32) * 5 / 9
        )
        owner.archiveRepository.archiveSource.createNewArchive(address, convertedSettings)
    }
}
