package app.bluetooth

/** Whether BLE scanning can run: adapter on and scan permission granted. */
enum class BleState { ENABLED, DISABLED, NO_PERMISSION }
