/*
 * Deferred call that redraws a pager with the arguments captured at construction, used as a
 * function of composer and changed Integer. The two constructors take the same values in different
 * orders, and the constructor chosen fixes the mode: the first sets mode 1 and the second sets
 * mode 0. invoke routes mode 0 to PagerContent.render and mode 1 to UiHelpers.layoutPager, passing
 * the same fields in the same order. No field changes after construction, so each invocation
 * repeats the identical call.
 */
package app.core;

import app.work.Insets;

import composables.PagerContent;

import gestures.Tracker;

import helpers.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntime;
import runtime.Composer;

import snap.PageState;
import snap.SnapBehavior;

import ui.Gravity;
import ui.Modifier;

public final class LayoutAction implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int extras;
    public final Insets insets;
    public final Gravity scroller;
    public final SnapBehavior layoutInfo;
    public final PageState pager;
    public final Tracker tracker;
    public final Function1 function;
    public final int mode;
    public final Modifier modifier;
    public final IntPair owner;

    /**
     * The parameter order tracker, enabled, insets, scroller, layoutInfo selects the
     * UiHelpers.layoutPager path.
     */
    public LayoutAction(
            Modifier modifier,
            IntPair owner,
            PageState pager,
            Tracker tracker,
            boolean enabled,
            Insets insets,
            Gravity scroller,
            SnapBehavior layoutInfo,
            Function1 function,
            int flags,
            int extras) {
        this.mode = 1;
        this.modifier = modifier;
        this.owner = owner;
        this.pager = pager;
        this.tracker = tracker;
        this.enabled = enabled;
        this.insets = insets;
        this.scroller = scroller;
        this.layoutInfo = layoutInfo;
        this.function = function;
        this.flags = flags;
        this.extras = extras;
    }

    /**
     * The parameter order layoutInfo, scroller, tracker, enabled, insets selects the
     * PagerContent.render path.
     */
    public LayoutAction(
            Modifier modifier,
            IntPair owner,
            PageState pager,
            SnapBehavior layoutInfo,
            Gravity scroller,
            Tracker tracker,
            boolean enabled,
            Insets insets,
            Function1 function,
            int flags,
            int extras) {
        this.mode = 0;
        this.modifier = modifier;
        this.owner = owner;
        this.pager = pager;
        this.layoutInfo = layoutInfo;
        this.scroller = scroller;
        this.tracker = tracker;
        this.enabled = enabled;
        this.insets = insets;
        this.function = function;
        this.flags = flags;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only flags goes through updateChangedFlags, with bit 1 set first; extras is
                // passed as stored.
                PagerContent.render(
                    ComposeRuntime.updateChangedFlags(this.flags | 1),
                    this.extras,
                    this.owner,
                    composer,
                    this.scroller,
                    this.modifier,
                    this.function,
                    this.insets,
                    this.tracker,
                    this.layoutInfo,
                    this.pager,
                    this.enabled);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike mode 0, extras also goes through updateChangedFlags here, without bit 1
                // being added.
                UiHelpers.layoutPager(
                    ComposeRuntime.updateChangedFlags(this.flags | 1),
                    ComposeRuntime.updateChangedFlags(this.extras),
                    this.owner,
                    composer2,
                    this.scroller,
                    this.modifier,
                    this.function,
                    this.insets,
                    this.tracker,
                    this.layoutInfo,
                    this.pager,
                    this.enabled);
                return Unit.INSTANCE;
        }
    }
}
