/*
 * Lists three diagnostics modes: Events, Status and Both.
 */
package app.diagnostics;

public enum DiagnosticsMode {
    Events, Status, Both;
    DiagnosticsMode() { }

}
