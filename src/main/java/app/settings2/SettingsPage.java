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


/**
 * Body of the settings page: display, required actions and about sections, an optional diagnose
 * section, and an optional diagnostics dialog.
 */
public final class SettingsPage implements Function3 {
    public final boolean hasFixes;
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

    public SettingsPage(Function0 function0, boolean z2, Function0 function02, Function0 function03, Function0 function04, SettingsState settingsState, Function0 function05, Function0 function06, Function1 function1, Function1 function12, String str, Function1 function13, MutableState sensorDao) {
        this.onOrganize = function0;
        this.hasFixes = z2;
        this.onFix = function02;
        this.onVersionClick = function03;
        this.onSupportClick = function04;
        this.state = settingsState;
        this.onSend = function05;
        this.onRestore = function06;
        this.onTempUnitChange = function1;
        this.onWarningToggle = function12;
        this.versionName = str;
        this.onBackupToggle = function13;
        this.showDiagnostics = sensorDao;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope configCode = (ColumnScope) obj;
        Composer sensorDao = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Unit unit = Unit.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configCode, "$this$TAppPage");
        if ((iIntValue & 17) != 16 || !sensorDao.getSkipping()) {
            SectionComposablesKt.TitleText("DISPLAY", 0.0f, sensorDao, 6);
            ComposeShims.divider(null, 1.0f, ComposeShims.unspecified(), sensorDao, 0);
            SectionComposablesKt.TitledSection("Temperature Units", null, ComposeShims.lambda(935558068, new AppSettingsRowContent(this.state, this.onTempUnitChange, 0), sensorDao, 0), 0.0f, 0.0f, false, sensorDao, 390, 58);
            SectionComposablesKt.TitledSection("Organize Sensors", this.onOrganize, SettingsComposables.iconContent, 0.0f, 0.0f, false, sensorDao, 390, 56);
            Modifier generalError = Modifier.Companion;
            SpacerKt.Spacer(ComposeShims.height(generalError, 24), sensorDao, 0);
            SectionComposablesKt.TitleText("REQUIRED ACTIONS", 0.0f, sensorDao, 6);
            ComposeShims.divider(null, 1.0f, ComposeShims.unspecified(), sensorDao, 0);
            // The label follows hasFixes, but the row stays clickable either way.
            String strI = this.hasFixes ? "Fix Android Settings" : "No Actions are Required";
            Function0 function0 = this.onFix;
            SectionComposablesKt.TitledSection(strI, function0, ComposeShims.lambda(1146567660, new FixSettingsRow(this.hasFixes), sensorDao, 0), 0.0f, 0.0f, false, sensorDao, 384, 56);
            SectionComposablesKt.TitledSection(StringResources_androidKt.stringResource(R.string.required_show_warning, sensorDao, 0), null, ComposeShims.lambda(-2051081747, new AppSettingsRowContent(this.state, this.onWarningToggle, 1), sensorDao, 0), 0.0f, 0.0f, false, sensorDao, 384, 58);
            SpacerKt.Spacer(ComposeShims.height(generalError, 24), sensorDao, 0);
            SectionComposablesKt.TitleText("ABOUT", 0.0f, sensorDao, 6);
            ComposeShims.divider(null, 1.0f, ComposeShims.unspecified(), sensorDao, 0);
            SectionComposablesKt.TitledSection("App Version", this.onVersionClick, ComposeShims.lambda(-953763858, new TextLabelLambda(this.versionName, 1), sensorDao, 0), 0.0f, 0.0f, false, sensorDao, 438, 56);
            SectionComposablesKt.TitledSection("Support", this.onSupportClick, SettingsComposables.actionContent, 0.0f, 0.0f, false, sensorDao, 390, 56);
            // Opens a group around the conditional diagnose section so it can appear and vanish
            // without disturbing the slots after it; closed by p(false).
            sensorDao.startReplaceGroup(-2077855623);
            Function1 function02 = this.onBackupToggle;
            Function0 function03 = this.onRestore;
            // Backup, send and restore rows appear only when diagnostics have been switched on in
            // settings.
            if (this.state.showDiagnose) {
                SpacerKt.Spacer(ComposeShims.height(generalError, 24), sensorDao, 0);
                SectionComposablesKt.TitleText("DIAGNOSE", 0.0f, sensorDao, 6);
                SectionComposablesKt.TitledSection(StringResources_androidKt.stringResource(R.string.backup_on_launch, sensorDao, 0), null, ComposeShims.lambda(641545231, new AppSettingsRowContent(this.state, function02, 2), sensorDao, 0), 0.0f, 0.0f, false, sensorDao, 384, 58);
                SectionComposablesKt.TitledSection(StringResources_androidKt.stringResource(R.string.send, sensorDao, 0), this.onSend, null, 0.0f, 0.0f, false, sensorDao, 0, 60);
                SectionComposablesKt.TitledSection(StringResources_androidKt.stringResource(R.string.restore, sensorDao, 0), function03, null, 0.0f, 0.0f, false, sensorDao, 0, 60);
            }
            sensorDao.endReplaceGroup();
            // The dialog is driven by a separate state holder, not by the settings state.
            if (((Boolean) this.showDiagnostics.getValue()).booleanValue()) {
                Context context = (Context) sensorDao.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                String strI2 = StringResources_androidKt.stringResource(R.string.diagnostics_uuid_title, sensorDao, 0);
                TApp tApp = TApp.instance;
                String uuid = tApp.getAppModel().getEventLogger().getDao().getSession();
                String strI3 = StringResources_androidKt.stringResource(R.string.button_copy_to_clipboard, sensorDao, 0);
                sensorDao.startReplaceGroup(-2077812510);
                // The copy callback is rebuilt only when the context or uuid changes; otherwise
                // the remembered one is reused.
                boolean zH = sensorDao.changedInstance(context) | sensorDao.changed(uuid);
                MutableState sensorDao2 = this.showDiagnostics;
                Object objK = sensorDao.rememberedValue();
                Object sensorDao3 = Composer.Companion.getEmpty();
                // The sentinel marks an empty slot on first composition.
                if (zH || objK == sensorDao3) {
                    objK = new ActionInvoker(context, uuid, sensorDao2, 6);
                    sensorDao.updateRememberedValue(objK);
                }
                Function0 function04 = (Function0) objK;
                sensorDao.endReplaceGroup();
                String strI4 = StringResources_androidKt.stringResource(R.string.button_close, sensorDao, 0);
                sensorDao.startReplaceGroup(-2077795347);
                MutableState sensorDao4 = this.showDiagnostics;
                Object objK2 = sensorDao.rememberedValue();
                // The close callback depends only on the state holder, so it is created once and
                // remembered.
                if (objK2 == sensorDao3) {
                    objK2 = new StateReader(sensorDao4, 9);
                    sensorDao.updateRememberedValue(objK2);
                }
                sensorDao.endReplaceGroup();
                new AlertDialogModel(strI2, uuid, strI3, function04, strI4, (Function0) objK2, 1924).Render(context, sensorDao, 0);
            }
        } else {
            sensorDao.skipToGroupEnd();
        }
        return unit;
    }
}
