package app.core;

import app.dispatch.I_2;
import app.dispatch.K_2;
import app.dispatch.b0_2;
import app.dispatch.c0_2;
import app.dispatch.d0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Several small lambdas compiled into one class; {@code mode} selects the body that runs.
 */
public final class RoomSensorLambda implements Function1 {
    public final int mode;
    public final int offset;
    public final Object payload;

    public RoomSensorLambda(int offset, Object payload, int mode) {
        this.mode = mode;
        this.offset = offset;
        this.payload = payload;
    }

    public RoomSensorLambda(C_2 intPair, int i) {
        this.mode = 0;
        this.payload = intPair;
        this.offset = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                I_2 scope = (I_2) obj;
                a_2 sensorInfo = ((C_2) this.payload).a;
                i0.f_2 snapshot = app.core3.B_2.a();
                Function1 observer = snapshot != null ? snapshot.e() : null;
                app.core3.B_2.f(snapshot, app.core3.B_2.b(snapshot), observer);
                int count = scope.a;
                // A count of -1 falls back to 2 items.
                if (count == -1) {
                    count = 2;
                }
                // Indices run from offset up to offset plus count minus 1, and nothing is added
                // when the request has no handle.
                for (int i = 0; i < count; i++) {
                    int index = this.offset + i;
                    K_2 request = scope.c;
                    c0_2 handle = request.c;
                    if (handle != null) {
                        ArrayList arrayList = scope.b;
                        d0_2 target = (d0_2) handle.d;
                        boolean matchesKind = target instanceof app.dispatch.c_2;
                        Z2.w_2 spec = request.b;
                        arrayList.add(new b0_2(handle, index, spec, null));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                int sortOrder = this.offset;
                String macAddress = (String) this.payload;
                F2.a_2 connection = (F2.a_2) obj;
                P7.l_2.e(connection, "_connection");
                // Statement parameters are 1-based: sortOrder binds at position 1 and macAddress
                // at position 2.
                F2.c_2 statement = connection.Z("\n        UPDATE roomSensor \n        SET sortOrder = ? \n        WHERE macAddress = ?\n    ");
                try {
                    statement.e((long) sortOrder, 1);
                    statement.j(macAddress, 2);
                    statement.S();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            default:
                // The payload is inserted into the list at position offset, and the boolean result
                // of addAll is returned.
                return ((List) obj).addAll(this.offset, (Collection) this.payload);
        }
    }
}
