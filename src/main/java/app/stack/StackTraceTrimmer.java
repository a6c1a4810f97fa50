/*
 * One-method contract that maps an array of stack trace elements to another array.
 */
package app.stack;

public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
