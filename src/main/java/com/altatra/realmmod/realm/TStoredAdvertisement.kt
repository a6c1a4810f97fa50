package com.altatra.realmmod.realm

import io.realm.kotlin.types.RealmObject

/**
 * Realm model for one stored advertisement; fields default to zero so the required no-argument
 * constructor yields a valid object.
 */
open class TStoredAdvertisement : RealmObject {
    // Property names are the stored field names, so they keep the schema's spelling.
    var timestamp: Long = 0L

    var manf: Int = 0

    var reading: Int = 0

    var battery: Float = 0.0f

    var rssi: Int = 0

    // used to satisfy Realm implementation, do not delete
    constructor()
}
