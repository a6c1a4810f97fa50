/*
 * Immutable snapshot of a diagnostics status record: an int id, a timestamp, a uuid, two
 * last-upload times, launch counts tied to a window (window start, new launches, launches in the
 * last window, total launches) and a token. equals compares all ten fields in declaration order.
 * hashCode chains the same fields with a multiplier of 31, and toString prints them in that order.
 * Adding or removing a field therefore means changing all three methods together.
 */
package app.diagnostics3;

import format.HashSteps;
import app.dispatch.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class DiagStatusEntity {
  public final int id;
  public final long timestamp;
  public final String uuid;
  public final long lastSensorUpload;
  public final long lastEventUpload;
  public final long launchWindowStart;
  public final long newLaunches;
  public final long launchesLastWindow;
  public final long totalLaunches;
  public final String token;

  public DiagStatusEntity(
      int id,
      long timestamp,
      String uuid,
      long lastSensorUpload,
      long lastEventUpload,
      long launchWindowStart,
      long newLaunches,
      long launchesLastWindow,
      long totalLaunches,
      String token) {
    // Arguments are stored exactly as given, with no range or null checks.
    this.id = id;
    this.timestamp = timestamp;
    this.uuid = uuid;
    this.lastSensorUpload = lastSensorUpload;
    this.lastEventUpload = lastEventUpload;
    this.launchWindowStart = launchWindowStart;
    this.newLaunches = newLaunches;
    this.launchesLastWindow = launchesLastWindow;
    this.totalLaunches = totalLaunches;
    this.token = token;
  }

  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof DiagStatusEntity)) {
      return false;
    } else {
      DiagStatusEntity objectCasted = (DiagStatusEntity) object;
      // Stops at the first differing field. uuid and token are compared through
      // Intrinsics.areEqual, so a pair of nulls matches.
      if (id != objectCasted.id) return false;
      else if (timestamp != objectCasted.timestamp) return false;
      else if (!Intrinsics.areEqual(uuid, objectCasted.uuid)) return false;
      else if (lastSensorUpload != objectCasted.lastSensorUpload) return false;
      else if (lastEventUpload != objectCasted.lastEventUpload) return false;
      else if (launchWindowStart != objectCasted.launchWindowStart) return false;
      else if (newLaunches != objectCasted.newLaunches) return false;
      else if (launchesLastWindow != objectCasted.launchesLastWindow) return false;
      else if (totalLaunches != objectCasted.totalLaunches) return false;
      else if (!Intrinsics.areEqual(token, objectCasted.token)) return false;
      else {
        return true;
      }
    }
  }

  public final int hashCode() {
    // Built inside out: id's hash times 31 and timestamp go to HashSteps.hashLong, and uuid goes
    // through StringFormat.mixString. The six long fields from lastSensorUpload to totalLaunches
    // follow in declaration order, each step given 31 as its multiplier.
    int hash =
        HashSteps.hashLong(
            HashSteps.hashLong(
                HashSteps.hashLong(
                    HashSteps.hashLong(
                        HashSteps.hashLong(
                            HashSteps.hashLong(
                                StringFormat.mixString(
                                    HashSteps.hashLong(Integer.hashCode(id) * 31, 31, timestamp),
                                    31,
                                    uuid),
                                31,
                                lastSensorUpload),
                            31,
                            lastEventUpload),
                        31,
                        launchWindowStart),
                    31,
                    newLaunches),
                31,
                launchesLastWindow),
            31,
            totalLaunches);
    // A null token contributes 0, matching equals. The token's hash is added straight onto the
    // chained value instead of passing through another HashSteps step.
    int tokenHash;
    if (token == null) {
      tokenHash = 0;
    } else {
      tokenHash = token.hashCode();
    }
    return hash + tokenHash;
  }

  /**
   * Builds the text field by field; the last step appends token and the closing parenthesis
   * through StringFormat.appendAndBuild.
   */
  public final String toString() {
    // Each name=value pair is appended in declaration order, with ", " written before every name
    // after the first.
    StringBuilder builder = new StringBuilder("DiagStatusEntity(id=");
    builder.append(id);
    builder.append(", ");
    builder.append("timestamp=");
    builder.append(timestamp);
    builder.append(", ");
    builder.append("uuid=");
    builder.append(uuid);
    builder.append(", ");
    builder.append("lastSensorUpload=");
    builder.append(lastSensorUpload);
    builder.append(", ");
    builder.append("lastEventUpload=");
    builder.append(lastEventUpload);
    builder.append(", ");
    builder.append("launchWindowStart=");
    builder.append(launchWindowStart);
    builder.append(", ");
    builder.append("newLaunches=");
    builder.append(newLaunches);
    builder.append(", ");
    builder.append("launchesLastWindow=");
    builder.append(launchesLastWindow);
    builder.append(", ");
    builder.append("totalLaunches=");
    builder.append(totalLaunches);
    builder.append(", ");
    builder.append("token=");
    return StringFormat.appendAndBuild(builder, token, ")");
  }
}
