/*
 * Adapts a composable lambda to the four-argument navigation destination signature of scope, back
 * stack entry, composer and changed flags. Mode 1 ignores the entry and calls the content with
 * only the composer. Any other mode passes the entry's macAddress argument first. Both modes
 * reject a null scope or entry through checkNotNull, using the parameter name as the message.
 */
package app.core;

import android.os.BaseBundle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.AnimatedContentScope;

public final class LabelContent implements Function4 {
    public final int mode;
    public final ComposableLambda content;

    public LabelContent(ComposableLambda composable, int mode) {
        this.mode = mode;
        this.content = composable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.mode) {
            case 1:
                AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNull(animatedScope, "$this$composable");
                Intrinsics.checkNotNull(entry, "it");
                this.content.invoke(composer2, 0);
                return Unit.INSTANCE;
            default:
                AnimatedContentScope animatedScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry entry2 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNull(animatedScope2, "$this$composable");
                Intrinsics.checkNotNull(entry2, "backStackEntry");
                // A missing argument bundle or a missing key becomes the empty string, so the
                // content never receives null.
                BaseBundle bundle = entry2.getArguments();
                String macAddress = bundle == null ? null : bundle.getString("macAddress");
                if (macAddress == null) {
                    macAddress = "";
                }
                this.content.invoke(macAddress, composer3, 0);
                return Unit.INSTANCE;
        }
    }
}
