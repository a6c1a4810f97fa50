package com.altatra.realmmod.realm

import io.realm.kotlin.types.RealmObject

/**
 * Realm model for device settings; defaults apply until stored values load, including humidity
 * support on and a 60 update interval.
 */
open class TStoredConfig : RealmObject {
    // Property names are the stored field names, so they keep the schema's spelling.
    var model: String = ""

    var supports_humidity: Boolean = true

    var firmware_version: Int = 0

    var test_mode: Boolean = false

    var update_interval: Int = 60

    // used to satisfy Realm implementation, do not delete
    constructor()
}
