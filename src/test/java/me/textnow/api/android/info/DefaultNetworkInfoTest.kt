/*
 * Robolectric tests for the extra network data map and its converters. The tests grant
 * permissions, set link properties, the network operator and the Bluetooth address in shadows, and
 * then read the map in runBlocking. The IPv4 address and gateway come from the link properties,
 * mcc and mnc from splitting the operator code, and the device address from secure settings.
 * Whether a missing Bluetooth permission throws depends on the SDK version the DeviceInfo reports.
 */
package me.textnow.api.android.info

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import me.textnow.api.android.coroutine.DispatchProvider
import me.textnow.api.android.coroutine.PermissionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DefaultNetworkInfoTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The SDK version is overridden through DeviceInfo, so permission rules for another release
     * can be tested without changing the Robolectric SDK.
     */
    private fun networkInfo(sdk: Int = Build.VERSION.SDK_INT) =
        DefaultNetworkInfo(app, object : DeviceInfo() {
            override fun sdkVersion() = sdk
        }, DispatchProvider(), PermissionProvider(app))

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /**
     * Takes ints so addresses can be written as 0..255 values; toByte keeps the low 8 bits, so 192
     * becomes byte -64.
     */
    private fun address(vararg bytes: Int) = InetAddress.getByAddress(ByteArray(bytes.size) { bytes[it].toByte() })

    @Test
    fun extraNetworkBonusDataReportsTheLinkOperatorAndBluetoothAddress() {
        grant(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The IPv6 link-local address comes first, so the expected ip_address shows that the first
        // IPv4 address is picked.
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, LinkProperties().apply {
            addLinkAddress(LinkAddress(address(0xfe, 0x80, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1), 64))
            addLinkAddress(LinkAddress(address(192, 168, 1, 5), 24))
            dhcpServerAddress = address(192, 168, 1, 1) as Inet4Address
        })
        // "310260" splits into mcc "310" (the first three characters) and mnc "260" (the rest).
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperator("310260")
        Settings.Secure.putString(app.contentResolver, "bluetooth_address", "00:11:22:33:44:55")

        assertEquals(
            mapOf(
                "ip_address" to "192.168.1.5", "gateway_address" to "192.168.1.1",
                "mcc" to "310", "mnc" to "260", "device_mac_address" to "00:11:22:33:44:55"
            ),
            runBlocking { networkInfo().extraNetworkBonusData() }
        )
    }

    @Test
    fun aShortOperatorCodeAndAMissingAddressGiveEmptyValues() {
        grant(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.BLUETOOTH)
        // An empty operator code leaves both mcc and mnc empty rather than failing.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperator("")
        // At SDK level R the same grants as in the next test do not throw, and the missing
        // Bluetooth address gives an empty string.
        val data = runBlocking { networkInfo(Build.VERSION_CODES.R).extraNetworkBonusData() }
        assertEquals("", data["mcc"])
        assertEquals("", data["mnc"])
        assertEquals("", data["device_mac_address"])
    }

    @Test
    fun aRefusedBluetoothPermissionThrowsFromTheWholeMap() {
        grant(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.BLUETOOTH)
        // At the current SDK, without BLUETOOTH_CONNECT, the SecurityException escapes the whole
        // call instead of leaving out one entry.
        assertThrows(SecurityException::class.java) { runBlocking { networkInfo().extraNetworkBonusData() } }
    }

    @Test
    fun convertersReadLittleEndianIntsAndTheFirstIpv4Address() {
        val info = networkInfo()
        // 0x0101A8C0 read as little-endian bytes is C0 A8 01 01, which is 192.168.1.1.
        assertEquals("192.168.1.1", info.convertRawIpAddressToIpv4String(0x0101A8C0))
        // A list with only IPv6 addresses gives null, as does a null list.
        assertNull(info.getIpAddressFromLinkList(listOf(LinkAddress(address(0xfe, 0x80, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1), 64))))
        assertNull(info.getIpAddressFromLinkList(null))
    }
}
