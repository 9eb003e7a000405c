package app.analytics.reporting

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.mixpanel.android.mpmetrics.MixpanelAPI
import events.AnalyticsEvent
import javax.inject.Inject
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import telephony.SimUtils
import timber.log.Timber
import tracking.Settings

open class MixpanelManager @Inject constructor(
    private val context: Context,
    override var userId: String?,
    override var userEmail: String?,
    override var settings: Settings?
) :
    MixpanelTracker {

    private var lastIdentifiedUserId = ""
    /**
     * Declared before releaseToken because property initializers run in declaration order, and
     * releaseToken reads this value during construction.
     */
    private val releaseTokenLazy = lazy { context.getString(R.string.mixpanel_release_token) }

    private val releaseToken: String = getReleaseToken()

    private var superProperties: JSONObject? = null
    private var optedOut = true

    /**
     * Runs after every property above is initialized. The first identify therefore sees
     * lastIdentifiedUserId as "" and optedOut as true until updateOptedOut sets it.
     */
    init {
        identifyOnStart()
    }

    /**
     * Identify the user with the userId passed in parameter
     * @param background true to identify the user as an alias
     * @param userId the user id to identify
     */
    override fun identify(background: Boolean, userId: String?) {
        val userId = userId?.trim()

        updateOptedOut(settings, userId)

        Timber.d("Identified - isAlias: $background, userId: $userId, isOptedOut: $optedOut")
        Logger.log(Log.DEBUG, TAG, "Identified - isAlias: $background, userId: $userId, isOptedOut: $optedOut")

        if (optedOut) {
            return
        }

        identifyUser(background, userId)
    }

    /**
     * Track the event object
     */
    override fun track(event: AnalyticsEvent?) {
        event?.let {
            // Re-identifies on every event so the opt-out flag follows the current settings, which
            // may have been replaced since the last call.
            identify(false, userId)

            // Make sure to not track in case of opt-out.
            if (optedOut) {
                Logger.log(Log.DEBUG, TAG, "Cancelled event: ${event.name} because user is opted-out.")
                return
            }

            // Make sure we're sending authorized event only
            val authorizedEvents = settings?.authorizedEvents()
            // A null list has already opted out in identify. A non-empty one admits only events
            // whose name it contains.
            if (authorizedEvents != null && !authorizedEvents.contains(event.name)) {
                Logger.log(Log.DEBUG, TAG, "Event ${event.name} not in the list of authorized events")
                return
            }

            mixpanel?.trackMap(event.name, event.properties)

            if (settings?.shouldFlushNow() == true) {
                mixpanel?.flush()
                Logger.log(Log.DEBUG, TAG, "Flushing events in order to send now.")
            }

            Logger.log(Log.DEBUG, TAG, "Tracking event: ${event.name}")
        }
    }

    /**
     * Reset the Mixpanel API
     */
    override fun reset() {
        Timber.d("Reset")
        mixpanel?.reset()
    }

    /**
     * Identify the user with the userId and update the super properties
     * @param userId the userId to set
     */
    private fun identifyUser(background: Boolean, userId: String?) {
        // lastIdentifiedUserId changes only after a full identification, so a skipped call leaves
        // the comparison in updateOptedOut as it was.
        if(userId != null && !optedOut && mixpanel != null) {
            identifyPeople(background, userId, userEmail)
            updateSuperProperties(userId)
            lastIdentifiedUserId = userId
        }
    }

    /**
     * Identify the user and register the user properties
     */
    private fun identifyPeople(background: Boolean, userId: String?, userEmail: String?) {
        val mixpanel = mixpanel ?: return

        if (background) {
            mixpanel.alias(userId, null)
            mixpanel.getPeople().identify(mixpanel.getDistinctId())
        } else {
            mixpanel.identify(userId)
            mixpanel.getPeople().identify(userId)
        }
        // Concatenated so Kotlin does not treat "$email" as a string template. The key sent is the
        // literal dollar-prefixed name, and its value may be null.
        mixpanel.getPeople().set("$" + "email", userEmail)
    }

    /**
     * Update the super properties of the user.
     * @param userId the user id to send with the properties
     */
    private fun updateSuperProperties(userId: String?) {
        mixpanel?.let { mixpanel ->
            try {
                // A new object on every call, so keys set by earlier calls are not kept.
                superProperties = JSONObject()
                superProperties?.put("tm_user_id", userId)
                superProperties?.put("orientation", orientation)
                superProperties?.put("carrier_country", simCountry)
                mixpanel.registerSuperProperties(superProperties)
            } catch (e: JSONException) {
                Logger.logException(e)
            }
        }
    }

    /**
     * Get the sim country
     * @return String value of the sim country iso
     */
    private val simCountry: String
        get() = SimUtils.getSimIsoCode(context)

    /**
     * get orientation of the device
     * @return portrait OR landscape
     */
    private val orientation: String
        get() = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "portrait" else "landscape"

    private fun getReleaseToken(): String {
        return releaseTokenLazy.value
    }

    // Method checks if the user should be considered as opted out or not. Requires a valid setting object
    private fun updateOptedOut(settings: Settings?, userId: String?) {

        // Set the optedOut parameter
        this.optedOut = settings?.authorizedEvents()?.isEmpty() != false // either null or empty means we're opted out

        // Update the optedOut status in Mixpanel SDK if required
        if (optedOut) {
            // Null and empty lists both opt out: null != false and true != false are both true.
            // Only a non-empty list yields false and continues.
            return
        }

        val mixpanel = this@MixpanelManager.mixpanel ?: return
        // A null userId never equals the initial empty string, so it always takes this branch.
        // Otherwise the comparison ignores case.
        if (!userId.equals(lastIdentifiedUserId, true) || mixpanel.hasOptedOutTracking()) {
            mixpanel.optInTracking()
        }
    }

    private fun identifyOnStart() {
        identify(true, userId)
    }

    /**
     * Looked up again on each access. identifyPeople and updateOptedOut copy it into a local
     * first, so one null check covers all later uses.
     */
    override val mixpanel: MixpanelAPI?
        get() = MixpanelAPI.getInstance(context, releaseToken, true)

    companion object {

        private const val TAG = "MixpanelMgr"
    }
}
