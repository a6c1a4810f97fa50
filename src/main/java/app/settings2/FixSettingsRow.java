package app.settings2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.ComposeShims;
import app.theme.ColorRoles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Status row: an icon and colour that depend on hasFix, then a fixed trailing icon.
 */
public final class FixSettingsRow implements Function3 {

    public final boolean hasFix;

    public FixSettingsRow(boolean z2) {
        this.hasFix = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope sensorStateFlow = (RowScope) obj;
        Composer sensorDao = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(sensorStateFlow, "$this$AppSettingsRow");
        if ((iIntValue & 17) != 16 || !sensorDao.getSkipping()) {
            Alignment.Vertical h_2Var = Alignment.Companion.getCenterVertically();
            Modifier generalError = Modifier.Companion;
            MeasurePolicy configCodeA = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), h_2Var, sensorDao, 48);
            int iHashCode = sensorDao.getCompoundKeyHash();
            CompositionLocalMap m0_2VarL = sensorDao.getCurrentCompositionLocalMap();
            Modifier q_2VarC = ComposedModifierKt.materializeModifier(sensorDao, generalError);
            ComposeUiNode.Companion.getClass();
            Function0 b_2VarB = ComposeUiNode.Companion.getConstructor();
            // Starts a layout node; a node being inserted is created fresh, otherwise the existing
            // one is reused.
            sensorDao.startReusableNode();
            if (sensorDao.getInserting()) {
                sensorDao.createNode(b_2VarB);
            } else {
                sensorDao.useNode();
            }
            ComposeShims.set(sensorDao, configCodeA, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeShims.set(sensorDao, m0_2VarL, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 sensorDetection = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite hash is written only when inserting or when it differs from the stored
            // one, avoiding redundant updates.
            if (sensorDao.getInserting() || !Intrinsics.areEqual(sensorDao.rememberedValue(), iHashCode)) {
                ComposeShims.setCompositeKeyHash(iHashCode, sensorDao, iHashCode, sensorDetection);
            }
            ComposeShims.set(sensorDao, q_2VarC, ComposeUiNode.Companion.getSetModifier());
            ImageVector connectionErrorN = this.hasFix ? WarningKt.getWarning(Icons.Filled.INSTANCE) : CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
            // Without fixes the colour comes from the given ARGB constant instead of the success
            // role.
            long j2 = this.hasFix ? ColorRoles.successText : ColorKt.Color(4283215696L);
            ComposeShims.icon(connectionErrorN, null, ComposeShims.padding(Modifier.Companion, 10), j2, sensorDao, 432);
            SpacerKt.Spacer(ComposeShims.width(generalError, 8), sensorDao, 0);
            SettingsShims.icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, sensorDao, 48);
            // Closes the node opened above; every branch must keep this pairing.
            sensorDao.endNode();
        } else {
            sensorDao.skipToGroupEnd();
        }
        return unit;
    }
}
