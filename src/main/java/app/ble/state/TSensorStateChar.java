/*
 * Decodes the sensor's 20-byte state characteristic: monitoring flag, battery level, packed
 * temperature and humidity, and available readings, plus boot count and reading and connection
 * counters for toString. Each accessor returns 0 or false when the array is shorter than 20 bytes,
 * while toString still prints defaults.
 */
package app.ble.state;

import java.util.Arrays;
import java.util.Locale;

import app.util.ByteReader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TSensorStateChar  {

  public final byte[] data;
  public final boolean valid ;

  // Packs temperature (high 16 bits) and humidity (low 16 bits), both scaled by 100
  public final int getTemperatureAndHumidity() {


    if( !valid ) return 0;

    short humidity;
    double humCalc;

    // Reads the measurement at offset 7, with raw temperature in the upper 16 bits and raw
    // humidity in the lower 16; a -1 from the reader is returned unchanged.
    int rawValue = ByteReader.readMeasurement(7, data);

    if (rawValue == -1) {
      return rawValue;
    }

    int upperWord = rawValue >> 16;

    int rawTemperature = upperWord & 0xFFFF;
    // Example: raw temperature 0x6666 (26214) gives 26214 * 175.72 / 65536 = 70.29; minus 46.85
    // that is 23.44, and times 100 it truncates to 2343.
    double tempCalc = (rawTemperature * 175.72) / 65536.0;
    short celsius = (short) ((-46.85 + tempCalc) * 100);

    int rawHumidity = rawValue & 0xFFFF;
    // Example: raw humidity 0x8000 (32768) gives 62.5; minus 6.0 that is 56.5, stored as 5650.
    humCalc = (rawHumidity * 125.0) / 65536.0;
    humidity = (short) ((-6.0 + humCalc) * 100);

    // Masking each half to 16 bits keeps a negative value's sign bits out of the other half.
    return ((celsius & 65535) << 16) | (humidity & 65535) ;
  }

  public final float getBatteryLevel() {

    if( !valid ) return 0;
      // Byte 6 is read unsigned, so the level spans (0 + 200) / 100 = 2.00 up to (255 + 200) / 100
      // = 4.55.
      return ( (data[6] & 0xFF) + 200f ) / 100f ;

  }

  public final short getAvailableReadings() {

    if( !valid) return 0;

    return ByteReader.readShort(15, data);
  }

  public final boolean isMonitoring() {
    // Byte 1 at 1 or more counts as monitoring.
    return valid && data[1] >= 1;
  }

  public TSensorStateChar(byte[] data) {

    Intrinsics.checkNotNullParameter(data, "data");

    this.data = data;

    // Shorter arrays are kept but flagged invalid rather than rejected.
    this.valid = data.length >= 20;
  }

  /**
   * Equality depends only on data, as compared by Intrinsics.areEqual; valid is derived from data.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == (Object) obj) {
      return true;
    }
        if (!(obj  instanceof TSensorStateChar)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.data, ((TSensorStateChar) obj).data)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {

    return Arrays.hashCode(this.data);
  }

  @Override
  public final String toString() {

    final var tempHum = getTemperatureAndHumidity();

    boolean isValid = this.valid;
    // Byte 0 at 1 or more is shown as debug.
    boolean debug = isValid && this.data[0] >= 1;

    short _bootCount = isValid ? ByteReader.readShort(4, this.data) : (short) 0;
    String bootCount = StateShims.ushortString(_bootCount);

    boolean isMonitoring = isMonitoring();

    float batteryLevel = getBatteryLevel();

    // Converts packed Celsius hundredths to Fahrenheit: 2343 becomes 23.43 * 1.8 + 32 = 74.17, and
    // invalid data shows 32.00.
    Double temperature = 32.0 + ((short) ((tempHum >> 16) & 65535) / 100.0) * 1.8;

    String FORMAT = "%.2f";
    Locale LOCALE = Locale.US;

    String temperatureFormated = String.format(LOCALE, FORMAT, new Object[]{temperature});


    Double hmt = (short) (tempHum & 65535) / 100.0;
    String humidityFormated = String.format(LOCALE, FORMAT, new Object[]{hmt});

    int readingsSinceLastBoot = isValid ? ByteReader.readInt(11, this.data) : 0;
    // The mask prints the 32-bit count as unsigned.
    String readingsSinceLstBootFormated = String.valueOf(4294967295L & readingsSinceLastBoot);

    String availableReadings = StateShims.ushortString(this.getAvailableReadings());

    short _conns = isValid ? ByteReader.readShort(17, this.data) : (short) 0;
    String numOfConnections = StateShims.ushortString(_conns);

    byte _secondsSinceLastUpdate = isValid ? this.data[19] : (byte) 0;
    String secondsSinceLastUpdate = StateShims.ubyteString(_secondsSinceLastUpdate);

    String ret = StringsKt.trimIndent("\n            ----------\n            STATE CHAR\n            ----------\n              isValid: " + isValid + ", debug: " + debug + ", bootCount: " + bootCount + "\n              isMonitoring: " + isMonitoring + "\n              batteryLevel: " + batteryLevel + "\n              temperature: " + temperatureFormated + "\n              humidity: " + humidityFormated + "\n              readingsSinceLastBoot: " + readingsSinceLstBootFormated + "\n              availableReadings: " + availableReadings + "\n              numOfConnections: " + numOfConnections + "\n              secondsSinceLastUpdate: " + secondsSinceLastUpdate + "\n        ");

    return ret;
  }
}
