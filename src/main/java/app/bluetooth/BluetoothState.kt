package app.bluetooth

/** The Bluetooth adapter's state as the app sees it; the order is the one the banner expects. */
enum class BluetoothState { NotSupported, Ok, Disabled, PermissionsDenied }
