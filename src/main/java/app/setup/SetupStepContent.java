/*
 * Two composable bodies share this class and are picked by kind. TitleItem (kind 0) is a lazy list
 * item showing the setup step title text, and PageItem (kind 1) fills a column scope with a
 * full-width lazy column. Both skip their work when the caller's flags mark nothing changed and
 * the composer is skipping.
 */
package app.setup;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.ComposeShims;

import callbacks.CallbackLambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.theme.ColorRoles;
import app.theme.Typography;

public final class SetupStepContent implements Function3 {
    public static final SetupStepContent TitleItem = new SetupStepContent(0);
    public static final SetupStepContent PageItem = new SetupStepContent(1);
    public final int kind;

    public SetupStepContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Rendering is skipped only when the bits under mask 17 equal 16 and the composer
                // reports skipping.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // The title string is looked up through the composer on every render, and 48
                    // is passed as the change flags for the text call.
                    ComposeShims.text(StringResources_androidKt.stringResource(com.altatra.app.R.string.title_message_setup_step5, composer, 0), ComposeShims.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 12, 7), ColorRoles.secondaryText, Typography.chipText, composer, 48);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$SetupPageContent");
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    Modifier modifier = Modifier.Companion;
                    Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
                    composer2.startReplaceGroup(1719507182);
                    // The callback is remembered inside a replace group, so the first composition
                    // stores one CallbackLambda(9) and later ones reuse it instead of building a
                    // new list content lambda.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new CallbackLambda(9);
                        composer2.updateRememberedValue(remembered);
                    }
                    composer2.endReplaceGroup();
                    // The list state starts at item 0 with scroll offset 0 and is remembered, so
                    // the scroll position survives recomposition.
                    ComposeShims.lazyColumn(fillWidth, LazyListStateKt.rememberLazyListState(0, 0, composer2, 0, 3), null, (Function1) remembered, composer2, 0);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
