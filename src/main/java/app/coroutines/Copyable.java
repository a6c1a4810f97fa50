/*
 * Declares one operation, copy, which returns a Copyable.
 */
package app.coroutines;

public interface Copyable {
   Copyable copy();
}
