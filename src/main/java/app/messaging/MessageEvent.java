/*
 * Message event kinds, each returning its fixed integer code, 0 to 2, from a().
 */
package app.messaging;

public enum MessageEvent implements p5.c_2 {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    MessageEvent(int i) {
        this.code = i;
    }

    @Override
    final public int a() {
        return code;
    }
}
