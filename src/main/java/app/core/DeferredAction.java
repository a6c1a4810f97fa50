/*
 * Restartable composable call that captures two objects and a flags value and replays a fixed call
 * later. It is used as a function of composer and changed Integer, and mode picks the target: 0
 * re-runs ItemsRegistry.item, 1 renders themed content, 2 and 3 provide one or several values, 4
 * invokes a composable lambda, 5 renders a transition, and any other mode shows screen content.
 * first and second are cast to the type that mode expects, so a mismatched pair fails with
 * ClassCastException.
 */
package app.core;

import animation.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;

import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ProvidedValue;

import screens.ScreenContent;

import theme.Palette;

import ui.Modifier;

import widgets.ThemedContent;

public final class DeferredAction implements Function2 {
    public final Object first;
    public final int flags;
    public final int mode;
    public final Object second;

    /**
     * The argument order is flags, mode, first, second; the stored flags feed the changed mask in
     * every mode except 0.
     */
    public DeferredAction(int i, int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    /**
     * This mode-0 form is registered by ItemsRegistry.item as its restart block and holds the
     * registry, item index and key.
     */
    public DeferredAction(ItemsRegistry itemsRegistry, int i, Object obj, int i2) {
        this.mode = 0;
        this.first = itemsRegistry;
        this.flags = i;
        this.second = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (mode) {
            case 0:
                // Mode 0 ignores both the stored flags and the Integer argument and always passes
                // the mask from updateChangedFlags(1).
                int changed = ComposeRuntime.updateChangedFlags(1);
                Object obj3 = this.second;
                ((ItemsRegistry) this.first).item(this.flags, obj3, composer, changed);
                return Unit.INSTANCE;
            case 1:
                // Unboxing the argument makes a null Integer fail with NullPointerException in
                // every mode except 0.
                num.intValue();
                ThemedContent.render((Palette) this.first, (ComposableLambda) this.second, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                ComposeRuntime.provide((ProvidedValue) this.first, (Function2) this.second, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                ComposeRuntime.provideAll((ProvidedValue[]) this.first, (Function2) this.second, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                ((ComposableLambda) this.first).invokeWith(this.second, composer, ComposeRuntime.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                ((Transition) this.first).render(this.second, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                ScreenContent.show((Modifier) this.first, (Function1) this.second, composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
