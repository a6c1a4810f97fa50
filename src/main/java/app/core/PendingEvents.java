/*
 * Holds two mutable IntState fields, first and last, which stay null until assigned.
 */
package app.core;

import runtime.IntState;

public final class PendingEvents {
    public IntState last;
    public IntState first;
}
