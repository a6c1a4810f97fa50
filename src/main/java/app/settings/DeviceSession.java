/*
 * Static holder for the current value, which is null once SessionConfig's instance has been
 * obtained.
 */
package app.settings;

public abstract class DeviceSession {
    public static String current;

    static {
        SessionConfig.getInstance().getClass();
        current = null;
    }
}
