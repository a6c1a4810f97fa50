/*
 * Immutable value for one row of diagnostics error counters: id, created, updated and windowStart
 * stamps, then eight counts for the current window and eight lifetime totals, one pair per
 * ErrorCategory. equals and hashCode cover all twenty fields in declaration order, and toString
 * prints them under the label DiagErrorStatsEntity.
 */
package app.diagnostics3;

import format.HashSteps;

public final class DiagErrorStats {
   /**
    * UpdateCountersQuery and ResetWindowQuery both change only the row whose id is 0.
    */
   public final int id;
   public final long created;
   /**
    * Both shown queries overwrite updated with the time they are given; neither of them sets
    * created.
    */
   public final long updated;
   /**
    * ResetWindowQuery resets only when the stored window_start differs from its new value, so this
    * tells which window the windowed counts belong to.
    */
   public final long windowStart;
   /**
    * Windowed counts: UpdateCountersQuery adds 1 to each one whose flag is set, and
    * ResetWindowQuery sets all of them except gattConn back to 0 when a new window starts.
    */
   public final long mbr;
   public final long db;
   public final long token;
   /**
    * ResetWindowQuery leaves this column alone, so it keeps accumulating across windows while the
    * other windowed counts drop to 0.
    */
   public final long gattConn;
   public final long setup;
   public final long notify;
   public final long bleObs;
   public final long other;
   /**
    * Lifetime totals: UpdateCountersQuery increments each one with the same flag as its windowed
    * count, and ResetWindowQuery never clears them.
    */
   public final long mbrTotal;
   public final long dbTotal;
   public final long tokenTotal;
   public final long gattConnTotal;
   public final long setupTotal;
   public final long notifyTotal;
   public final long bleObsTotal;
   public final long otherTotal;

   public DiagErrorStats(int id, long created, long updated, long windowStart, long mbr, long db, long token, long gattConn, long setup, long notify, long bleObs, long other, long mbrTotal, long dbTotal, long tokenTotal, long gattConnTotal, long setupTotal, long notifyTotal, long bleObsTotal, long otherTotal) {
      this.id = id;
      this.created = created;
      this.updated = updated;
      this.windowStart = windowStart;
      this.mbr = mbr;
      this.db = db;
      this.token = token;
      this.gattConn = gattConn;
      this.setup = setup;
      this.notify = notify;
      this.bleObs = bleObs;
      this.other = other;
      this.mbrTotal = mbrTotal;
      this.dbTotal = dbTotal;
      this.tokenTotal = tokenTotal;
      this.gattConnTotal = gattConnTotal;
      this.setupTotal = setupTotal;
      this.notifyTotal = notifyTotal;
      this.bleObsTotal = bleObsTotal;
      this.otherTotal = otherTotal;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance returns true at once, and null or any other type returns false.
      // Otherwise the fields are compared in declaration order and the first mismatch returns
      // false.
      if (this != other) {
         if (!(other instanceof DiagErrorStats)) {
            return false;
         } else {
            DiagErrorStats stats = (DiagErrorStats)other;
            if (this.id != stats.id) {
               return false;
            } else if (this.created != stats.created) {
               return false;
            } else if (this.updated != stats.updated) {
               return false;
            } else if (this.windowStart != stats.windowStart) {
               return false;
            } else if (this.mbr != stats.mbr) {
               return false;
            } else if (this.db != stats.db) {
               return false;
            } else if (this.token != stats.token) {
               return false;
            } else if (this.gattConn != stats.gattConn) {
               return false;
            } else if (this.setup != stats.setup) {
               return false;
            } else if (this.notify != stats.notify) {
               return false;
            } else if (this.bleObs != stats.bleObs) {
               return false;
            } else if (this.other != stats.other) {
               return false;
            } else if (this.mbrTotal != stats.mbrTotal) {
               return false;
            } else if (this.dbTotal != stats.dbTotal) {
               return false;
            } else if (this.tokenTotal != stats.tokenTotal) {
               return false;
            } else if (this.gattConnTotal != stats.gattConnTotal) {
               return false;
            } else if (this.setupTotal != stats.setupTotal) {
               return false;
            } else if (this.notifyTotal != stats.notifyTotal) {
               return false;
            } else if (this.bleObsTotal != stats.bleObsTotal) {
               return false;
            } else {
               return this.otherTotal == stats.otherTotal;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Seeded with id's hash times 31, each HashSteps.hashLong call takes the running hash, 31
      // and the next long field, from created through bleObsTotal; otherTotal's hash is added
      // last. Every field that equals compares feeds in, so equal objects hash alike.
      int hash = HashSteps.hashLong(HashSteps.hashLong(HashSteps.hashLong(HashSteps.hashLong(
            HashSteps.hashLong(HashSteps.hashLong(HashSteps.hashLong(HashSteps.hashLong(
            HashSteps.hashLong(HashSteps.hashLong(HashSteps.hashLong(HashSteps.hashLong(
            HashSteps.hashLong(HashSteps.hashLong(HashSteps.hashLong(HashSteps.hashLong(
            HashSteps.hashLong(HashSteps.hashLong(Integer.hashCode(this.id) * 31, 31, this.created),
            31, this.updated), 31, this.windowStart), 31, this.mbr), 31, this.db), 31, this.token), 31, this.gattConn),
            31, this.setup), 31, this.notify), 31, this.bleObs), 31, this.other), 31, this.mbrTotal), 31, this.dbTotal),
            31, this.tokenTotal), 31, this.gattConnTotal), 31, this.setupTotal), 31, this.notifyTotal), 31, this.bleObsTotal);
      return Long.hashCode(this.otherTotal) + hash;
   }

   @Override
   public final String toString() {
      // Prints every field as name=value in declaration order, for example
      // DiagErrorStatsEntity(id=0, created=5, ...).
      StringBuilder builder = new StringBuilder();
      builder.append("DiagErrorStatsEntity(id=");
      builder.append(this.id);
      builder.append(", created=");
      builder.append(this.created);
      builder.append(", updated=");
      builder.append(this.updated);
      builder.append(", windowStart=");
      builder.append(this.windowStart);
      builder.append(", mbr=");
      builder.append(this.mbr);
      builder.append(", db=");
      builder.append(this.db);
      builder.append(", token=");
      builder.append(this.token);
      builder.append(", gattConn=");
      builder.append(this.gattConn);
      builder.append(", setup=");
      builder.append(this.setup);
      builder.append(", notify=");
      builder.append(this.notify);
      builder.append(", bleObs=");
      builder.append(this.bleObs);
      builder.append(", other=");
      builder.append(this.other);
      builder.append(", mbrTotal=");
      builder.append(this.mbrTotal);
      builder.append(", dbTotal=");
      builder.append(this.dbTotal);
      builder.append(", tokenTotal=");
      builder.append(this.tokenTotal);
      builder.append(", gattConnTotal=");
      builder.append(this.gattConnTotal);
      builder.append(", setupTotal=");
      builder.append(this.setupTotal);
      builder.append(", notifyTotal=");
      builder.append(this.notifyTotal);
      builder.append(", bleObsTotal=");
      builder.append(this.bleObsTotal);
      builder.append(", otherTotal=");
      builder.append(this.otherTotal);
      builder.append(')');
      return builder.toString();
   }
}
