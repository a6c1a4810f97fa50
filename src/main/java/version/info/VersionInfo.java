/*
 * Holds a version constant and a logger name taken from LogAdapterFactory's class name. It also
 * provides a singleton that owns its own LogAdapterFactory.
 */
package version.info;

import logging.LogAdapterFactory;

public final class VersionInfo {
    public static final VersionInfo INSTANCE;
    public static final String LOGGER_NAME;
    public static final String VERSION;

    public final LogAdapterFactory holder = new LogAdapterFactory(0);

    static {
        VERSION = "1.6.99";
        LOGGER_NAME = LogAdapterFactory.class.getName();
        INSTANCE = new VersionInfo();
    }
}
