// LongPointerWrapper.ptr is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.altatra.realmmod.realm

import callbacks.GattResultCallback
import com.google.android.gms.internal.measurement.C1
import com.google.android.gms.internal.measurement.W1_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.b_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import managed.ManagedCompanion
import managed.ManagedObject
import managed.OwnerReference
import messaging.MessagingLock
import schema.ClassSchema
import setup.SensorSetupHelper
import storage.BaseStoredObject
import storage.StoredObject

class TStoredSensor : StoredObject, ManagedObject {
    // Managed objects read each value from the native object; unmanaged ones return the default.
    val mac_address: String
        get() {
            val reference = realmObject ?: return ""
            val property = reference.v("mac_address")
            val pointer = reference.u as LongPointerWrapper<*>
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, property.key, value.a, value)
            // Type code 0 marks an unset value; the string is only read from a value of another
            // type.
            val storedValue = if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) null else value
            // A stored null type is turned into a NullPointerException by !!, so a managed object
            // whose mac_address is unset throws rather than returning the unmanaged default of "".
            return storedValue?.let { realmcJNI.realm_value_t_string_get(it.a, it) }!!
        }

    val config: TStoredConfig?
        get() {
            val reference = realmObject ?: return null
            reference.f()
            val property = reference.v("config")
            val pointer = reference.u as LongPointerWrapper<*>
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, property.key, value.a, value)
            // An unset link returns null before any object is built for it.
            if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) return null
            val linkValue = realm_value_t()
            // The link is read a second time into a fresh realm_value_t, and only that second
            // value is passed to n_2.a.
            realmcJNI.realm_get_value(pointer.ptr, property.key, linkValue.a, linkValue)
            // The linked object shares this object's reference.t and reference.s, cast to
            // MessagingLock and OwnerReference; a reference holding other types fails here with a
            // ClassCastException.
            return W1_2.d0(
                n_2.a(linkValue), TStoredConfig::class,
                reference.t as MessagingLock, reference.s as OwnerReference
            ) as TStoredConfig?
        }

    val created: Long
        get() {
            val reference = realmObject ?: return 0L
            val property = reference.v("created")
            val pointer = reference.u as LongPointerWrapper<*>
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, property.key, value.a, value)
            val storedValue = if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) null else value
            // As with mac_address, an unset created value on a managed object throws through !!,
            // while an unmanaged object returns 0L.
            return storedValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }!!
        }

    val settings: TStoredSettings?
        get() {
            val reference = realmObject ?: return null
            reference.f()
            val property = reference.v("settings")
            val pointer = reference.u as LongPointerWrapper<*>
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, property.key, value.a, value)
            if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) return null
            val linkValue = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, property.key, linkValue.a, linkValue)
            return W1_2.d0(
                n_2.a(linkValue), TStoredSettings::class,
                reference.t as MessagingLock, reference.s as OwnerReference
            ) as TStoredSettings?
        }

    val managed_state: TStoredState?
        get() {
            val reference = realmObject ?: return null
            reference.f()
            val property = reference.v("managed_state")
            val pointer = reference.u as LongPointerWrapper<*>
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, property.key, value.a, value)
            if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) return null
            val linkValue = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, property.key, linkValue.a, linkValue)
            return W1_2.d0(
                n_2.a(linkValue), TStoredState::class,
                reference.t as MessagingLock, reference.s as OwnerReference
            ) as TStoredState?
        }

    val last_advertisement: TStoredAdvertisement?
        get() {
            val reference = realmObject ?: return null
            reference.f()
            val property = reference.v("last_advertisement")
            val pointer = reference.u as LongPointerWrapper<*>
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, property.key, value.a, value)
            if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) return null
            val linkValue = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, property.key, linkValue.a, linkValue)
            return W1_2.d0(
                n_2.a(linkValue), TStoredAdvertisement::class,
                reference.t as MessagingLock, reference.s as OwnerReference
            ) as TStoredAdvertisement?
        }

    companion object : ManagedCompanion {
        @JvmField
        val sensorClass: KClass<TStoredSensor> = TStoredSensor::class

        @JvmField
        val sensorClassName: String = "TStoredSensor"

        /**
         * Keys must match the property names in getSchema, since the same strings are passed to
         * reference.v by the getters.
         */
        @JvmField
        val sensorFields: Map<String, KProperty1<TStoredSensor, *>> = mapOf(
            "mac_address" to TStoredSensor::mac_address,
            "created" to TStoredSensor::created,
            "config" to TStoredSensor::config,
            "settings" to TStoredSensor::settings,
            "managed_state" to TStoredSensor::managed_state,
            "last_advertisement" to TStoredSensor::last_advertisement
        )

        override fun getClassName(): String = sensorClassName

        override fun newInstance(): Any = TStoredSensor()

        override fun getRealmClass(): KClass<*> = sensorClass

        override fun getFields(): Map<String, KProperty1<TStoredSensor, *>> = sensorFields

        /**
         * Each call builds a new schema with the key from n_2.b().
         */
        override fun getSchema(): ClassSchema {
            val classKey = n_2.b()
            // mac_address is named here and is the only property created with the last flag true;
            // six properties follow, matching the 6L.
            val classInfo = b_2("TStoredSensor", "mac_address", 6L, 0L, classKey, 0)
            val properties = listOf(
                SensorSetupHelper.createProperty("mac_address", 3, null, false, true),
                SensorSetupHelper.createProperty("created", 1, null, false, false),
                SensorSetupHelper.createProperty("config", 9, TStoredConfig::class, true, false),
                SensorSetupHelper.createProperty("settings", 9, TStoredSettings::class, true, false),
                SensorSetupHelper.createProperty("managed_state", 9, TStoredState::class, true, false),
                SensorSetupHelper.createProperty("last_advertisement", 9, TStoredAdvertisement::class, true, false)
            )
            return ClassSchema(classInfo, properties)
        }
    }

    /**
     * Two instances are equal only when both are of the same class, the other is managed, both
     * give the same objectIdentity, and W1_2.F matches; an unmanaged other is never equal, except
     * to itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || this::class != other::class) return false

        // The cast cannot fail for a non-null other, since the class check above has already
        // matched it to TStoredSensor.
        other as BaseStoredObject

        if (!GattResultCallback.isManaged(other)) {
            return false
        }
        if (GattResultCallback.objectIdentity(this) != GattResultCallback.objectIdentity(other)) {
            return false
        }

        return W1_2.F(this) == W1_2.F(other)
    }

    override fun hashCode(): Int = C1.E(this)

    override fun toString(): String = C1.F(this)


    //-----------------------------------------------------------------------------------
    // Accessors Code Start
    //-----------------------------------------------------------------------------------
    private var realmObject: com.google.firebase.messaging.t_2? = null
    /**
     * A null realmObject makes every getter return its default: "", 0L or null.
     */
    override fun getRealmObject(): com.google.firebase.messaging.t_2? = realmObject
    override fun setRealmObject(node: com.google.firebase.messaging.t_2?) { this.realmObject = node }

}
