package app.analytics.reporting

import com.mixpanel.android.mpmetrics.MixpanelAPI
import events.AnalyticsEvent
import tracking.Settings

/*
 * Sends analytics events for the current user; MixpanelManager is the implementation.
 */
interface MixpanelTracker {
    var userId: String?
    var userEmail: String?
    var settings: Settings?
    val mixpanel: MixpanelAPI?

    fun identify(background: Boolean, userId: String?)

    fun track(event: AnalyticsEvent?)

    fun reset()
}
