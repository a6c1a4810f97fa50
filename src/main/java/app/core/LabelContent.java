package app.core;

import android.os.BaseBundle;

import jvm.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import lambdas.ComposableLambda;

import navigation.BackStackEntry;

import runtime.Composer;

import transitions.AnimatedScope;

/**
 * Four-argument adapter whose mode chooses how the arguments are unpacked before content is
 * called.
 */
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
            case 0:
                PendingEvents scope = (PendingEvents) obj;
                ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                // If bits 2 and 4 (mask 6) are both clear, they are filled from the scope check: 4
                // if it changed, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changedInstance(scope) ? 4 : 2;
                }
                // The second argument is false when (flags & 131) equals 130. For example, 130 and
                // 134 both give 130.
                if (composer.shouldExecute(intValue & 1, (intValue & 131) != 130)) {
                    // Only the bits in mask 14 are forwarded to content.
                    this.content.invoke(scope, composer, Integer.valueOf(intValue & 14));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                AnimatedScope animatedScope = (AnimatedScope) obj;
                BackStackEntry entry = (BackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                // A null receiver or entry throws, with these names in the message.
                Intrinsics.checkNotNull(animatedScope, "$this$composable");
                Intrinsics.checkNotNull(entry, "it");
                this.content.invoke(composer2, 0);
                return Unit.INSTANCE;
            default:
                AnimatedScope animatedScope2 = (AnimatedScope) obj;
                BackStackEntry entry2 = (BackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNull(animatedScope2, "$this$composable");
                Intrinsics.checkNotNull(entry2, "backStackEntry");
                // Missing saved args and a missing "macAddress" key both become "", so content
                // never receives null.
                BaseBundle bundle = entry2.savedArgs.read();
                String string = bundle == null ? null : bundle.getString("macAddress");
                if (string == null) {
                    string = "";
                }
                this.content.invoke(string, composer3, 0);
                return Unit.INSTANCE;
        }
    }
}
