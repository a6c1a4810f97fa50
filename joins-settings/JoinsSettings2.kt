// Join placeholder (not app code): the app settings view model of SensorViewModelFactory kind 2. Drop at merge.
package app.settings

class SystemSettingsViewModel(val repo: app.settings3.SystemSettingsRepo) : androidx.lifecycle.ViewModel()
