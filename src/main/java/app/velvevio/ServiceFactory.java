/*
 * Creates an object on each get call from the value stored in holder.s, with the mode fixed at
 * construction choosing what is built. Mode 0 returns what FirebaseInstanceProvider.forApp gives
 * for that app, and mode 1 returns a U1.e.a result fed a ContextSupplier in mode 1, which reads
 * firstKey. Any other mode returns a new H5.a_2 around the context.
 */
package app.velvevio;

import android.content.Context;

public final class ServiceFactory implements G5.b_2 {
    public final int mode;
    public final G5.c_2 holder;

    public ServiceFactory(G5.c_2 holder, int i) {
        this.mode = i;
        this.holder = holder;
    }

    @Override // G5.b_2
    public final Object get() {
        G5.c_2 holder = this.holder;
        switch (this.mode) {
            case 0:
                // holder.s is cast to the type each mode expects, so a value of another type
                // throws ClassCastException.
                Object obj = holder.s;
                M4.g firebaseApp = (M4.g) obj;
                P7.l_2.e(firebaseApp, "firebaseApp");
                FirebaseInstanceProvider firebaseInstanceProvider = FirebaseInstanceProvider.INSTANCE;
                return FirebaseInstanceProvider.forApp(firebaseApp);
            case 1:
                Object obj2 = holder.s;
                Context context = (Context) obj2;
                P7.l_2.e(context, "appContext");
                return U1.e.a(new A.y_2(AppServices.fallbackProducer), new ContextSupplier(context, 1));
            default:
                Object obj3 = holder.s;
                Context context2 = (Context) obj3;
                return new H5.a_2(context2);
        }
    }
}
