package me.textnow.api.android.info

/*
 * Network details of the device, read off the main thread.
 */
interface NetworkInfo {
    suspend fun bluetoothMacAddress(): String?

    suspend fun extraNetworkBonusData(): Map<String, String>
}
