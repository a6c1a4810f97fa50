/*
 * Immutable mirror of one diag_sensor_stats row for a MAC address. It holds creation and update
 * times, the current window start, and reading, invalid and RSSI figures since that window began.
 * It also holds a sync-failure count and lifetime totals for readings, invalid readings, RSSI
 * average, syncs, synced readings, synced invalid readings and sync failures. StatsQuery builds
 * instances through the full constructor, while the two-argument constructor makes a fresh row
 * with every counter at zero. equals, hashCode and toString cover all fifteen fields.
 */
package app.diagnostics3;

import format.HashSteps;
import app.dispatch.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class SensorStatsEntity {
  public final long created;
  public final long updated;
  public final long windowStart;
  public final long newReadings;
  public final long newInvalid;
  /**
   * Both RSSI averages are ints. ReadingStatsUpdate's SQL computes them as REAL, and StatsQuery
   * reads them with getLong and casts them to int, so any fractional part is not kept.
   */
  public final int newRssiAvg;
  public final long syncFailures;
  public final long totalReadings;
  public final long totalInvalid;
  public final int totalRssiAvg;
  public final long totalSyncs;
  public final long totalSyncedReadings;
  public final long totalSyncedInvalid;
  public final long totalSyncFailures;
  public final String macAddress;

  /**
   * macAddress comes first here, unlike in the field list. StatsQuery passes column values in
   * exactly this parameter order.
   */
  public SensorStatsEntity(
      String macAddress,
      long created,
      long updated,
      long windowStart,
      long newReadings,
      long newInvalid,
      int newRssiAvg,
      long syncFailures,
      long totalReadings,
      long totalInvalid,
      int totalRssiAvg,
      long totalSyncs,
      long totalSyncedReadings,
      long totalSyncedInvalid,
      long totalSyncFailures) {
    this.macAddress = macAddress;
    this.created = created;
    this.updated = updated;
    this.windowStart = windowStart;
    this.newReadings = newReadings;
    this.newInvalid = newInvalid;
    this.newRssiAvg = newRssiAvg;
    this.syncFailures = syncFailures;
    this.totalReadings = totalReadings;
    this.totalInvalid = totalInvalid;
    this.totalRssiAvg = totalRssiAvg;
    this.totalSyncs = totalSyncs;
    this.totalSyncedReadings = totalSyncedReadings;
    this.totalSyncedInvalid = totalSyncedInvalid;
    this.totalSyncFailures = totalSyncFailures;
  }

  /**
   * Takes windowStart before macAddress, the reverse of the private constructor. The clock is read
   * once, so created and updated start out equal.
   */
  public SensorStatsEntity(
      long windowStart, String macAddress) {
    this(macAddress, System.currentTimeMillis(), windowStart);
  }

  // created and updated both start at the same current time, all counters at zero
  private SensorStatsEntity(String macAddress, long now, long windowStart) {
    this(
            macAddress,
            now,
            now,
            windowStart,
            0L,
            0L,
            0,
            0L,
            0L,
            0L,
            0,
            0L,
            0L,
            0L,
            0L);
  }

  @Override
  public final boolean equals(Object object) {
    // Identity returns true at once. Otherwise each field is compared, macAddress first, until one
    // differs.
    if (this != object) {
      if (!(object instanceof SensorStatsEntity)) {
        return false;
      } else {
        SensorStatsEntity other = (SensorStatsEntity) object;
        if (!Intrinsics.areEqual(macAddress, other.macAddress)) {
          return false;
        } else if (created != other.created) {
          return false;
        } else if (updated != other.updated) {
          return false;
        } else if (windowStart != other.windowStart) {
          return false;
        } else if (newReadings != other.newReadings) {
          return false;
        } else if (newInvalid != other.newInvalid) {
          return false;
        } else if (newRssiAvg != other.newRssiAvg) {
          return false;
        } else if (syncFailures != other.syncFailures) {
          return false;
        } else if (totalReadings != other.totalReadings) {
          return false;
        } else if (totalInvalid != other.totalInvalid) {
          return false;
        } else if (totalRssiAvg != other.totalRssiAvg) {
          return false;
        } else if (totalSyncs != other.totalSyncs) {
          return false;
        } else if (totalSyncedReadings != other.totalSyncedReadings) {
          return false;
        } else if (totalSyncedInvalid != other.totalSyncedInvalid) {
          return false;
        } else {
          return totalSyncFailures == other.totalSyncFailures;
        }
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // macAddress must be non-null here because its hashCode is called directly, whereas equals
    // compares it through Intrinsics.areEqual.
    int hash =
        HashSteps.hashLong(
            HashSteps.hashLong(
                HashSteps.hashLong(
                    HashSteps.hashLong(
                        HashSteps.hashLong(macAddress.hashCode() * 31, 31, created), 31, updated),
                    31, windowStart),
                31, newReadings),
            31, newInvalid);
    // The int averages go through StringFormat.hashInt with the running hash and 31, and the longs
    // go through HashSteps.hashLong. The chain runs in three stages, each seeding the next, and
    // keeps declaration order.
    int hash1 =
        HashSteps.hashLong(
            HashSteps.hashLong(
                HashSteps.hashLong(StringFormat.hashInt(newRssiAvg, hash, 31), 31, syncFailures),
                31, totalReadings),
            31, totalInvalid);
    int hash2 =
        HashSteps.hashLong(
            HashSteps.hashLong(
                HashSteps.hashLong(StringFormat.hashInt(totalRssiAvg, hash1, 31), 31, totalSyncs),
                31, totalSyncedReadings),
            31, totalSyncedInvalid);
    // totalSyncFailures is added last, onto the chained value.
    return Long.hashCode(totalSyncFailures) + hash2;
  }

  public final String toString() {
    return "DiagSensorStatsEntity(macAddress="
        + macAddress
        + ", created="
        + created
        + ", updated="
        + updated
        + ", windowStart="
        + windowStart
        + ", newReadings="
        + newReadings
        + ", newInvalid="
        + newInvalid
        + ", newRssiAvg="
        + newRssiAvg
        + ", syncFailures="
        + syncFailures
        + ", totalReadings="
        + totalReadings
        + ", totalInvalid="
        + totalInvalid
        + ", totalRssiAvg="
        + totalRssiAvg
        + ", totalSyncs="
        + totalSyncs
        + ", totalSyncedReadings="
        + totalSyncedReadings
        + ", totalSyncedInvalid="
        + totalSyncedInvalid
        + ", totalSyncFailures="
        + totalSyncFailures
        + ")";
  }
}
