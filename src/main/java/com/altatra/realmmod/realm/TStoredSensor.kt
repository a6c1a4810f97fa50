package com.altatra.realmmod.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Realm model for one stored sensor; mac_address is the primary key. The Realm compiler plugin
 * generates the managed accessors and the companion (the first commit held that output expanded
 * by hand); unmanaged objects keep the values below.
 */
class TStoredSensor : RealmObject {
    // Property names are the stored field names, so they keep the schema's spelling.
    @PrimaryKey
    var mac_address: String = ""

    var created: Long = 0L

    var config: TStoredConfig? = null

    var settings: TStoredSettings? = null

    var managed_state: TStoredState? = null

    var last_advertisement: TStoredAdvertisement? = null
}
