/*
 * Singleton whose now() returns System.currentTimeMillis(), wall-clock milliseconds since the
 * epoch.
 */
package clock;

public final class SystemClock2 {
   public static final SystemClock2 INSTANCE = new SystemClock2();

   public final long now() {
      return System.currentTimeMillis();
   }
}
