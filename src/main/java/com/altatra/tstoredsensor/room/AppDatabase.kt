/*
 * Declares the Room database over five sensor tables at schema version 1, with all access through
 * one DAO.
 */
package com.altatra.tstoredsensor.room

import androidx.room.Database

import dao.SensorDao

@Database(
entities = [
RoomSensor::class,
RoomSensorConfig::class,
RoomSensorSettings::class,
RoomSensorState::class,
RoomSensorAdvertisement::class
],
version = 1
)
abstract class AppDatabase : androidx.room.RoomDatabase() {
  abstract fun getDao(): SensorDao
}
