package app.sensor4

import android.os.Parcel
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import com.altatra.realmmod.realm.TStoredSensor
import io.realm.kotlin.Realm
import java.io.Serializable
import app.sensor4.r_2
import app.sensor4.z0_2
import app.realm.schema.RealmConfigFactory

// Several small implementations share this class; kind selects which one an instance is.
class SensorBridge(val kind: Int, val target: Any) : z0_2, s2.c_2, l4.c_2, I1.l_2, u2.d0_2, v7.a_2, e8.L_2, v8.l_2, G2.g {

    constructor() : this(13, lazy(RealmConfigFactory))

    constructor(packageFragment: r8.p_2) : this(9, packageFragment)

    constructor(channel: io.ktor.utils.io.jvm.javaio.i) : this(14, z9.h_2(channel, e9.a_2.a))

    // Unmarshalls a Base64-encoded parcel and rewinds it for reading.
    constructor(encoded: String) : this(11, Parcel.obtain().apply {
        val bytes = Base64.decode(encoded, 0)
        unmarshall(bytes, 0, bytes.size)
        setDataPosition(0)
    })

    constructor(size: Int) : this(7, l9.b0_2.c(IntArray(size)))

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: r_2?) : this(
        0,
        Z2.j_2(
            if (visibilityThreshold != null) a2.D_2(dampingRatio, stiffness, visibilityThreshold)
            else W6.G_2(dampingRatio, stiffness)
        )
    )

    fun readPackedLong(): Long {
        val value = (target as Parcel).readLong()
        // The low six bits are inspected separately; values below 16 pass through unchanged,
        // otherwise those bits are incremented by one and recombined with the upper bits.
        val low = value and 0x3fL
        if (low < 16L) return value
        return (value and 0x3fL.inv()) or (low + 1L)
    }

    fun readFloatValue(): Long {
        val parcel = target as Parcel
        val typeByte = parcel.readByte()
        // Type byte 1 maps to 1 shl 32 and 2 to 2 shl 32; any other byte maps to 0, which returns
        // the fixed value below without reading a float.
        val type = when (typeByte.toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        if (g1.p_2.a(type, 0L)) return g1.o_2.c
        return Q2.u_2.N(parcel.readFloat(), type)
    }

    override fun u(): i9.w_2 = target as i9.Z_2

    suspend fun collectUpdates(collector: F.z_2) {
        (target as l9.o0_2).b(collector)
    }

    fun incrementTableVersions(tableIds: Set<Int>) {
        // An empty set returns without touching the shared array.
        if (tableIds.isNotEmpty()) {
            // Compare-and-set retry loop: if another writer replaced the array between the read
            // and the swap, the update is recomputed from the fresh array.
            while (true) {
                val versions = target as l9.o0_2
                val current = versions.value
                // A fresh array is built each pass so the array other readers hold is never
                // mutated in place.
                val newValue = (current as IntArray).mapIndexed { i, v ->
                    if (tableIds.contains(i)) v + 1 else v
                }.toIntArray()
                if (versions.i(current, newValue)) break
            }
        }
    }

    fun buildSensorReadings(): LinkedHashMap<String?, Map<String, Any?>> {
        val realm = (target as Lazy<*>).value as Realm
        val sensors = realm.query(TStoredSensor::class).find().toList()
        val readings = LinkedHashMap<String?, Map<String, Any?>>()
        for (sensor in sensors) {
            try {
                // Sensors missing any of the four sub-objects are logged and left out of the
                // result rather than failing the whole export.
                if (sensor.config == null || sensor.settings == null || sensor.state == null || sensor.advertisement == null) {
                    Log.w(
                        "AppxRealm_Database",
                        "Skipping sensor with MAC: " + sensor.macAddress + " due to missing components."
                    )
                    continue
                }
                val entry = mapOf(
                    "mac_address" to sensor.macAddress,
                    "created" to sensor.created,
                    "config" to mapOf(
                        "model" to sensor.config!!.model,
                        "supports_humidity" to sensor.config!!.supportsHumidity,
                        "firmware_version" to sensor.config!!.firmwareVersion,
                        "test_mode" to sensor.config!!.testMode,
                        "update_interval" to sensor.config!!.updateInterval
                    ),
                    "settings" to mapOf(
                        "name" to sensor.settings!!.name,
                        "humidity_min" to sensor.settings!!.humidityMin,
                        "humidity_max" to sensor.settings!!.humidityMax,
                        "humidity_alert" to sensor.settings!!.humidityAlert,
                        "humidity_calibration" to sensor.settings!!.humidityCalibration,
                        "temp_min" to sensor.settings!!.tempMin,
                        "temp_max" to sensor.settings!!.tempMax,
                        "temp_alert" to sensor.settings!!.tempAlert,
                        "temp_calibration" to sensor.settings!!.tempCalibration,
                        "alert_frequency" to sensor.settings!!.alertFrequency
                    ),
                    "state" to mapOf(
                        "setup" to sensor.state!!.setup,
                        "last_sync" to sensor.state!!.lastSync,
                        "force_sync" to sensor.state!!.forceSync,
                        "last_alert_high_temp" to sensor.state!!.lastAlertHighTemp,
                        "last_alert_low_temp" to sensor.state!!.lastAlertLowTemp,
                        "last_alert_high_humidity" to sensor.state!!.lastAlertHighHumidity,
                        "last_alert_low_humidity" to sensor.state!!.lastAlertLowHumidity
                    ),
                    "advertisement" to mapOf(
                        "timestamp" to sensor.advertisement!!.timestamp,
                        "manf" to sensor.advertisement!!.manf,
                        "reading" to convertAdvertisementToReading(sensor.advertisement!!.reading),
                        "battery" to sensor.advertisement!!.battery,
                        "rssi" to sensor.advertisement!!.rssi
                    )
                )
                // Entries are keyed by MAC address, so a later sensor with the same address
                // replaces an earlier one while keeping its original insertion position.
                readings[sensor.macAddress] = entry
            } catch (e: Exception) {
                // A failure on one sensor is logged and skipped so the remaining sensors are still
                // exported.
                Log.e("AppxRealm_Database", "Error processing sensor with MAC: " + sensor.macAddress, e)
            }
        }
        return readings
    }

    // Rescales both 16-bit halves of the raw value to hundredths; -1 is passed through unchanged.
    private fun convertAdvertisementToReading(raw: Int): Int {
        // A raw value of -1 is returned as-is so it stays distinguishable from any converted
        // reading.
        if (raw == -1) return raw
        // Low half maps 0..65535 onto -6.00..118.99; for example 0x8000 gives (32768*125/65536 -
        // 6)*100 = 5650, stored as a signed short.
        val low = (((raw and 0xffff) * 125.0 / 65536.0 + -6.0) * 100.0).toInt().toShort()
        // High half maps 0..65535 onto -46.85..128.87; for example 0x8000 gives (87.86 -
        // 46.85)*100 = 4101 after truncation toward zero.
        val high = ((((raw shr 16) and 0xffff) * 175.72 / 65536.0 + -46.85) * 100.0).toInt().toShort()
        // Masking the low short to 16 bits keeps a negative value's sign bits from overwriting the
        // high half.
        return (low.toInt() and 0xffff) or ((high.toInt() shl 16) and 0xffff.inv())
    }

    override fun G(task: l4.h_2) {
        val err = task.e()
        if (err == null) {
            // A task with no error may still have its flag set; that case is reported through
            // j(null) instead of a successful result.
            if (!(task as l4.p_2).d) {
                (target as i9.h_2).e(Result.success(task.f()))
            } else {
                (target as i9.h_2).j(null)
            }
        } else {
            (target as i9.h_2).e(Result.failure<Any?>(err))
        }
    }

    override fun a(): Boolean = false

    override fun b() {}

    override fun close() {
        (target as i9.Z_2).close()
    }

    override fun h(view: View): Int = view.top - (view.layoutParams as u2.G_2).b.top - (view.layoutParams as u2.G_2).topMargin

    override fun v(view: View): Int = view.bottom + (view.layoutParams as u2.G_2).b.bottom + (view.layoutParams as u2.G_2).bottomMargin

    override fun j(
        view: View,
        insets: I1.p0_2
    ): I1.p0_2 = (target as CoordinatorLayout).run {
        // Identical insets are ignored so layout is only requested when the value actually
        // changes.
        if (F != insets) {
            F = insets
            G = insets.a() > 0
            // Drawing is skipped only when there is neither a positive inset value nor a
            // background to paint.
            setWillNotDraw(!G && background == null)
            val impl = insets.a
            if (!impl.o()) {
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as t1.d_2).a != null && impl.o()) break
                }
            }
            requestLayout()
        }
        insets
    }

    override fun x(classId: C8.b_2, name: C8.f_2): v8.l_2? = null

    override fun l(name: C8.f_2): v8.m_2? = when (name.b()) {
        "b" -> w8.b_2(this, 2)
        else -> null
    }

    override fun i(
        name: C8.f_2,
        enumClassId: C8.b_2,
        enumEntryName: C8.f_2
    ) {}

    override fun q(
        name: C8.f_2,
        value: H8.f_2
    ) {}

    override fun d(
        name: C8.f_2,
        value: Any?
    ) {}

    override fun t(): Int = (target as u2.F_2).G()

    override fun r(index: Int): View = (target as u2.F_2).u(index)

    override fun f(): Int = (target as u2.F_2).o - (target as u2.F_2).D()

    override fun w(
        startVector: r_2,
        endVector: r_2,
        velocityVector: r_2
    ): r_2 = (target as Z2.j_2).w(
        startVector,
        endVector,
        velocityVector
    )

    override fun o(
        playTime: Long,
        startVector: r_2,
        endVector: r_2,
        velocityVector: r_2
    ): r_2 = (target as Z2.j_2).o(
        playTime,
        startVector,
        endVector,
        velocityVector
    )

    override fun n(
        playTime: Long,
        startVector: r_2,
        endVector: r_2,
        velocityVector: r_2
    ): r_2 = (target as Z2.j_2).n(
        playTime,
        startVector,
        endVector,
        velocityVector
    )

    override fun c(
        startVector: r_2,
        endVector: r_2,
        velocityVector: r_2
    ): Long = (target as Z2.j_2).c(
        startVector,
        endVector,
        velocityVector
    )

    override fun toString(): String = when (kind) {
        // Only kind 9 has a custom description; all other kinds use the default object string.
        9 -> {
            val fragment = target as r8.p_2
            "$fragment: ${(W9.e.w(fragment.B, r8.p_2.F[0]) as Map<*, *>).keys}"
        }
        else -> super.toString()
    }

    override fun g(): String = (target as y2.e).t

    override fun m(statement: G2.f_2) {
        val query = target as y2.e
        val length = query.v.size
        // Index 0 is skipped because statement arguments are bound starting at position 1.
        for (i in 1 until length) {
            when (query.v[i]) {
                1 -> statement.e(query.w[i], i)
                2 -> statement.a(query.x[i], i)
                // Types 3 and 4 require a non-null entry at that index; a missing one throws.
                3 -> statement.Q(query.y[i]!!, i)
                4 -> statement.P(i, query.z[i]!!)
                5 -> statement.d(i)
            }
        }
    }

    override fun p() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun e(resultCode: Int, data: Serializable?) {
        val message = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with the attached data as the cause; every other
        // code, including unknown ones, is logged at debug level with an empty message when
        // unmapped.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }
}
