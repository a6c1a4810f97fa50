/*
 * Adapts an m_2 store of name/value pairs to the W6.m_2 interface. Single-name lookup hands the
 * list from h(name) to p_2.q0, and j() regroups every pair under its lowercased name in a
 * case-insensitive sorted map. Iteration is handed to F_2.E. The wrapped store is only read, never
 * modified.
 */
package app.ui;

import C7.p_2;

import C9.m_2;

import V7.F_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CaseInsensitiveValues implements W6.m_2 {
    public final m_2 values;

    public CaseInsensitiveValues(m_2 headers) {
        this.values = headers;
    }

    @Override
    public final void k(Function2 action) {
        // Iteration is delegated to F_2.E with this adapter, after the action is cast to K0.a_2.
        F_2.E(this, (K0.a_2) action);
    }

    @Override
    public final boolean l() {
        return true;
    }

    @Override
    public final String m(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        List matches = values.h(name);
        // An empty match list becomes null, so p_2.q0 is only called on a non-empty list and an
        // unknown name returns null.
        if (matches.isEmpty()) {
            matches = null;
        }
        if (matches != null) {
            return (String) p_2.q0(matches);
        }
        return null;
    }

    @Override
    public final Set j() {
        final m_2 headers = this.values;
        Comparator<String> CASE_INSENSITIVE_ORDER = String.CASE_INSENSITIVE_ORDER;

        Intrinsics.checkNotNullExpressionValue(CASE_INSENSITIVE_ORDER, "CASE_INSENSITIVE_ORDER");

        // Keys are also lowercased below, so "Accept" and "ACCEPT" share one entry, and entries
        // come out in case-insensitive name order.
        Map merged = new TreeMap(CASE_INSENSITIVE_ORDER);

        int i = 0;

        // Visits indexes 0 to size-1, reading the name with b(i) and the value with g(i); size is
        // read once before the loop.
        for (int size = headers.size(); i < size; size = size) {

            final int next = i + 1;
            String name = headers.b(i);
            // Locale.US keeps lowercasing independent of the device locale, which could otherwise
            // map letters such as "I" differently.
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");

            final String lowerCase = name.toLowerCase(locale);

            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");

            List list = (List) merged.get(lowerCase);

            if (list == null) {
                // A list is created the first time a name appears (initial capacity 2); later
                // duplicates append in index order.
                list = new ArrayList(2);
                merged.put(lowerCase, list);
            }
            list.add(headers.g(i));

            i = next;
        }

        // Example: pairs ("A","1") and ("a","2") give one entry "a" mapped to ["1","2"].
        return merged.entrySet();
    }

}
