/*
 * Exposes an ItemScope's intervals to a lazy list: the item count, the content type and key of
 * each item, and each item's composable body. item wraps an ItemRenderer in a remembered
 * composable and passes it to Pinning.pinnableItem with the owner's pinned items. It then
 * registers a DeferredAction so that recomposition repeats the call with the same index and key.
 * Equality and hash code depend only on the scope.
 */
package app.core;

import jvm.Intrinsics;

import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import lazylayout.DefaultKey;
import lazylayout.Interval;
import lazylayout.IntervalList;
import lazylayout.Pinning;

import runtime.Composer;
import runtime.RecomposeScope;

public final class ItemsRegistry {
    public final IntPair owner;
    public final ItemScope scope;
    public final PendingEvents lambdas;
    public final IntervalList intervals;

    public ItemsRegistry(IntPair owner, ItemScope scope, PendingEvents lambdas, IntervalList intervals) {
        this.owner = owner;
        this.scope = scope;
        this.lambdas = lambdas;
        this.intervals = intervals;
    }

    public final void item(int index, Object key, Composer composer, int changed) {
        composer.startRestartGroup(-462424778);
        // Each input adds a pair of bits for changed or unchanged: index 4 or 2, key 32 or 16,
        // this 256 or 128. With all three unchanged and changed 0, dirty is 2|16|128 = 146, so
        // (dirty & 147) != 146 is false.
        int dirty = (composer.changedInt(index) ? 4 : 2) | changed | (composer.changedValue(key) ? 32 : 16) | (composer.changedInstance(this) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ItemRenderer renderer = new ItemRenderer(this, index);
            ComposableLambda composable = ComposableLambdas.remember(-824725566, renderer, composer);

            // The shifts swap the first two bit groups to match the callee's argument order: key
            // bits 16/32 move down to 2/4, and index bits 2/4 move up to 16/32.
            Pinning.pinnableItem(key, index, owner.pinnedItems, composable, composer, (dirty >> 3 & 14) | 3072 | (dirty << 3 & 112));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block replays this call with the original changed value, not with the
            // computed dirty mask.
            recomposeScope.updateBlock = new DeferredAction(this, index, key, changed);
        }
    }

    public final Object getContentType(int index) {
        ItemScope scope = this.scope;
        scope.getClass();
        Interval interval = scope.items.get(index);
        int localIndex = index - interval.startIndex;
        return ((Function1) interval.value.type).invoke(localIndex);
    }

    public final int getItemCount() {
        ItemScope scope = this.scope;
        scope.getClass();
        return scope.items.count;
    }

    public final Object getKey(int index) {
        IntervalList keys = this.intervals;
        // The key is read at offset index minus count: with count 3, index 5 reads values[2] when
        // the array has more than 2 entries. A negative or too-large offset, or a null entry,
        // falls back to DefaultKey(index).
        int offset = index - keys.count;
        Object key;
        if (offset >= 0) {
            Object[] values = (Object[]) keys.values;
            if (offset < values.length) {
                key = values[offset];
            } else {
                key = null;
            }
        } else {
            key = null;
        }
        if (key == null) {
            ItemScope scope = this.scope;
            scope.getClass();
            int startIndex = scope.items.get(index).startIndex;
            key = new DefaultKey(index);
        }
        return key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemsRegistry)) {
            return false;
        }
        // Two registries are equal when their scopes are equal; owner, lambdas and intervals are
        // not compared.
        ItemScope otherScope = ((ItemsRegistry) other).scope;
        return Intrinsics.areEqual(this.scope, otherScope);
    }

    @Override
    public final int hashCode() {
        return scope.hashCode();
    }
}
