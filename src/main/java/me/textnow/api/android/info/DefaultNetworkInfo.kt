/*
 * Collects device network details for reporting: a Bluetooth MAC address read from secure
 * settings, and a map of IP address, gateway address, mobile country and network codes and that
 * MAC. Both public calls run their work through permissionProvider.withPermissions on the IO
 * dispatcher, and extraNetworkBonusData calls bluetoothMacAddress inside its own block, so the
 * permission requests nest. Address lookup picks a path by SDK level, and the internal helpers
 * turn raw values into strings.
 */
package me.textnow.api.android.info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.core.content.getSystemService

import java.math.BigInteger
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

import me.textnow.api.android.coroutine.DispatchProvider
import me.textnow.api.android.coroutine.PermissionProvider

class DefaultNetworkInfo(
    private val appContext: Context,
    private val deviceInfo: DeviceInfo,
    private val dispatchProvider: DispatchProvider,
    private val permissionProvider: PermissionProvider
) : NetworkInfo {

    private fun getServerAddress(linkProperties: LinkProperties) = when {
        // From R on the DHCP server comes from the link properties; earlier the WifiManager DHCP
        // info gives a raw int that is converted below, and a missing service yields null.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> linkProperties.dhcpServerAddress?.hostAddress
        else -> appContext.getSystemService<WifiManager>()?.let { convertRawIpAddressToIpv4String(it.dhcpInfo.serverAddress) }
    }

    @SuppressLint("MissingPermission")
    override suspend fun bluetoothMacAddress(): String? =
        permissionProvider.withPermissions(
            permissions = when {
                // From S on, BLUETOOTH_CONNECT is requested alongside BLUETOOTH.
                deviceInfo.sdkVersion() >= Build.VERSION_CODES.S -> arrayOf(
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
                else -> arrayOf(Manifest.permission.BLUETOOTH)
            },
            dispatchProvider.io()
        ) {
            Settings.Secure.getString(appContext.contentResolver, "bluetooth_address")
        }

    internal fun convertRawIpAddressToIpv4String(rawIpAddress: Int): String? {
        val littleEndianBytes = BigInteger.valueOf(rawIpAddress.toLong()).toByteArray()
        val convertedBytes = if (littleEndianBytes.isNotEmpty()) littleEndianBytes.reversedArray() else littleEndianBytes

        return runCatching { InetAddress.getByAddress(convertedBytes) }.getOrNull()?.hostAddress
    }

    @SuppressLint("MissingPermission")
    override suspend fun extraNetworkBonusData(): Map<String, String> =
        permissionProvider.withPermissions(arrayOf(Manifest.permission.ACCESS_NETWORK_STATE), dispatchProvider.io()) {
            buildMap {
                appContext.getSystemService<ConnectivityManager>()?.let { connectivityManager ->

                    val (ipAddress, gatewayAddress) =
                        when {
                            // With no link properties for the active network, both values are
                            // null.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
                                ?.let { linkProperties -> getIpAddressFromLinkList(linkProperties.linkAddresses) to getServerAddress(linkProperties) }
                                ?: (null to null)

                            else -> runCatching {
                                // Joins every non-blank, non-loopback address of every interface
                                // with ", "; any exception makes the IP null, and the gateway is
                                // always "0" on this path.
                                NetworkInterface.getNetworkInterfaces().toList().flatMap { networkInterface ->
                                    networkInterface.inetAddresses.toList().mapNotNull { inetAddress ->
                                        inetAddress.hostAddress.takeUnless { it.isNullOrBlank() || inetAddress.isLoopbackAddress }
                                    }
                                }.joinToString()
                            }.getOrNull() to "0"
                        }
                    // Null values are left out of the map instead of being stored.
                    ipAddress?.let { put("ip_address", it) }
                    gatewayAddress?.let { put("gateway_address", it) }

                    // For example, operator "310260" gives mcc "310" and mnc "260".
                    appContext.getSystemService<TelephonyManager>()?.networkOperator?.let { operator ->
                        this@buildMap["mcc"] = getMccFromNetworkOperator(operator)
                        this@buildMap["mnc"] = getMncFromNetworkOperator(operator)
                    }
                }
                // Added whenever this block runs, as an empty string when no address is available.
                put("device_mac_address", bluetoothMacAddress().orEmpty())
            }
        }

    /**
     * Host string of the first IPv4 address, or null for a null list or one with none.
     */
    internal fun getIpAddressFromLinkList(linkAddresses: List<LinkAddress>?) = linkAddresses?.firstOrNull { it.address is Inet4Address }?.address?.hostAddress

    // The MCC is the first three characters of the network operator code, the MNC the rest.
    internal fun getMccFromNetworkOperator(operator: String) = operator.take(3)

    internal fun getMncFromNetworkOperator(operator: String) = operator.drop(3)
}
