/*
 * Reads the elevation overlay theme settings from a Context once, at construction, into final
 * fields: an enabled flag, three theme colors and the display density.
 */
package app.elevation;

import common.BleEvent;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.gms.internal.measurement.C1;
import com.altatra.app.R;

public final class ElevationOverlayConfig
{
    /**
     * Math.round(5.1) gives 5L, so the constant is 5.
     */
    public static final int ROUNDED_ELEVATION_DP = (int)Math.round(5.1);
    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int surfaceColor;
    public final float displayDensity;
    
    public ElevationOverlayConfig(final Context context) {
        final TypedValue value = C1.I(context, R.attr.elevationOverlayEnabled);
        // Enabled only when the lookup returns a boolean-typed value with nonzero data; a null
        // result or any other type counts as disabled.
        int data;
        // 18 is TypedValue.TYPE_INT_BOOLEAN
        if (value == null || value.type != 18 || value.data == 0) {
            data = 0;
        }
        else {
            data = 1;
        }
        this.elevationOverlayEnabled = (data != 0);
        this.elevationOverlayColor = BleEvent.getThemeColor(context, R.attr.elevationOverlayColor, 0);
        this.elevationOverlayAccentColor = BleEvent.getThemeColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = BleEvent.getThemeColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
