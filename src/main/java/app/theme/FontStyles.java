package app.theme;

import U0.L_2;

import V.n1_2;

import X.t_2;

import Y0.l_2;
import Y0.s_2;
import Y0.y_2;

import com.altatra.app.R;

/**
 * Typography roles that take the X.t_2 defaults and replace only the font family.
 */
public abstract class FontStyles {
    public static final n1_2 fontRoles;

    static {
        // Rookery provides only the regular and medium weights; a role asking for another weight
        // falls back to the nearest face the family offers.
        y_2[] fonts = {T3.a_2.a(R.font.rookery_regular, s_2.x), T3.a_2.a(R.font.rookery_medium, s_2.y)};
        l_2 fontFamily = new l_2(C7.l_2.e0(fonts));
        L_2 displayLarge = t_2.d;
        L_2 displayMedium = t_2.e;
        L_2 displaySmall = t_2.f;
        L_2 headlineLarge = t_2.g;
        L_2 headlineMedium = t_2.h;
        L_2 headlineSmall = t_2.i;
        L_2 titleLarge = t_2.m;
        L_2 titleMedium = t_2.n;
        L_2 titleSmall = t_2.o;
        L_2 bodyLarge = t_2.a;
        L_2 bodyMedium = t_2.b;
        L_2 bodySmall = t_2.c;
        L_2 labelLarge = t_2.j;
        L_2 labelMedium = t_2.k;
        L_2 labelSmall = t_2.l;
        // Each copy passes the same mask, which leaves only the fontFamily argument overriding the
        // default style, so sizes, weights and spacing stay as in t_2.
        fontRoles = new n1_2(L_2.a(displayLarge, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(displayMedium, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(displaySmall, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(headlineLarge, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(headlineMedium, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(headlineSmall, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(titleLarge, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(titleMedium, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(titleSmall, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(bodyLarge, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(bodyMedium, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(bodySmall, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(labelLarge, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(labelMedium, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183),
                L_2.a(labelSmall, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, 16777183));
    }
}
