package app.core3;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;

import chart.ChartPaints;

import chartstyle.LabelSpec;

import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.t2_2;

import io.realm.kotlin.internal.interop.LogCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import app.stack.StackTraceTrimmer;

/**
 * Each instance answers several unrelated interfaces; only readSetting reads the type field, so
 * one class serves many settings, picked by the value given to the constructor.
 */
public final class CoreLogCallback implements SettingReader, StackTraceTrimmer, LogCallback {
    public final int type;

    public CoreLogCallback(int i) {
        this.type = i;
    }

    public static T8.N_2 computeProjection(e8.O_2 typeParameter, s8.a_2 typeAttr, Z2.e typeParameterUpperBoundEraser,
            T8.w_2 erasedUpperBound) {
        P7.l_2.e(typeAttr, "typeAttr");
        P7.l_2.e(typeParameterUpperBoundEraser, "typeParameterUpperBoundEraser");
        // An attribute whose c flag is false is first replaced by b(1), so the usage switch below
        // always sees the adjusted attribute.
        if (!typeAttr.c) {
            typeAttr = typeAttr.b(1);
        }
        int usage = X.c_2.c(typeAttr.b);
        // Usage ordinals 0 and 1 go on to the variance check, ordinal 2 yields the erased bound
        // directly, and any other ordinal throws.
        if (usage != 0 && usage != 1) {
            if (usage != 2) {
                throw new B7.g(0);
            }
            return new T8.O_2(1, erasedUpperBound);
        }
        int variance = typeParameter.c0();
        int i = 1;
        // Variance 1 and 3 keep i at 1 and variance 2 sets it to 0; any other value reaches throw
        // null and fails with a NullPointerException.
        if (variance != 1) {
            if (variance != 2) {
                if (variance != 3) {
                    throw null;
                }
            } else {
                i = 0;
            }
        }
        if (i == 0) {
            return new T8.O_2(1, J8.e.e(typeParameter).m());
        }
        // A bound whose constructor declares parameters is wrapped with mode 3, a bound without
        // any falls back to the attribute-based projection.
        Collection collection = erasedUpperBound.j0().s();
        P7.l_2.d(collection, "erasedUpperBound.constructor.parameters");
        if (!collection.isEmpty()) {
            return new T8.O_2(3, erasedUpperBound);
        }
        return T8.W_2.k(typeParameter, typeAttr);
    }

    public static k2.d_2 createEntry(W5.c_2 context, k2.o_2 destination, Bundle arguments,
            androidx.lifecycle.t_2 hostLifecycleState, k2.h_2 storeProvider) {
        // Every entry gets a fresh random UUID string as its id, so two entries built for the same
        // destination never share an id.
        String id = UUID.randomUUID().toString();
        P7.l_2.d(id, "toString(...)");
        P7.l_2.e(destination, "destination");
        P7.l_2.e(hostLifecycleState, "hostLifecycleState");
        return new k2.d_2(context, destination, arguments, hostLifecycleState, storeProvider, id, null);
    }

