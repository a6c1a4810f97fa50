package sensorstub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import app.ble.protocol.BleUuids;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Stands in for the GATT server of a BLE temperature/humidity sensor (the history-sync side).
 * Installed on the device of its address through Robolectric's Bluetooth shadows, it serves the
 * config and state characteristics, answers the command frames written to the config
 * characteristic (start monitoring, start upload, reset) on the response characteristic, and
 * streams the history a run gives it over the data characteristic, encoded as the app decodes it
 * (little-endian fields, SHT-style raw temperature/humidity words, 20-byte packets).
 */
public final class GattSensorStandIn {
    public static final byte START_MONITORING = 1, START_UPLOAD = 2, RESET = 3;
    public static final byte OK = 0, ALREADY_MONITORING = 64;

    public final String mac;
    public String model = "TH";
    public int firmware = 7;
    public int updateInterval = 60;
    public boolean monitoring = true;
    public float battery = 3.0f;
    /** Seconds since the newest stored reading was taken. */
    public int secondsSinceLastReading = 20;
    /** A GATT status other than 0 makes every connection attempt fail with it. */
    public int connectStatus = BluetoothGatt.GATT_SUCCESS;
    /** A step ("mtu", "discover", "read", "descriptor") whose callback reports failStatus instead of success. */
    public String failAt;
    public int failStatus = 133;
    /** The sensor's current measurement {celsius, humidity}; by default its newest stored reading. */
    public double[] current;
    /** The command frames the app wrote, in order. */
    public final List<byte[]> commands = new ArrayList<>();
    private final List<double[]> history = new ArrayList<>();
    private int connections;

    public GattSensorStandIn(String mac) {
        this.mac = mac;
    }

    /** Stores one reading; readings are one minute apart, oldest first. */
    public void addReading(double celsius, double humidity) {
        history.add(new double[] {celsius, humidity});
    }

    public void install(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        shadowOf(manager.getAdapter().getRemoteDevice(mac)).setGattConnectionInterceptor(this::onNewGattConnection);
    }

