/*
 * Abstract base for one-argument function objects; it adds no members, so subclasses supply
 * invoke.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public abstract class BaseLambda implements Function1 {
}
