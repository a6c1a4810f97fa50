/*
 * Item content for a lazy list of names. For the item at a given index it renders NameOption with
 * that name and the shared onClick callback, and skips the work when the composer reports nothing
 * changed.
 */
package app.setup;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NameListItemContent implements Function4 {
    public final ArrayList names;
    public final Function1 onClick;

    public NameListItemContent(ArrayList arrayList, Function1 function1) {
        this.names = arrayList;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            // Bits 6 describe the item scope and bits 48 the index; when unset, the composer is
            // asked, marking 4 or 32 for changed and 2 or 16 for unchanged.
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The index must lie within names: with names [A, B], index 1 renders B, and a larger
            // index throws from ArrayList.get.
            String name = (String) names.get(index);
            composer.startReplaceGroup(2011146064);
            SetupScreensKt.NameOption(name, onClick, null, composer, 0);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
