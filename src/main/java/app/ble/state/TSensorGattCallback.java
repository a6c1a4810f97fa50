/*
 * Drives a sensor connection through Android's GATT callbacks and turns device notifications into
 * queue results. After connecting it asks for an MTU of 23 and discovers services. It then reads
 * the config characteristic and then the state characteristic, and enables notifications first on
 * the response characteristic and then on the data characteristic. The last descriptor write
 * parses both saved values and completes the owner's responseQueue with a ConnectState.
 * TSensorGatt's connectionState (steps 0 to 4) orders these callbacks, lastValue and pendingValue
 * keep the two reads, closed makes most callbacks just disconnect, and failures end the attempt
 * through owner.finish.
 */
package app.ble.state;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;

import app.core2.ReadingCallback;

import app.logging.AppLogger;
import app.ble.protocol.BleUuids;
import kotlin.UByte;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.UUID;

/*
 * ============================================================================
 * GATT CALLBACK
 * ============================================================================
 */

public final class TSensorGattCallback extends BluetoothGattCallback {

    /**
     * Shared connection state: the callbacks read and change its connectionState, closed flag,
     * saved values and owner.
     */
    public final TSensorGatt sensorGatt;

    public TSensorGattCallback(TSensorGatt sensorGatt) {
        this.sensorGatt = sensorGatt;
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        AppLogger.logger.d(
            "TFIxBle_TSensorGatt",
            "TSensorGatt: onConnectionStateChange - status:" + status + ", newState:" + newState);

        TSensorGatt s = sensorGatt;

        // Once the connection is closed, any further report just disconnects instead of moving the
        // sequence on.
        if (s.closed) {
            s.disconnect();
        } else {
            TSensor owner = s.owner;

            // Any non-success status ends the attempt, whatever the new state.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                owner.finish(new ConnectionError(status));
            } else
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTING:
                        break;
                    case BluetoothProfile.STATE_CONNECTED:

                        // A connect report is accepted only while connectionState is still 0;
                        // otherwise the attempt ends with a ConnectionError.
                        if (s.connectionState != 0) {
                            owner.finish(new ConnectionError(status));
                            return;
                        }

                        try {
                            // Asks for an MTU of 23; the sequence continues in onMtuChanged, which
                            // starts service discovery.
                            gatt.requestMtu(23);
                        } catch (SecurityException e) {
                            owner.finish(new SecurityError(e));
                        } catch (Exception e) {
                            owner.finish(new GeneralError(e));
                        }
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        // A disconnect ends the attempt with IdleState.Scanning unless
                        // connectionState is 10.
                        if (s.connectionState != 10)
                            owner.finish(IdleState.Scanning);
                }
        }

    }




    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);

        AppLogger.logger.d(
            "TFIxBle_TSensorGatt",
            "TSensorGatt: onMtuChanged - gatt null?:" + (gatt == null) +
            " status:" + status + ", mtu:" + mtu);

        TSensorGatt s = sensorGatt;

        // A null gatt or a failed MTU request ends the attempt and disconnects; when gatt is null
        // the error carries status 257.
        if (gatt == null || status != BluetoothGatt.GATT_SUCCESS) {
            final int errorStatus = gatt == null ? 257 : status;
            s.owner.finish(new ConnectionError(errorStatus));
            s.disconnect();
            return;
        }

        try {
            // Discovery results arrive in onServicesDiscovered.
            gatt.discoverServices();
        } catch (SecurityException e) {
            s.owner.finish(new SecurityError(e));
        } catch (Exception e) {
            s.owner.finish(new GeneralError(e));
        }
    }



    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        AppLogger.logger.d(
            "TFIxBle_TSensorGatt",
            "TSensorGatt: onServicesDiscovered - status:" + status);

        TSensorGatt s = sensorGatt;

        if (s.closed) {
            s.disconnect();
        } else {
            TSensor owner = s.owner;

            if (status != BluetoothGatt.GATT_SUCCESS) {
                owner.finish(new DiscoveryError(status));
                s.disconnect();
            }else {

                // Resets the step counter to 0 so that handleReadResult treats the first read as
                // the config characteristic.
                s.connectionState = 0;
                TSensorGattCallback.readCharacteristic(gatt, BleUuids.configChar, owner);
            }
        }
    }

    /**
     * Android 13 and later deliver reads through the overload that takes a value array, so this
     * one serves earlier releases. It rejects null arguments, failed reads and values shorter than
     * 20 bytes before handing the value on to handleReadResult.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onCharacteristicRead(
        BluetoothGatt gatt,
        BluetoothGattCharacteristic characteristic,
        int status) {

        super.onCharacteristicRead(gatt, characteristic, status);

        TSensorGatt s = sensorGatt;

        if (gatt == null || characteristic == null) {
            s.disconnect();
            s.owner.finish(new UnknownError("null gatt/char"));
            return;
        }

        if (status != BluetoothGatt.GATT_SUCCESS) {
            s.disconnect();
            s.owner.finish(new CharReadError(status));
            return;
        }

        // The value is copied so the saved bytes are a separate array from the characteristic's
        // own.
        final byte[] v = characteristic.getValue();

        if (v == null || v.length < 20) {
            s.disconnect();
            s.owner.finish(new UnknownError("len < 20"));
            return;
        }

        handleReadResult(gatt, Arrays.copyOf(v, v.length), status);
    }

    /**
     * Unlike the older overload, this applies no length check and passes the value array itself to
     * handleReadResult; short data is caught only later, by the valid checks in onDescriptorWrite.
     */
    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.checkNotNullParameter(value, "value");
        handleReadResult(gatt, value, status);
    }


    /**
     * Completes each notification-enable step: step 2 (response characteristic enabled) moves on
     * to the data characteristic, and step 3 (data characteristic enabled) builds the connection
     * result.
     */
    @Override
    public final void onDescriptorWrite(
        BluetoothGatt gatt,
        BluetoothGattDescriptor descriptor,
        int status) {

        Intrinsics.checkNotNullParameter(gatt, "gatt");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        AppLogger.logger.d(
            "TFIxBle_TSensorGatt",
            "TSensorGatt: onDescriptorWrite - status:" + status);

        TSensorGatt s = sensorGatt;

        if (s.closed) {
            s.disconnect();
        } else {
            TSensor owner = s.owner;

            if (status != BluetoothGatt.GATT_SUCCESS) {
                owner.finish(new DescWriteError(status));
                s.disconnect();
            }else {

                switch (s.connectionState) {
                    case 2:

                        s.connectionState = 3;
                        TSensorGattCallback.enableNotification(gatt, BleUuids.dataChar, owner);
                        break;

                    case 3:
                        s.connectionState = 4;

                        // lastValue came from the step 0 read and pendingValue from the step 1
                        // read.
                        var configBytes = s.lastValue;
                        var config = configBytes != null
                            ? new SensorConfig(configBytes)
                            : null;

                        var stateCharBytes = s.pendingValue;
                        TSensorStateChar stateChar = stateCharBytes != null
                            ? new TSensorStateChar(stateCharBytes)
                            : null;

                        // Config validity is checked before state validity, so when both are bad
                        // the config error is the one reported.
                        if (config == null || !config.valid) {
                            owner.finish(new UnknownError("INVALID CONFIG CHAR BYTES"));
                        } else if (stateChar == null || !stateChar.valid) {
                            owner.finish(new UnknownError("INVALID STATE CHAR BYTES"));
                        } else {
                            ConnectState connectionState = new ConnectState(config, stateChar);
                            // Here the connection result goes to responseQueue; failures anywhere
                            // in the sequence go through owner.finish instead.
                            owner.responseQueue.complete(
                                new Success(connectionState),
                                null);
                        }
                        break;

                    // Steps other than 2 and 3 end the attempt with an error.
                    default:
                        owner.finish(new UnknownError("INVALID STEP in onDescriptorWrite"));


                }
            }
        }
    }


    /**
     * Serves releases before Android 13. The response characteristic needs at least 2 bytes and
     * any other characteristic at least 1, and the value is copied before dispatch.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onCharacteristicChanged(
        BluetoothGatt gatt,
        BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);

        TSensorGatt s = sensorGatt;

        if (s.closed) {
            s.disconnect();
        } else {
            TSensor owner = s.owner;

            if (characteristic == null) {
                s.disconnect();
                owner.finish(new UnknownError("chg: null char"));
            } else {

                final boolean isResponse =
                    Intrinsics.areEqual(characteristic.getUuid(), BleUuids.responseChar);

                final int minLen = isResponse ? 2 : 1;

                final byte[] v = characteristic.getValue();

                if (v == null || v.length < minLen) {
                    s.disconnect();
                    owner.finish(new UnknownError("chg: len < " + minLen));
                } else {
                    dispatchCharacteristic(characteristic, Arrays.copyOf(v, v.length));
                }
            }
        }
    }

    /**
     * Applies the same length rule as the older overload; null arguments are rejected by the
     * checkNotNullParameter calls instead, and the array is dispatched without copying.
     */
    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        Intrinsics.checkNotNullParameter(gatt, "gatt");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.checkNotNullParameter(value, "value");

        TSensorGatt s = sensorGatt;

        if (s.closed) {
            s.disconnect();
        } else {
            TSensor owner = s.owner;

            final boolean isResponse =
                Intrinsics.areEqual(characteristic.getUuid(), BleUuids.responseChar);

            final int minLen = isResponse ? 2 : 1;

            final var v = value;

            if (v.length < minLen) {
                s.disconnect();
                owner.finish(new UnknownError("chg: len < " + minLen));
            } else {
                dispatchCharacteristic(characteristic, v);
            }
        }
    }

    /*
     * Shared helpers
     */

    // Connection steps: 0 = config char read, 1 = state char read
    public final void handleReadResult(BluetoothGatt gatt,byte[] bytes, int status) {
        AppLogger.logger.d("TFIxBle_TSensorGatt",
            "TSensorGatt: onCharacteristicRead - status:" + status);

        TSensorGatt s = sensorGatt;

        if (s.closed) {
            s.disconnect();
        } else {
            TSensor owner = s.owner;

            // A failed read ends the attempt before the step counter moves, so no partial value is
            // saved.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                owner.finish(new CharReadError(status));
                s.disconnect();
            }else{
                switch (s.connectionState) {
                    case 0:
                        // Step 0 saves the config bytes and at once requests the state
                        // characteristic, whose result comes back here as step 1.
                        s.lastValue = bytes;
                        s.connectionState = 1;
                        TSensorGattCallback.readCharacteristic(gatt, BleUuids.stateChar, owner);
                        break;

                    case 1:

                        // Step 1 saves the state bytes and starts enabling notifications on the
                        // response characteristic; that continues in onDescriptorWrite at step 2.
                        s.pendingValue = bytes;
                        s.connectionState = 2;
                        TSensorGattCallback.enableNotification(gatt, BleUuids.responseChar, owner);
                        break;

                    default:
                        owner.finish(new UnknownError("INVALID STEP in onCharacteristicRead"));
                }
            }
        }
    }

    /**
     * Routes a notification by characteristic: response notifications settle the command queue,
     * data notifications feed the active upload, and any other UUID is ignored.
     */
    public final void dispatchCharacteristic(
        BluetoothGattCharacteristic characteristic,
        byte[] bytes) {

        TSensor owner = sensorGatt.owner;
        UUID uuid = characteristic.getUuid();

        if (Intrinsics.areEqual(uuid, BleUuids.responseChar)) {
            UByte command = null, response = null;

            // Byte 0 is matched against ConfigCode and byte 1 against ResponseCode, both as
            // unsigned values.
            Byte b = bytes.length > 0 ? bytes[0] : null;
            if (b != null) command = StateShims.ubyte(b);

            b = 1 < bytes.length ? bytes[1] : null;
            if (b != null) response = StateShims.ubyte(b);

            if (command == null || response == null) {
                sensorGatt.owner.finish(new ProtocolError(command, response));
            } else {
                ConfigCode configCode = null;
                // Linear search over the enum entries by code; an unmatched byte falls back to
                // ConfigCode.Unknown, and below likewise to ResponseCode.UnknownResponse.
                for (Object entry : ConfigCode.getEntries()) {
                    if (((ConfigCode) entry).code == StateShims.byteOf(command)) {
                        configCode = (ConfigCode) entry;
                        break;
                    }
                }
                if (configCode == null) configCode = ConfigCode.Unknown;
                ResponseCode responseCode = null;
                for (Object entry : ResponseCode.getEntries()) {
                    if (((ResponseCode) entry).code == StateShims.byteOf(response)) {
                        responseCode = (ResponseCode) entry;
                        break;
                    }
                }
                if (responseCode == null) responseCode = ResponseCode.UnknownResponse;

                // An unrecognised command or any non-Success response ends the operation with a
                // ProtocolError holding both raw bytes, instead of completing commandQueue.
                if (configCode == ConfigCode.Unknown || responseCode != ResponseCode.Success) {
                    sensorGatt.owner.finish( new ProtocolError( command, response) );
                } else {

                    BleResult result = responseCode == ResponseCode.Success
                        ? new Success(null)
                        : new ProtocolError(
                                StateShims.ubyte(configCode.code),
                                StateShims.ubyte(responseCode.code));

                    // Reached only with responseCode Success, so the command queue receives
                    // Success(null).
                    owner.commandQueue.complete( result, null );

                }
            }
            return;
        }else if (Intrinsics.areEqual(uuid, BleUuids.dataChar)) {
            // With no active upload, data notifications are dropped.
            ReadingsCollector collector = owner.uploadProgress;
            if (collector == null) return;
            // Holding lock makes the running check, buffer update, timestamp and callback one unit
            // for any code that also locks it; the callback runs with the lock still held.
            synchronized (collector.lock) {
                if (!collector.running) return;
                collector.buffer.update(bytes);
                collector.lastUpdate = System.currentTimeMillis();
                ReadingCallback callback = collector.callback;
                if (callback == null) return;
                // Reports progress as the readings decoded so far against the total announced in
                // the upload's header packet.
                callback.invoke(
                    collector.buffer.readings.size() ,
                    collector.buffer.availableReadings);
            }
            return;

        }
    }

    /**
     * Starts an asynchronous read of one characteristic of the sensor service; the result returns
     * through onCharacteristicRead. A missing service ends the attempt as IdleState.Connected, and
     * the boolean from readCharacteristic is only logged. Thrown exceptions become a SecurityError
     * or a GeneralError.
     */
    public static void readCharacteristic(
        BluetoothGatt gatt,
        UUID uuid,
        TSensor owner) {

        try {

            BluetoothGattService svc = gatt.getService(BleUuids.service);

            if (svc == null) {
                owner.finish(IdleState.Connected);
            } else {
                AppLogger.logger.d(
                    "TFIxBle_TSensorGatt",
                    "TSensorGatt: commonReadChar - after gatt.getService " + uuid);
                BluetoothGattCharacteristic ch = svc.getCharacteristic(uuid);

                AppLogger.logger.d(
                    "TFIxBle_TSensorGatt",
                    "TSensorGatt: commonReadChar - after svc.getCharacteristic " + ch);
                boolean started = gatt.readCharacteristic(ch);
                AppLogger.logger.d(
                    "TFIxBle_TSensorGatt",
                    "TSensorGatt: commonReadChar - after gatt.readCharacteristic " + started);
            }

        } catch (SecurityException e) {
            AppLogger.logger.d(
                "TFIxBle_TSensorGatt",
                "TSensorGatt: commonReadChar - SecurityException " + e);
            owner.finish(new SecurityError(e));
        } catch (Exception e) {
            AppLogger.logger.d(
                "TFIxBle_TSensorGatt",
                "TSensorGatt: commonReadChar - Exception " + e);
            owner.finish(new GeneralError(e));
        }
    }

    /**
     * Turns on notifications for one characteristic: it enables them locally, then writes the
     * enable value to the characteristic's client configuration descriptor, and that write
     * completes in onDescriptorWrite.
     */
    @SuppressWarnings("deprecation")
    public static void enableNotification(
        BluetoothGatt gatt,
        UUID uuid,
        TSensor owner) {

        AppLogger.logger.d(
            "TFIxBle_TSensorGatt",
            "TSensorGatt: commonEnableNotification");

        try {

            BluetoothGattService svc = gatt.getService(BleUuids.service);
            if (svc == null) {
                owner.finish(IdleState.Connected);
            } else {
                BluetoothGattCharacteristic ch = svc.getCharacteristic(uuid);
                gatt.setCharacteristicNotification(ch, true);

                BluetoothGattDescriptor cccd = null;
                // Finds the descriptor whose UUID is BleUuids.cccd; a characteristic without one
                // throws NoSuchElementException, which the catch below turns into a GeneralError.
                for (BluetoothGattDescriptor candidate : ch.getDescriptors()) {
                    if (Intrinsics.areEqual(candidate.getUuid(), BleUuids.cccd)) {
                        cccd = candidate;
                        break;
                    }
                }
                if (cccd == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }


                // From Android 13 the value is passed to writeDescriptor directly; earlier
                // releases must set it on the descriptor first.
                if (Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.TIRAMISU) {
                    gatt.writeDescriptor(
                        cccd,
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                } else {
                    cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(cccd);
                }
            }

        } catch (SecurityException e) {
            owner.finish(new SecurityError(e));
        } catch (Exception e) {
            owner.finish(new GeneralError(e));
        }
    }

}
