/*
 * Builds the body of the settings page inside a column: Display, Required Actions and About
 * sections of titled rows, an optional Diagnose section and a diagnostics dialog. Each row gets a
 * title, an optional click callback and trailing content. That content comes from
 * AppSettingsRowContent, FixSettingsRow, TextLabelLambda or the shared icons in
 * SettingsComposables. The Diagnose section follows state.showDiagnose, while the dialog follows
 * the showDiagnostics MutableState, which is also handed to the dialog's copy and close actions.
 */
package app.settings2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.SectionComposablesKt;
import app.compose.ComposeShims;
import app.core.ActionInvoker;
import app.core.StateReader;
import app.settings.SettingsState;
import app.thresholds.AlertDialogModel;
import app.thresholds.TextLabelLambda;
import androidx.compose.ui.res.StringResources_androidKt;

import com.altatra.app.R;
import com.altatra.app.TApp;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;


public final class SettingsPage implements Function3 {
    public final boolean hasFixes;
    /**
     * Read during composition, so a change to its value makes this content run again.
     */
    public final MutableState showDiagnostics;
    public final SettingsState state;
    public final Function1 onBackupToggle;
    public final Function0 onFix;
    public final Function0 onOrganize;
    public final Function0 onRestore;
    public final Function0 onSend;
    public final Function0 onSupportClick;
    public final Function0 onVersionClick;
    public final Function1 onTempUnitChange;
    public final Function1 onWarningToggle;
    public final String versionName;

