/*
 * Platform kinds whose fixed integer codes 0 to 3 are returned by a().
 */
package app.messaging;

public enum PlatformType implements p5.c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    PlatformType(int i) {
        this.code = i;
    }

    @Override
    final public int a() {
        return code;
    }
}