    private void onNewGattConnection(BluetoothGatt gatt) {
        connections++;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        Session session = new Session(gatt, shadow.getGattCallback());
        shadow.setGattCallback(session);
        BluetoothGattService service = new BluetoothGattService(BleUuids.service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        session.config = characteristic(service, BleUuids.configChar,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, configBytes());
        characteristic(service, BleUuids.stateChar, BluetoothGattCharacteristic.PROPERTY_READ, stateBytes());
        session.response = characteristic(service, BleUuids.responseChar, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null);
        session.data = characteristic(service, BleUuids.dataChar, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null);
        shadow.addDiscoverableService(service);
        // The link comes up (or fails) on the stack's thread, as on a device.
        new Thread(() -> session.app.onConnectionStateChange(gatt, connectStatus,
                connectStatus == BluetoothGatt.GATT_SUCCESS ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED)).start();
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            c.addDescriptor(new BluetoothGattDescriptor(BleUuids.cccd,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        if (value != null) c.setValue(value);
        service.addCharacteristic(c);
        return c;
    }

    /** mac[0..5], testMode, advertising/update intervals, auto-disconnect, battery interval, capacity, model, firmware. */
    private byte[] configBytes() {
        byte[] b = new byte[20];
        String[] parts = mac.split(":");
        for (int i = 0; i < 6; i++) b[i] = (byte) Integer.parseInt(parts[i], 16);
        putShort(b, 7, 1000);
        putShort(b, 9, updateInterval);
        b[11] = 30;
        putShort(b, 12, 3600);
        putShort(b, 14, 20160);
        b[16] = (byte) model.charAt(0);
        b[17] = (byte) model.charAt(1);
        b[18] = (byte) firmware;
        return b;
    }

    /** debug, monitoring, boot count, battery, newest reading, readings since boot, available, connections, age. */
    private byte[] stateBytes() {
        byte[] b = new byte[20];
        b[1] = (byte) (monitoring ? 1 : 0);
        putShort(b, 4, 1);
        b[6] = batteryByte();
        putInt(b, 7, current != null ? raw(current) : history.isEmpty() ? -1 : raw(history.get(history.size() - 1)));
        putInt(b, 11, history.size());
        putShort(b, 15, history.size());
        putShort(b, 17, connections);
        b[19] = (byte) secondsSinceLastReading;
        return b;
    }

    private byte batteryByte() {
        return (byte) Math.round(battery * 100 - 200);
    }

    /** Temperature word high, humidity word low, as the sensor's SHT chip reports them. */
    public static int raw(double[] reading) {
        int t = (int) Math.round((reading[0] + 46.85) * 65536 / 175.72);
        int h = (int) Math.round((reading[1] + 6.0) * 65536 / 125.0);
        return t << 16 | (h & 0xFFFF);
    }

    /** Header packet (count, age of newest, counter, battery, then 3 readings), then 5 readings a packet; empty slots 0xFF. */
    private List<byte[]> uploadPackets(int requested) {
        List<double[]> sent = history.subList(Math.max(0, history.size() - requested), history.size());
        List<byte[]> packets = new ArrayList<>();
        byte[] p = new byte[20];
        Arrays.fill(p, (byte) 0xFF);
        putShort(p, 0, sent.size());
        putShort(p, 2, secondsSinceLastReading);
        p[4] = (byte) history.size();
        p[5] = batteryByte();
        int slot = 2;
        for (double[] r : sent) {
            if (slot == 5) {
                packets.add(p);
                p = new byte[20];
                Arrays.fill(p, (byte) 0xFF);
                slot = 0;
            }
            putInt(p, slot++ * 4, raw(r));
        }
        packets.add(p);
        return packets;
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }

    private static void putInt(byte[] b, int off, int v) {
        putShort(b, off, v);
        putShort(b, off + 2, v >> 16);
    }

    /** One connection: relays the shadow's callbacks to the app and answers its writes. */
    private final class Session extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final Set<UUID> notifying = new HashSet<>();
        BluetoothGattCharacteristic config, response, data;

        Session(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        @Override public void onConnectionStateChange(BluetoothGatt g, int status, int newState) { app.onConnectionStateChange(g, status, newState); }
        @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status("mtu", status)); }
        @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status("discover", status)); }
        @SuppressWarnings("deprecation")
        @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) { app.onCharacteristicRead(g, c, status("read", status)); }
        @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) { app.onCharacteristicRead(g, c, value, status("read", status)); }

        private int status(String step, int status) {
            return step.equals(failAt) ? failStatus : status;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            // Notifications count as enabled even when failAt makes this descriptor write report
            // failure to the app.
            if (Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) notifying.add(d.getCharacteristic().getUuid());
            app.onDescriptorWrite(g, d, status("descriptor", status));
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
            if (!c.getUuid().equals(BleUuids.configChar)) return;
            byte[] frame = c.getValue();
            commands.add(frame.clone());
            switch (frame[0]) {
                case START_MONITORING:
                    notify(response, new byte[] {START_MONITORING, monitoring ? ALREADY_MONITORING : OK});
                    monitoring = true;
                    break;
                case START_UPLOAD:
                    int requested = (frame[1] & 255) | (frame[2] & 255) << 8 | (frame[3] & 255) << 16 | (frame[4] & 255) << 24;
                    for (byte[] packet : uploadPackets(requested)) notify(data, packet);
                    notify(response, new byte[] {START_UPLOAD, OK});
                    break;
                case RESET:
                    history.clear();
                    monitoring = false;
                    break;
                default:
                    notify(response, new byte[] {frame[0], (byte) 0xFF});
            }
        }

        private void notify(BluetoothGattCharacteristic c, byte[] value) {
            // Android delivers onCharacteristicChanged only after the app has also called
            // setCharacteristicNotification for that characteristic; this stub does not check that
            // call and relays a notification as soon as the CCCD write has enabled it.
            if (notifying.contains(c.getUuid())) app.onCharacteristicChanged(gatt, c, value);
        }
    }
}
