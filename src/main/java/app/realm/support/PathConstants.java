/*
 * Holds one shared integer constant, ZERO, equal to 0.
 */
package app.realm.support;

public abstract class PathConstants {
	public static final int ZERO = 0;
}
