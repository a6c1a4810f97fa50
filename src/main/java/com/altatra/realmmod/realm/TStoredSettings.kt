package com.altatra.realmmod.realm

import io.realm.kotlin.types.RealmObject

/**
 * Realm persists these fields; the property initializers are the values a freshly created object
 * holds before anything is written to it.
 */
open class TStoredSettings : RealmObject {

    var name: String = "Sensor"

    var humidity_min: Float = 0f // Default minimum humidity value

    var humidity_max: Float = 100f // Default maximum humidity value

    var humidity_alert: Boolean = false // Default humidity alert value

    var humidity_calibration: Float = 0f // Default humidity calibration value

    var temp_min: Float = -40f // Default minimum temperature value (-40°C)

    var temp_max: Float = 70f // Default maximum temperature value

    var temp_alert: Boolean = false // Default temperature alert value

    var temp_calibration: Float = 0f // Default temperature calibration value

    /**
     * Unit is not shown here; 60 is only the starting value.
     */
    var alert_frequency: Int = 60 // Default alert frequency
}
