package com.altatra.app.tblesensor

/** Marks the Application that hosts the BLE service (TApp). */
interface TBleServiceApp
