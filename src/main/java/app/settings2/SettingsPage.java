package app.settings2;

import Y.U_2;
import Y.Z_2;
import Y.r_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.SectionComposablesKt;
import app.container.ByteReader;
import app.core.GeneralError;
import app.core.StateLambda;
import app.layout.Dividers;
import app.settings.SettingsState;
import app.thresholds.AlertDialogModel;
import app.thresholds.TextLabelLambda;
import app.widgets.SettingWidgets;

import com.altatra.app.R;
import com.altatra.app.TApp;

import g0.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import y.v_2;

/**
 * Body of the settings page: display, required actions and about sections, an optional diagnose
 * section, and an optional diagnostics dialog.
 */
public final class SettingsPage implements Function3 {
    public final boolean hasFixes;
    public final Z_2 showDiagnostics;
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

    public SettingsPage(Function0 function0, boolean z2, Function0 function02, Function0 function03, Function0 function04, SettingsState settingsState, Function0 function05, Function0 function06, Function1 function1, Function1 function12, String str, Function1 function13, Z_2 sensorDao) {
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
        v_2 configCode = (v_2) obj;
        r_2 sensorDao = (r_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Unit unit = Unit.INSTANCE;
        P7.l_2.e(configCode, "$this$TAppPage");
        if ((iIntValue & 17) != 16 || !sensorDao.z()) {
            SectionComposablesKt.TitleText("DISPLAY", 0.0f, sensorDao, 6);
            Dividers.divider(null, 0.0f, 0L, 0.0f, 0.0f, sensorDao, 0, 31);
            SectionComposablesKt.TitledSection("Temperature Units", null, w_2.d(935558068, new AppSettingsRowContent(this.state, this.onTempUnitChange, 0), sensorDao), 0.0f, 0.0f, false, sensorDao, 390, 58);
            SectionComposablesKt.TitledSection("Organize Sensors", this.onOrganize, SettingsComposables.iconContent, 0.0f, 0.0f, false, sensorDao, 390, 56);
            k0.n_2 generalError = k0.n_2.a;
            y.c_2.b(sensorDao, androidx.compose.foundation.layout.c_2.c(generalError, 24));
            SectionComposablesKt.TitleText("REQUIRED ACTIONS", 0.0f, sensorDao, 6);
            Dividers.divider(null, 0.0f, 0L, 0.0f, 0.0f, sensorDao, 0, 31);
            // The label follows hasFixes, but the row stays clickable either way.
            String strI = this.hasFixes ? "Fix Android Settings" : "No Actions are Required";
            Function0 function0 = this.onFix;
            SectionComposablesKt.TitledSection(strI, function0, w_2.d(1146567660, new FixSettingsRow(this.hasFixes), sensorDao), 0.0f, 0.0f, false, sensorDao, 384, 56);
            SectionComposablesKt.TitledSection(SettingWidgets.string(R.string.required_show_warning, sensorDao), null, w_2.d(-2051081747, new AppSettingsRowContent(this.state, this.onWarningToggle, 1), sensorDao), 0.0f, 0.0f, false, sensorDao, 384, 58);
            y.c_2.b(sensorDao, androidx.compose.foundation.layout.c_2.c(generalError, 24));
            SectionComposablesKt.TitleText("ABOUT", 0.0f, sensorDao, 6);
            Dividers.divider(null, 0.0f, 0L, 0.0f, 0.0f, sensorDao, 0, 31);
            SectionComposablesKt.TitledSection("App Version", this.onVersionClick, w_2.d(-953763858, new TextLabelLambda(this.versionName, 1), sensorDao), 0.0f, 0.0f, false, sensorDao, 438, 56);
            SectionComposablesKt.TitledSection("Support", this.onSupportClick, SettingsComposables.actionContent, 0.0f, 0.0f, false, sensorDao, 390, 56);
            // Opens a group around the conditional diagnose section so it can appear and vanish
            // without disturbing the slots after it; closed by p(false).
            sensorDao.V(-2077855623);
            Function1 function02 = this.onBackupToggle;
            Function0 function03 = this.onRestore;
            // Backup, send and restore rows appear only when diagnostics have been switched on in
            // settings.
            if (this.state.showDiagnose) {
                y.c_2.b(sensorDao, androidx.compose.foundation.layout.c_2.c(generalError, 24));
                SectionComposablesKt.TitleText("DIAGNOSE", 0.0f, sensorDao, 6);
                SectionComposablesKt.TitledSection(SettingWidgets.string(R.string.backup_on_launch, sensorDao), null, w_2.d(641545231, new AppSettingsRowContent(this.state, function02, 2), sensorDao), 0.0f, 0.0f, false, sensorDao, 384, 58);
                SectionComposablesKt.TitledSection(SettingWidgets.string(R.string.send, sensorDao), this.onSend, null, 0.0f, 0.0f, false, sensorDao, 0, 60);
                SectionComposablesKt.TitledSection(SettingWidgets.string(R.string.restore, sensorDao), function03, null, 0.0f, 0.0f, false, sensorDao, 0, 60);
            }
            sensorDao.p(false);
            // The dialog is driven by a separate state holder, not by the settings state.
            if (((Boolean) this.showDiagnostics.getValue()).booleanValue()) {
                Context context = (Context) sensorDao.j(AndroidCompositionLocals_androidKt.b);
                String strI2 = SettingWidgets.string(R.string.diagnostics_uuid_title, sensorDao);
                TApp tApp = TApp.instance;
                String uuid = ByteReader.instance().diagnostics.session.uuid;
                String strI3 = SettingWidgets.string(R.string.button_copy_to_clipboard, sensorDao);
                sensorDao.V(-2077812510);
                // The copy callback is rebuilt only when the context or uuid changes; otherwise
                // the remembered one is reused.
                boolean zH = sensorDao.h(context) | sensorDao.f(uuid);
                Z_2 sensorDao2 = this.showDiagnostics;
                Object objK = sensorDao.K();
                U_2 sensorDao3 = Y.m_2.a;
                // The sentinel marks an empty slot on first composition.
                if (zH || objK == sensorDao3) {
                    objK = new GeneralError(context, uuid, sensorDao2, 6);
                    sensorDao.g0(objK);
                }
                Function0 function04 = (Function0) objK;
                sensorDao.p(false);
                String strI4 = SettingWidgets.string(R.string.button_close, sensorDao);
                sensorDao.V(-2077795347);
                Z_2 sensorDao4 = this.showDiagnostics;
                Object objK2 = sensorDao.K();
                // The close callback depends only on the state holder, so it is created once and
                // remembered.
                if (objK2 == sensorDao3) {
                    objK2 = new StateLambda(sensorDao4, 9);
                    sensorDao.g0(objK2);
                }
                sensorDao.p(false);
                new AlertDialogModel(strI2, uuid, strI3, function04, strI4, (Function0) objK2, 1924).Render(context, sensorDao, 0);
            }
        } else {
            sensorDao.Q();
        }
        return unit;
    }
}
