/*
 * Runs one of two click actions using a stored Context and returns Unit afterwards. The kind is
 * fixed at construction and is checked on every call.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.system.AppDetailsSettings;

/**
 * Kind 0 opens the support page in a browser; every other kind goes to AppDetailsSettings.launch.
 */
public final class SupportAction implements Function0 {
    public final int kind;

    public final Context context;

    public SupportAction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                // Fires a plain ACTION_VIEW intent with the support address parsed into a Uri, so
                // the system picks which app opens it.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/support")));
                return unit;
            default:
                // Hands over the stored context unchanged.
                AppDetailsSettings.launch(context);
                return unit;
        }
    }
}
