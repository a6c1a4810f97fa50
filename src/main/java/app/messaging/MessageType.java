/*
 * Message kinds whose fixed integer codes 0 to 3 are returned by a().
 */
package app.messaging;

public enum MessageType implements p5.c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int i) {
        this.code = i;
    }

    @Override
    final public int a() {
        return code;
    }
}