    public static Paint fillPaint(long color) {
        Paint paint = new Paint();
        paint.setColor(app.canvas.C_2.x(color));
        // Fills skip anti-aliasing, while strokes below turn it on.
        paint.setAntiAlias(false);
        paint.setDither(false);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /**
     * The variant argument is accepted but never read here.
     */
    public static Paint strokePaint(long color, float width, int variant) {
        Paint paint = new Paint();
        paint.setColor(app.canvas.C_2.x(color));
        paint.setAntiAlias(true);
        paint.setDither(false);
        paint.setStyle(Paint.Style.STROKE);
        // Width is given in density-independent units; for example 2.0 on a density-3 display
        // gives a 6-pixel stroke.
        paint.setStrokeWidth(width * Resources.getSystem().getDisplayMetrics().density);
        return paint;
    }

    public static ChartPaints createChartPaints(long firstColor, long secondColor, long backgroundColor) {
        long defaultColor = r0.p_2.c;
        long defaultBackground = r0.p_2.g;
        LabelSpec firstLabel = new LabelSpec(13, 14, 0L, null);
        LabelSpec secondLabelAlias;
        LabelSpec secondLabel = secondLabelAlias = new LabelSpec(13, 14, 0L, null);
        LabelSpec thirdLabel = new LabelSpec(13, 14, 0L, null);
        // These paints are built from the default colours and then dropped; only the paints built
        // from the arguments further down reach ChartPaints.
        fillPaint(defaultBackground);
        fillPaint(r0.p_2.b);
        strokePaint(defaultColor, 0.2F, 12);
        strokePaint(defaultColor, 0.5F, 12);
        // Four dp converted to pixels, for example 12 pixels at density 3.
        float gap = 4.0F * Resources.getSystem().getDisplayMetrics().density;
        fillPaint(defaultColor);
        long defaultSecondColor = r0.p_2.d;
        fillPaint(defaultSecondColor);
        strokePaint(defaultColor, 2.0F, 12);
        strokePaint(defaultSecondColor, 2.0F, 12);
        strokePaint(defaultColor, 0.75F, 12);
        strokePaint(defaultSecondColor, 0.75F, 12);
        strokePaint(defaultColor, 1.0F, 4);
        strokePaint(defaultSecondColor, 1.0F, 4);
        Paint baseFill = fillPaint(defaultBackground);
        Paint backgroundFill = fillPaint(backgroundColor);
        Paint thinGridLine = strokePaint(defaultColor, 0.2F, 12);
        Paint gridLine = strokePaint(defaultColor, 0.5F, 12);
        Paint firstFill = fillPaint(firstColor);
        Paint secondFill = fillPaint(secondColor);
        Paint firstLine = strokePaint(firstColor, 2.0F, 12);
        Paint secondLine = strokePaint(secondColor, 2.0F, 12);
        Paint firstThinLine = strokePaint(firstColor, 0.75F, 12);
        Paint secondThinLine = strokePaint(secondColor, 0.75F, 12);
        Paint firstMarker = strokePaint(firstColor, 1.0F, 4);
        Paint secondMarker = strokePaint(secondColor, 1.0F, 4);
        return new ChartPaints(firstLabel, secondLabel, thirdLabel, baseFill, backgroundFill, thinGridLine, gridLine, gap,
                firstFill, secondFill, firstLine, secondLine, firstThinLine, secondThinLine, firstMarker, secondMarker);
    }

    @Override
    public Object readSetting() {
        switch (this.type) {
            case 0:
                List list = MeasurementFlags.FLAGS;
                H3_2.t.get();
                return (Double) J3_2.c.b();
            case 1:
                List list2 = MeasurementFlags.FLAGS;
                U2_2.t.get();
                return (Long) W2_2.b0.b();
            case 2:
                List list3 = MeasurementFlags.FLAGS;
                U2_2.t.get();
                return (String) W2_2.V.b();
            case 3:
                List list4 = MeasurementFlags.FLAGS;
                e3_2 flags = (e3_2) d3_2.t.s.s;
                return (Boolean) f3_2.a.b();
            default:
                List list5 = MeasurementFlags.FLAGS;
                U2_2.t.get();
                // The stored Long is narrowed to int, so values outside the int range wrap around.
                return Integer.valueOf((int) ((Long) W2_2.u.b()).longValue());
        }
    }

    // Keeps the first and last 512 frames of traces longer than 1024 frames.
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(stackTrace, 0, trimmed, 0, 512);
        System.arraycopy(stackTrace, stackTrace.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public void log(short coreLevel, String message) {
        s7.a_2 logger = w7.a_2.a;
        int level = 1;
        // Core levels 0 to 8 map to level values 1 to 9; any other value throws before anything is
        // logged.
        if (coreLevel != 0) {
            if (coreLevel == 1) {
                level = 2;
            } else if (coreLevel == 2) {
                level = 3;
            } else if (coreLevel == 3) {
                level = 4;
            } else if (coreLevel == 4) {
                level = 5;
            } else if (coreLevel == 5) {
                level = 6;
            } else if (coreLevel == 6) {
                level = 7;
            } else if (coreLevel == 7) {
                level = 8;
            } else if (coreLevel == 8) {
                level = 9;
            } else {
                throw new IllegalArgumentException(t2_2.k("Invalid log level: ", coreLevel));
            }
        }
        // Maps the core log level onto the priority passed to the registered loggers.
        int ordinal = X.c_2.c(level);
        int priority = 8;
        // Ordinals 0 and 1 share priority 2 and ordinals 2 and 3 share priority 3, so two core
        // levels collapse onto each of these priorities. Ordinal 8 keeps priority 8.
        if (ordinal == 0 || ordinal == 1) {
            priority = 2;
        } else if (ordinal == 2 || ordinal == 3) {
            priority = 3;
        } else if (ordinal == 4) {
            priority = 4;
        } else if (ordinal == 5) {
            priority = 5;
        } else if (ordinal == 6) {
            priority = 6;
        } else if (ordinal == 7) {
            priority = 7;
        } else if (ordinal != 8) {
            // This branch is reached only for an ordinal outside 0 to 8, and the level name is
            // looked up only to build the exception message.
            String levelName = "null";
            switch (level) {
                case 1:
                    levelName = "RLM_LOG_LEVEL_ALL";
                    break;
                case 2:
                    levelName = "RLM_LOG_LEVEL_TRACE";
                    break;
                case 3:
                    levelName = "RLM_LOG_LEVEL_DEBUG";
                    break;
                case 4:
                    levelName = "RLM_LOG_LEVEL_DETAIL";
                    break;
                case 5:
                    levelName = "RLM_LOG_LEVEL_INFO";
                    break;
                case 6:
                    levelName = "RLM_LOG_LEVEL_WARNING";
                    break;
                case 7:
                    levelName = "RLM_LOG_LEVEL_ERROR";
                    break;
                case 8:
                    levelName = "RLM_LOG_LEVEL_FATAL";
                    break;
                case 9:
                    levelName = "RLM_LOG_LEVEL_OFF";
                    break;
            }
            throw new IllegalArgumentException("Invalid core log level: ".concat(levelName));
        }
        // A null or blank message is forwarded as null instead of being given the "[Core] "
        // prefix.
        String text = message != null && !e9.l_2.A0(message) ? "[Core] ".concat(message) : null;
        Object[] args = new Object[0];
        int minimumLevel = X.c_2.c(5);
        // Only priorities at or above the ordinal of 5 reach the registered loggers; anything
        // lower is dropped.
        if (X.c_2.c(priority) >= minimumLevel) {
            for (s7.a_2 registered : (ArrayList<s7.a_2>) w7.a_2.b) {
                registered.a(priority, text, Arrays.copyOf(args, 0));
            }
        }
    }
}
