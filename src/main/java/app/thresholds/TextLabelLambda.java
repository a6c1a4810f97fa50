package app.thresholds;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.compose.ComposeShims;
import app.theme.ColorRoles;
import app.theme.Typography;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** Trailing text of a settings row (kind 1: the app version), in the row header's colour. */
public final class TextLabelLambda implements Function3 {
    public final String text;
    public final int kind;

    public TextLabelLambda(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The receiver must be non-null. A null receiver throws before any text is composed.
        Intrinsics.checkNotNullParameter((RowScope) obj, "$this$AppSettingsRow");
        Composer composer = (Composer) obj2;
        // The third argument holds Compose's change flags. When the bits masked by 17 equal 16 and
        // the composer may skip, the earlier text is kept rather than drawn again.
        if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
            ComposeShims.text(this.text, null, ColorRoles.headerText, Typography.title, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
