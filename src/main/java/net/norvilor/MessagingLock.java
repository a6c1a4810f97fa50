/*
 * A multi-role adapter: the constructor chosen sets kind and puts one object in value, and most
 * methods cast value to the single type they expect, so a method called on an instance built for
 * another role fails with ClassCastException. Roles shown here include app-id SharedPreferences
 * housekeeping, a consent map keyed by B0_2, fling settings scaled by screen density, a 101-entry
 * arc-length lookup table, handler scheduling, name and value transforms around GeneralError,
 * Realm value helpers and measurement listener registration. Only toString consults kind; every
 * other method relies on the caller having used the matching constructor.
 */
package net.norvilor;

import I1.S;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.StoreFunctions;

import app.core3.B0_2;
import app.core3.J1_2;
import app.core3.W_2;
import app.core3.X_2;
import app.core3.j0_2;
import app.core3.p0_2;

import io.realm.kotlin.internal.interop.LongPointerWrapper;
import io.realm.kotlin.internal.interop.realm_link_t;
import io.realm.kotlin.internal.interop.realm_value_t;
import io.realm.kotlin.internal.interop.realmcJNI;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l.i0_2;

import q.J_2;
import q.O_2;

public final class MessagingLock implements SensorMatch, l4.g, X_2, i0_2, l.l_2, l4.e, r.s_2 {
	public final int kind;
	public Object value;
	
	/**
	 * Kind 22 holds c only through a WeakReference, so value may later yield null once c is no
	 * longer otherwise reachable.
	 */
	public MessagingLock(h0.c_2 c) {
		kind = 22;
		this.value = new WeakReference(c);
	}
	
	public MessagingLock(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}
	
	public MessagingLock(WorkDatabase workDatabase) {
		kind = 6;
		P7.l_2.e(workDatabase, "workDatabase");
		this.value = workDatabase;
	}
	
