package me.textnow.api.android.info

import android.os.Build

/*
 * Facts about the device the code runs on.
 */
open class DeviceInfo {

    open fun sdkVersion(): Int = Build.VERSION.SDK_INT
}
