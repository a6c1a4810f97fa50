/*
 * Keeps setup and sync flags, the last sync time and one last-alert time for each of four alert
 * kinds as a Realm object.
 */
package com.altatra.realmmod.realm

import io.realm.kotlin.types.RealmObject

class TStoredState : RealmObject {
    var setup: Boolean = false

    var last_sync: Long = 0

    /**
     * Starts true, so a new object calls for a sync.
     */
    var force_sync: Boolean = true

    var last_alert_high_temp: Long = 0

    var last_alert_low_temp: Long = 0

    var last_alert_high_humidity: Long = 0

    var last_alert_low_humidity: Long = 0
}
