package telephony

import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.content.getSystemService

/*
 * SIM card details.
 */
object SimUtils {

    /*
     * The SIM's country code (ISO 3166-1), or "" when there is no SIM or no telephony service.
     */
    fun getSimIsoCode(context: Context): String =
        context.getSystemService<TelephonyManager>()?.simCountryIso.orEmpty()
}
