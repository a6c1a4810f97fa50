/*
 * Builds two shared composable lambdas once, in the static initializer, each under its own fixed
 * key. iconContent wraps the arrow icon row and actionContent wraps the exit icon row.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SettingsComposables {
    public static final ComposableLambdaImpl iconContent;
    public static final ComposableLambdaImpl actionContent;

    static {
        SettingsIconRow arrowRow = SettingsIconRow.arrowRow;
        iconContent = new ComposableLambdaImpl(49249771, false, arrowRow);
        SettingsIconRow exitRow = SettingsIconRow.exitRow;
        actionContent = new ComposableLambdaImpl(143554031, false, exitRow);
    }
}
