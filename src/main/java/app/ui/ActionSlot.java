/*
 * Plain mutable holder that pairs an integer priority with a FlagResetAction.
 */
package app.ui;

public final class ActionSlot {
    public int priority;
    public FlagResetAction action;
}
