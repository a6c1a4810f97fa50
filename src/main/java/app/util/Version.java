/*
 * Value type that decodes a packed integer version code into major, minor and build parts, packs
 * them back, and compares them field by field. describe builds the "v" major "." minor " (Build "
 * prefix and finishes it through StringFormat.
 */
package app.util;

import app.dispatch.StringFormat;

public final class Version {
    public final int major;

    public final int minor;

    public final int build;

    public Version(final int versionCode) {
        // Example: 20315 gives major 2, minor 315/100 = 3, build 15; minor and build always stay
        // within -99 to 99.
        this.major = versionCode / 10000;
        this.minor = versionCode % 10000 / 100;
        this.build = versionCode % 100;
    }

    public final int toVersionCode() {
        // Reverses the constructor: 2*10000 + 3*100 + 15 = 20315, and a negative code such as
        // -20315 also returns unchanged.
        return ((major * 10000) + (minor * 100)) + build;
    }

    public final String describe() {
        return StringFormat.appendIntAndClose(
            new StringBuilder("v").append(major).append(".").append(minor).append(" (Build "),
            build,
            ")"
        );
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Version)) {
            return false;
        }

        final Version version = (Version) other;

        if (major != version.major) {
            return false;
        }

        if (minor != version.minor) {
            return false;
        }

        return build == version.build;
    }

    @Override
    public final int hashCode() {
        // Mixes all three fields, so versions that equals treats as equal hash alike.
        return StringFormat.combine(
            minor,
            (Integer.hashCode(major) * 31),
            31
        ) + Integer.hashCode(build);
    }

    @Override
    public final String toString() {
        return describe();
    }
}
