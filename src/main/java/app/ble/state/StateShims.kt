@file:JvmName("StateShims")

package app.ble.state

// Thin shims for the kotlin.UByte/UShort members Java can't call (boxing, data, toString-impl).

fun ubyte(b: Byte): UByte? = b.toUByte()

@JvmName("byteOf")
fun byteOf(u: UByte?): Byte = u!!.toByte()

fun ubyteString(b: Byte): String = b.toUByte().toString()

fun ushortString(s: Short): String = s.toUShort().toString()
