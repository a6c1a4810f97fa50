/*
 * Saves the setup state's cached sensor settings under its MAC address, converting the temperature
 * limits to Celsius first when the celsius setting is off.
 */
package app.setup

import kotlinx.coroutines.CoroutineScope
import sensor.SensorSettings

class SaveConvertedForecast(private val owner: SetupViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val setupState = owner.setupStateFlow
        // A null address or null settings ends the call without saving.
        val address = (setupState.value as SetupConfigState).macAddress ?: return
        val cachedSettings = (setupState.value as SetupConfigState).settings ?: return
        // For example, with the setting off, a tempMin of 50 is stored as (50 - 32) * 5 / 9 = 10.
        val isCelsius = owner.appSettingsRepo.state.value.celsius
        // Stored temperatures are always in Celsius
        val convertedSettings = SensorSettings.copy(
            cachedSettings, null, 0f, 0f, false, 0f,
            if (isCelsius) cachedSettings.tempMin else (cachedSettings.tempMin - 32) * 5 / 9,
            if (isCelsius) cachedSettings.tempMax else (cachedSettings.tempMax - 32) * 5 / 9,
            false, 0f, 1 or 2 or 4 or 8 or 16 or 128 or 256,
        )
        owner.storedSensorRepo.updateSettings(address, convertedSettings)
    }
}
