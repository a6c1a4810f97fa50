/*
 * Declares the diagnostics database as an abstract Room database with one accessor for each of its
 * four DAOs; the subclass supplies their bodies.
 */
package com.altatra.app.repos.diagnostics.room

import androidx.room.RoomDatabase
import app.diagnostics3.ErrorDao
import app.diagnostics3.EventDao
import app.diagnostics3.StatsDao
import app.diagnostics3.StatusDao

abstract class DiagDatabase : RoomDatabase() {
    abstract fun statusDao(): StatusDao
    abstract fun eventDao(): EventDao
    abstract fun sensorStatsDao(): StatsDao
    abstract fun errorStatsDao(): ErrorDao
}
