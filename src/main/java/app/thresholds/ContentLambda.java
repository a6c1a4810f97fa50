/*
 * Supplies three shared scoped content bodies, one per mode, that the composable holders in this
 * package wrap. invoke casts its receiver scope, composer and changed flags, and rejects a null
 * scope. It emits nothing. Its only effect is to skip to the group end when the flags report no
 * change and the composer allows skipping.
 */
package app.thresholds;

import app.checks.NullChecks;
import app.ui.layout.ContentScope;
import app.ui.layout.LayoutScope;
import app.ui.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function3 {
    /**
     * FIRST and SECOND expect a LayoutScope receiver and THIRD expects a ContentScope. These
     * singletons are what ThresholdComposables and DialogComposables pass to their lambdas.
     */
    public static final ContentLambda FIRST = new ContentLambda(0);
    public static final ContentLambda SECOND = new ContentLambda(1);
    public static final ContentLambda THIRD = new ContentLambda(2);
    public final int mode;

    public ContentLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0: {
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                NullChecks.checkNotNull(layoutScope, "<this>");

                // Skips the group when nothing changed and skipping is allowed.
                level1: {
                    // The mask 0x11 keeps two flag bits, and only the result 16 (0x10 set, 0x01
                    // clear) can lead to a skip. For example, flags 0x10 skip when the composer is
                    // skipping, while 0x11 or 0 fall through and simply return.
                    if ((i & 0x11) != 16) break level1;
                    if (!composer.isSkipping()) break level1;
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                NullChecks.checkNotNull(layoutScope, "<this>");

                level1: {
                    if ((i & 0x11) != 16) break level1;
                    if (!composer.isSkipping()) break level1;
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any mode other than 0 and 1 casts the receiver to ContentScope, so passing a
            // LayoutScope here throws ClassCastException.
            default: {
                ContentScope contentScope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                NullChecks.checkNotNull(contentScope, "<this>");

                level1: {
                    if ((i & 0x11) != 16) break level1;
                    if (!composer.isSkipping()) break level1;
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
