/*
 * Records whether events are being dispatched, not dispatched, or still unknown.
 */
package app.dispatch2;

public enum DispatchState {
    Unknown,
    Dispatching,
    NotDispatching;

    DispatchState() {
    }
}
