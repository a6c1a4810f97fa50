/*
 * Collects readings from data-characteristic packets during an upload. The first packet carries a
 * header with the count of available readings, a time value used to derive bootTime, and two
 * status bytes. Every 4-byte slot in that packet and in later ones that is not all ones becomes a
 * SensorReading with packed temperature and humidity.
 */
package app.ble.state;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;

import app.ble.SensorReading;
import app.logging.AppLogger;
import app.util.ByteReader;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class UploadState {

  public long bootTime;
  public final int requestedReadings;
  public int availableReadings;
  public final ArrayList readings;
  public int manfLastReading;
  public float batteryLevel;



  public final void update( byte [] data ) {

    // Packets are padded to 20 bytes with all-ones slots, so a short packet leaves empty slots
    // that are not decoded as readings.
    byte[] buff = new byte[20];
    Arrays.fill(buff, (byte) -1);

    // data must fit in 20 bytes; copyInto throws for a longer array.
    ArraysKt.copyInto(data, buff, 0, 0, data.length);


    for (int i = 0; i < 5; ++i) {
      // The header is parsed only while availableReadings is 0, so a header that announces zero
      // readings makes the next packet parse as a header too.
      if (this.availableReadings == 0 && i == 0) {
        // The first packet's header takes the first two slots
        this.availableReadings = ByteReader.readShort(0, buff) & '\uffff';
        long _bootTime = ByteReader.readShort(2, buff) & 65535L;
        long now = (long) (int) Instant
            .now()
            .getEpochSecond();
        bootTime = now - _bootTime;
        // Example: 10 available readings, a header time value of 600 and a current time N give
        // bootTime = N - 600 - 9 * 60 = N - 1140.
        bootTime = bootTime - (this.availableReadings - 1) * 60;
        manfLastReading = buff[4];
        batteryLevel = ( buff[5]  + 200f ) / 100f;
        // Skipping slot 1 means the header packet yields readings only from slots 2 to 4, bytes 8
        // to 19.
        ++i;
        AppLogger.logger.log("UploadState",
          "Updated: available=" + availableReadings +
            ", readings=" + readings.size() );
      } else {
        int val = ByteReader.readInt(i * 4, buff);

        if (val == -1) {
          continue;
        }

        if (val != -1) {
          // Same conversion as TSensorStateChar: temperature hundredths in the upper half,
          // humidity hundredths in the lower half.
          val = (short) (int) (((((val >> 16) & 65535) * 175.72) / 65536.0 + -46.85) * 100.0) << 16 | (short) (int) ((((val & 65535) * 125.0) / 65536.0 + -6.0) * 100.0) & 65535;
        }

        readings.add(new SensorReading(val));
      }
    }


  }


  public final String toString() {
    return StringsKt.trimIndent("\n        \n        ------------\n        UPLOAD STATE\n        ------------\n          requestedReadings: " + this.requestedReadings + "\n          availableReadings: " + this.availableReadings + "\n          readingsRead: " + readings.size() + "\n          batteryLastReading: " + this.batteryLevel + "\n          manfLastReading: " + this.manfLastReading + "\n    ");
  }

  public UploadState(int requestedReadings) {
    this.requestedReadings = requestedReadings;
    readings = new ArrayList();
  }
}