    public SettingsPage(Function0 onOrganize, boolean hasFixes, Function0 onFix, Function0 onVersionClick, Function0 onSupportClick, SettingsState settingsState, Function0 onSend, Function0 onRestore, Function1 onTempUnitChange, Function1 onWarningToggle, String versionName, Function1 onBackupToggle, MutableState showDiagnostics) {
        this.onOrganize = onOrganize;
        this.hasFixes = hasFixes;
        this.onFix = onFix;
        this.onVersionClick = onVersionClick;
        this.onSupportClick = onSupportClick;
        this.state = settingsState;
        this.onSend = onSend;
        this.onRestore = onRestore;
        this.onTempUnitChange = onTempUnitChange;
        this.onWarningToggle = onWarningToggle;
        this.versionName = versionName;
        this.onBackupToggle = onBackupToggle;
        this.showDiagnostics = showDiagnostics;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Unit unit = Unit.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$TAppPage");
        // Uses the same skip rule as the row contents: flags masked with 17 equal to 16 while the
        // composer is skipping jump to the group end, and any other case draws the whole page.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            SectionComposablesKt.TitleText("DISPLAY", 0.0f, composer, 6);
            ComposeShims.divider(null, 1.0f, ComposeShims.unspecified(), composer, 0);
            // AppSettingsRowContent kinds 0, 1 and 2 give the unit selector, the warning switch
            // and the backup switch; each wrapping lambda has its own fixed key.
            SectionComposablesKt.TitledSection("Temperature Units", null, ComposeShims.lambda(935558068, new AppSettingsRowContent(this.state, this.onTempUnitChange, 0), composer, 0), 0.0f, 0.0f, false, composer, 390, 58);
            // No new lambda is built here; the shared arrow content from SettingsComposables is
            // reused.
            SectionComposablesKt.TitledSection("Organize Sensors", this.onOrganize, SettingsComposables.iconContent, 0.0f, 0.0f, false, composer, 390, 56);
            Modifier modifier = Modifier.Companion;
            SpacerKt.Spacer(ComposeShims.height(modifier, 24), composer, 0);
            SectionComposablesKt.TitleText("REQUIRED ACTIONS", 0.0f, composer, 6);
            ComposeShims.divider(null, 1.0f, ComposeShims.unspecified(), composer, 0);
            // hasFixes picks this title and, through FixSettingsRow, the icon and its colour.
            // onFix is attached to the row either way.
            String fixLabel = this.hasFixes ? "Fix Android Settings" : "No Actions are Required";
            SectionComposablesKt.TitledSection(fixLabel, this.onFix, ComposeShims.lambda(1146567660, new FixSettingsRow(this.hasFixes), composer, 0), 0.0f, 0.0f, false, composer, 384, 56);
            SectionComposablesKt.TitledSection(StringResources_androidKt.stringResource(R.string.required_show_warning, composer, 0), null, ComposeShims.lambda(-2051081747, new AppSettingsRowContent(this.state, this.onWarningToggle, 1), composer, 0), 0.0f, 0.0f, false, composer, 384, 58);
            SpacerKt.Spacer(ComposeShims.height(modifier, 24), composer, 0);
            SectionComposablesKt.TitleText("ABOUT", 0.0f, composer, 6);
            ComposeShims.divider(null, 1.0f, ComposeShims.unspecified(), composer, 0);
            // Shows versionName as the trailing label through TextLabelLambda kind 1.
            SectionComposablesKt.TitledSection("App Version", this.onVersionClick, ComposeShims.lambda(-953763858, new TextLabelLambda(this.versionName, 1), composer, 0), 0.0f, 0.0f, false, composer, 438, 56);
            SectionComposablesKt.TitledSection("Support", this.onSupportClick, SettingsComposables.actionContent, 0.0f, 0.0f, false, composer, 390, 56);
            // Opens a group around the conditional diagnose section so it can appear and vanish
            // without disturbing the slots after it; closed by endReplaceGroup().
            composer.startReplaceGroup(-2077855623);
            // Reads the flag that BooleanToggle kind 0 persists, so toggling it adds or removes a
            // spacer, a heading and three rows.
            if (this.state.showDiagnose) {
                SpacerKt.Spacer(ComposeShims.height(modifier, 24), composer, 0);
                SectionComposablesKt.TitleText("DIAGNOSE", 0.0f, composer, 6);
                SectionComposablesKt.TitledSection(StringResources_androidKt.stringResource(R.string.backup_on_launch, composer, 0), null, ComposeShims.lambda(641545231, new AppSettingsRowContent(this.state, this.onBackupToggle, 2), composer, 0), 0.0f, 0.0f, false, composer, 384, 58);
                // The Send and Restore rows have no trailing content, only their click callbacks.
                SectionComposablesKt.TitledSection(StringResources_androidKt.stringResource(R.string.send, composer, 0), this.onSend, null, 0.0f, 0.0f, false, composer, 0, 60);
                SectionComposablesKt.TitledSection(StringResources_androidKt.stringResource(R.string.restore, composer, 0), this.onRestore, null, 0.0f, 0.0f, false, composer, 0, 60);
            }
            composer.endReplaceGroup();
            // The dialog shows only while showDiagnostics holds true, whether or not the Diagnose
            // section is visible.
            if (((Boolean) this.showDiagnostics.getValue()).booleanValue()) {
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                String dialogTitle = StringResources_androidKt.stringResource(R.string.diagnostics_uuid_title, composer, 0);
                TApp tApp = TApp.instance;
                // The session string is fetched through the global TApp instance on each
                // composition of the dialog. It becomes the dialog text and is also handed to the
                // copy action.
                String uuid = tApp.getAppModel().getEventLogger().getDao().getSession();
                String copyLabel = StringResources_androidKt.stringResource(R.string.button_copy_to_clipboard, composer, 0);
                composer.startReplaceGroup(-2077812510);
                // The copy action is rebuilt only when the context instance or the session string
                // changes, or when nothing is remembered yet. Otherwise the remembered action is
                // reused, so the callback passed to the dialog keeps the same identity.
                boolean copyChanged = composer.changedInstance(context) | composer.changed(uuid);
                Object copyValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (copyChanged || copyValue == empty) {
                    copyValue = new ActionInvoker(context, uuid, this.showDiagnostics, 6);
                    composer.updateRememberedValue(copyValue);
                }
                Function0 onCopy = (Function0) copyValue;
                composer.endReplaceGroup();
                String closeLabel = StringResources_androidKt.stringResource(R.string.button_close, composer, 0);
                composer.startReplaceGroup(-2077795347);
                Object closeValue = composer.rememberedValue();
                // The close action depends only on showDiagnostics, so it is created when the slot
                // is empty and reused after that.
                if (closeValue == empty) {
                    closeValue = new StateReader(this.showDiagnostics, 9);
                    composer.updateRememberedValue(closeValue);
                }
                composer.endReplaceGroup();
                // Assembles the dialog from its title, the session text and the two labelled
                // actions, then renders it with the local context in the current composition.
                new AlertDialogModel(dialogTitle, uuid, copyLabel, onCopy, closeLabel, (Function0) closeValue, 1924).Render(context, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
