// Join placeholders (not app code): the other screens that app.nav.MacAddressContentLambda and
// app.sensor3.SensorViewModelFactory name, until their own parts land. Drop at merge.
@file:JvmName("JoinsSettings")

package app.sensor3

class SensorViewModel(val sensorId: String) : androidx.lifecycle.ViewModel()