	public MessagingLock(Context context) {
		kind = 8;
		SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
		value = prefs;
		File noBackupFile =
				new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
		// The no-backup directory is excluded from Android backups, so a missing marker file next
		// to non-empty preferences means the preferences came back through a restore, and they are
		// wiped. A fresh install creates the marker while the preferences are still empty and
		// keeps them.
		if (!noBackupFile.exists()) {
			try {
				if (noBackupFile.createNewFile() && !getWatched()) {
					Log.i(
							"FirebaseMessaging",
							"App restored, clearing state");
					this.clear();
				}
			} catch (IOException e) {
				// Failing to create the marker is logged only at debug level and leaves the
				// preferences untouched.
				if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
					Log.d(
							"FirebaseMessaging",
							"Error creating file in no backup dir: " + e.getMessage());
				}
			}
		}
	}
	
	public MessagingLock(TextView textView) {
		kind = 3;
		this.value = new Y1.g(textView);
	}
	
	public MessagingLock(int kind) {
		this.kind = kind;
		// Kinds 10, 14, 25 and 21 get their own container, and kind 27 leaves value null. Every
		// other kind gets an N3.j_2 on API 28 and above, or a Q8.d_2 below it.
		switch (kind) {
			case 10: {
				value = new EnumMap(B0_2.class);
				return;
			}
			case 14: {
				value = new G9.n_2(1);
				return;
			}
			case 25: {
				// The third argument, true, puts the map in access order, so each get moves that
				// entry to the end and the least recently accessed entry comes first in iteration.
				value = new LinkedHashMap(0, 0.75f, true);
				return;
			}
			case 21: {
				value = new l4.p_2();
				return;
			}
			case 27:
				return;
			default: {
				if (Build.VERSION.SDK_INT >= 28) {
					value = new N3.j_2(9);
					return;
				} else {
					value = new Q8.d_2(9);
					return;
				}
			}
		}
	}
	
	public MessagingLock(EnumMap enumMap) {
		this.kind = 10;
		// Copies the given map into a new EnumMap, so later changes to the argument do not reach
		// this instance.
		this.value = new EnumMap(B0_2.class);
		((EnumMap) value).putAll(enumMap);
	}
	
	public MessagingLock(g1.c_2 density) {
		this.kind = 26;
		float friction = O_2.a;
		V1.e flingSettings = new V1.e(0);
		flingSettings.a = friction;
		// b is density times 386.0878 × 160 × 0.84, e.g. about 51890.2 for density 1.0 and about
		// 103780.4 for density 2.0.
		float densityValue = density.b();
		float ignored = J_2.a;
		// gravity in inches/s^2, times 160 dpi, times 0.84
		flingSettings.b = densityValue * 386.0878F * 160.0F * 0.84F;
		value = flingSettings;
	}

	public MessagingLock(int sc_end, float const_4_15, float const_3_10,
	                     float b, float or_cb, float joint_cos, float joint_sin) {
		this.kind = 28;
		float o_x = joint_cos - b;
		float o_y = joint_sin - or_cb;
		this.value = new float[101];
		// Offsets under 0.001 on either axis, or sc_end 3, leave the 101-entry table all zeros,
		// and the hypot result is discarded.
		if (Math.abs(o_x) < 0.001f || Math.abs(o_y) < 0.001f || sc_end == 3) {
			Math.hypot(o_y, o_x);
			return;
		}
		float ellipseA = joint_cos - b;
		float ellipseB = or_cb - joint_sin;
		// lengths is the static array r.d_2.i, shared by every construction, and entries 1 to 90
		// are overwritten here. Index 0 is not written, yet the binary search below covers indexes
		// 0 to 90.
		float[] lengths = r.d_2.i;
		int refineStepsLength = 90;
		float lastX = 0.0f;
		float lastY = ellipseB;
		float fullLength = 0.0f;
		// cumulative length along a quarter ellipse, sampled in 90 steps
		for (int i = 1; ; i++) {
			// i * 90.0 / 90 equals i, so sample i sits at i degrees; the walk starts at (0,
			// ellipseB) and, after 90 chords, ends near (ellipseA, 0).
			double radians = (float) Math.toRadians(i * 90.0 / 90);
			float sin = (float) Math.sin(radians);
			float cos = (float) Math.cos(radians);
			float newX = ellipseA * sin;
			float newY = ellipseB * cos;
			fullLength += (float) Math.hypot(newX - lastX, newY - lastY);
			lengths[i] = fullLength;
			if (i == refineStepsLength) {
				break;
			}
			lastY = newY;
			lastX = newX;
		}

		int j = 1;
		while (true) {
			// Dividing by the total turns the cumulative lengths into fractions, so lengths[90]
			// becomes 1.
			lengths[j] = lengths[j] / fullLength;
			if (j == refineStepsLength) break;
			j++;
		}

		// inverse lookup: position on the arc for each evenly spaced progress value
		int i;
		float step;
		// Each of the 101 steps asks for progress step/100 (0, 0.01, … 1.0) and stores the
		// matching fraction of the 90-degree sweep.
		for (step = 0.0f, i = ((float[]) value).length; step < i; step++) {
			float progress = step / 100.0f;
			int index = Arrays.binarySearch(lengths, 0, 91, progress);
			// An exact hit at index k stores k/90, e.g. progress 1.0 matches index 90 and stores
			// 1.
			if (index >= 0) {
				float[] table = (float[]) value;
				table[(int) step] = index / (refineStepsLength * 1.0f);
				continue;
			}

			// -1 means progress lies below lengths[0], so 0, the start of the arc, is stored.
			if (index == -1) {
				float[] table = (float[]) value;
				table[(int) step] = 0.0f;
				continue;
			}
			// binarySearch returns -(insertion point) - 1, so -index is one past the insertion
			// point and prevIndex is the entry before it. For example, index -5 means insertion
			// point 4, interpolation between lengths[3] and lengths[4], and a stored value of (3 +
			// ratio) / 90.
			int insertionPoint = -index;
			int prevIndex = insertionPoint - 2;
			float prevLength = lengths[prevIndex];
			float lengthRatio = (progress - prevLength) / (lengths[insertionPoint - 1] - prevLength);
			float[] table = (float[]) value;
			float position = (prevIndex + lengthRatio);
			table[(int) step] = position / refineStepsLength;
		}
	}
	
	public MessagingLock(Y4.k_2 owner, String str) {
		this.kind = 4;
		// str is ignored; only owner is kept.
		this.value = owner;
	}
	
	public MessagingLock(float v1, float v2) {
		this.kind = 29;
		this.value = new app.sensor4.A_2(v1, v2, 0.01F);
	}
	
	private void clear() {
		synchronized (this) {
			((SharedPreferences) value).edit().clear().commit();
		}
	}
	
	private boolean getWatched() {
		synchronized (this) {
			// Reports whether the preferences hold no entries; the constructor wipes them only
			// when this is false.
			return ((SharedPreferences) value).getAll().isEmpty();
		}
	}

	@Override
	public void onSuccess(Object o) {
		((l4.i) ((a2.D_2) value).t).a.m();
	}

	public E0.b_2 newRealmValueArray(int size) {
		int ignored = io.realm.kotlin.internal.interop.u_2.a;
		long pointer = realmcJNI.new_valueArray(size);
		realm_value_t values;
		// A 0 pointer leaves values null instead of being wrapped.
		if (pointer == 0L) {
			values = null;
		} else {
			values = new realm_value_t(pointer, false);
		}
		P7.l_2.d(values, "new_valueArray(count)");
		return new E0.b_2(size, values, 6);
	}

	public o7.r_2 getRealmObjectSchema(V7.c_2 cls) {
		P7.l_2.e(cls, "clazz");
		LinkedHashMap r = (LinkedHashMap) ((Q2.z_2) value).e;
		o7.r_2 schema = (o7.r_2) ((LinkedHashMap) r).get(cls);
		// A class missing from the schema map throws IllegalStateException instead of returning
		// null.
		if (schema == null) {
			throw new IllegalStateException((cls + " not part of this configuration schema").toString());
		} else {
			return schema;
		}
	}

	@Override
	public List e0(String s) {
		P7.l_2.e(s, "name");

		// The name passes through TokenResult.f with false before the lookup, and each returned
		// value passes through TokenResult.e(0, 0, 11, …). A null list from GeneralError is
		// returned as null.
		String name = TokenResult.f(s, false);
		List<String> values = ((GeneralError) value).e0(name);
		if(values!=null) {
			List l = new ArrayList(C7.r_2.b0(values, 10));
			for (String item : values) {
				l.add(TokenResult.e(0, 0, 11, item));
			}
			return l;
		}
		return null;
	}
	@Override
	public void j0(String s, List list) {
		P7.l_2.e(s, "name");
		P7.l_2.e(list, "values");
		// When writing, the name goes through TokenResult.f with false and each value goes through
		// it with true.
		String name = TokenResult.f(s, false);
		List values = new ArrayList(C7.r_2.b0(list, 10));
		for (Object item : list) {
			P7.l_2.e((String)item, "<this>");
			values.add(TokenResult.f((String) item, true));
		}
		((GeneralError) value).j0(name, values);
	}
	@Override
	public Set names() {
		// Keys are read directly from GeneralError's t map, and each is passed through
		// TokenResult.e(0, 0, 15, …) before C7.p_2.U0 collects them.
		Iterable names = (Iterable)((Map)((GeneralError) value).t).keySet();
		ArrayList result = new ArrayList(C7.r_2.b0(names, 10));

		for (Object o : names) {
			result.add(TokenResult.e(0, 0, 15, (String) o));
		}

		return C7.p_2.U0(result);
	}
	@Override
	public Set j() {
		return ((b7.n_2) StoreFunctions.r((GeneralError) value)).j();
	}

	@Override
	public void a(k.h_2 runnable, k.i p2) {
		k.e t = (k.e) value;
		// A null token removes all pending callbacks and messages on t.x, not only those for
		// runnable.
		t.x.removeCallbacksAndMessages(null);
		ArrayList items = t.z;
		int size = items.size();
		int index;
		for (index = 0; index < size; ++index) {
			if (runnable == ((k.d_2) items.get(index)).b) {
				break;
			}
		}
		// index equals size when no entry's b is runnable, and nothing is then scheduled.
		if (index != size) {
			int nextIndex = index + 1;
			k.d_2 pgNode = null;
			// The following entry is passed along, or null when runnable is the last one.
			if (nextIndex < items.size()) {
				pgNode = (k.d_2) items.get(nextIndex);
			}

			S s = new S(this, pgNode, p2, runnable, 10, false);
			// runnable doubles as the token, which lets c remove this post with
			// removeCallbacksAndMessages(runnable).
			t.x.postAtTime(s, runnable, SystemClock.uptimeMillis() + 200L);
		}
	}

	@Override
	public void b(String s, int status, IOException error, byte[] body, Map headers) {
		((J1_2) value).o(s, status, error, body, headers);
	}
	
	@Override
	public void c(k.h_2 runnable, k.i p2) {
		k.e e = (k.e) value;
		e.x.removeCallbacksAndMessages(runnable);
	}

	@Override
	public r.z_2 get(int index) {
		return (app.sensor4.A_2) value;
	}
	
	public void registerEventListener(P4.b_2 listener) {
		l0_2 measurement = (l0_2) value;

		measurement.getClass();
		com.google.android.gms.internal.measurement.i0_2 wrapper;
		// Checking and adding under one lock on measurement.e keeps concurrent calls of this
		// method from registering the same listener twice.
		synchronized (measurement.e) {
			int index = 0;
			while (index < measurement.e.size()) {
				if (listener.equals(((Pair) measurement.e.get(index)).first)) {
					Log.w(measurement.a, "OnEventListener already registered.");
					return;
				}
				++index;
			}
			wrapper = new com.google.android.gms.internal.measurement.i0_2(listener);
			measurement.e.add(new Pair(listener, wrapper));
		}

		// With measurement.h set, registration is tried directly. Only if that throws one of the
		// listed exceptions, or if h is null, is a Y_2 task handed to measurement.b instead.
		if (measurement.h != null) {
			try {
				measurement.h.registerOnMeasurementEventListener(wrapper);
				return;
			} catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
				Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
			}
		}

		measurement.b(new Y_2(measurement, wrapper, 3));
	}
	public void logEvent(int i, String t, List o, boolean v, boolean w) {

		G9.b_2 a = null;
		j0_2 source = (j0_2) value;
		// outcome 0 selects F; 1 selects z, A or y; 3 selects G; 4 selects C, D or B; anything
		// else, including 2, selects E. For example, i = 5 with v false and w true gives outcome 4
		// and log.B.
		int outcome = i - 1;
		W_2 log = ((p0_2) source.t).A;
		p0_2.f(log);
		if(outcome != 0) {
			if(outcome != 1) {
				if(outcome != 3) {
					switch (outcome) {
						case 4: {
							if(v)
								a = log.C;
							else if(!w)
								a = log.D;
							else
								a = log.B;
							break;
						}
						default:
							a = log.E;
					}
				} else {
					a = log.G;
				}
			}
			else {
				if(v)
					a = log.z;
				else if (!w)
					a = log.A;
				else
					a = log.y;
			}
		}
		else {
			a = log.F;

		}
		// Lists of one to three items use c, d or e, and with one item the item comes before t. An
		// empty list, or one with more than three items, passes only t to b, and the items are
		// dropped.
		int size = o.size();
		if(size != 1) {
			if (size != 2) {
				if (size != 3) {
					a.b(t);
				}
				else {
					a.e(t, o.get(0), o.get(1), o.get(2));
				}
			}
			else {
				a.d(t, o.get(0), o.get(1));
			}
		}
		else
			a.c(o.get(0),t);
	}

	public void notifyAutofillVisibility(View v, int visibility, boolean isVisiblePotentially) {
		// Below API 27 the call is skipped.
		if (Build.VERSION.SDK_INT >= 27) {
			((AutofillManager) value).notifyViewVisibilityChanged(v, visibility, isVisiblePotentially);
		}
	}
	public void setConsentFromCode(B0_2 b0, int i) {
		h4.h_2 c = h4.h_2.UNSET;
		// -30 maps to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION; any other
		// code maps to UNSET. The result replaces any earlier entry for b0.
		if (i != -30) {
			if (i != -20) {
				if (i == -10) {
					c = h4.h_2.MANIFEST;
				} else if(i != 0) {
					if (i == 30) {
						c = h4.h_2.INITIALIZATION;
					}
				} else {
					c = h4.h_2.API;
				}
			} else {
				c = h4.h_2.API;
			}
		} else {
			c = h4.h_2.TCF;
		}
		((EnumMap) value).put(b0, c);
	}
	public void putConsentStatus(B0_2 b0, h4.h_2 consentStatus) {
		((EnumMap) value).put(b0, consentStatus);
	}


	@Override
	public String toString() {
		switch (kind) {
			case 10: {
				// The string is "1" followed by each B0_2 constant's status field s in declaration
				// order, using UNSET's s for constants absent from the map.
				StringBuilder builder = new StringBuilder("1");
				for (B0_2 b0 : B0_2.values()) {
					h4.h_2 consentStatus = (h4.h_2) ((EnumMap) value).get(b0);
					if (consentStatus == null) {
						consentStatus = h4.h_2.UNSET;
					}
					builder.append(consentStatus.s);
				}
				return builder.toString();
			}
			default:
				return super.toString();
		}
	}

	public realm_value_t toLinkValue(com.google.firebase.messaging.t_2 obj) {
   		realm_value_t value = new realm_value_t();
		// A null obj only sets b(0); otherwise b(10) is set, and the link for obj's native pointer
		// is stored into value.
		int i = obj == null? 0 : 10;
   		value.b(i);
   		if(obj != null) {
   			long ptr = ((LongPointerWrapper)obj.u).getPtr$cinterop_release();
   			int ignored = io.realm.kotlin.internal.interop.u_2.a;
   			realm_link_t c = new realm_link_t(realmcJNI.realm_object_as_link(ptr), true);
   			realmcJNI.realm_value_t_link_set(value.a, value, c.a, c);
   		}
   		return value;
    }

		@Override
		public l4.p_2 h(Object b) {
			// Null settings are logged and answered with a.a_2.C(null) instead of the two tasks
			// below.
			if (b == null) {
				Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
				return a.a_2.C(null);
			}
			Y4.m_2 aHelper = ((Y4.k_2) value).e;
			final l4.h_2[] taskArr = new l4.h_2[2];
			taskArr[0] = Y4.m_2.a(aHelper);
			taskArr[1] = aHelper.m.u(aHelper.e.a_3, null);
			// The returned value combines the two tasks through a.a_2.Z.
			return a.a_2.Z(Arrays.asList(taskArr));
		}
}
