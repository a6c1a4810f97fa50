/*
 * Pairs a name with a list of items in final fields; the constructor keeps the caller's list
 * reference rather than copying it.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Batch {
    public static final int EMPTY_COUNT;
    public final String name;

    public final List items;

    public Batch(String str, List list) {
        this.name = str;
        this.items = list;
    }

    static {
        EMPTY_COUNT = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }
}
