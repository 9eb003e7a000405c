package app.analytics.reporting

import events.AnalyticsEvent

/*
 * A reporter that sends its events through the given tracker, for the tracker's current user.
 */
open class BaseReporter(private val mixpanel: MixpanelTracker) {

    val userId: String?
        get() = mixpanel.userId

    fun track(event: AnalyticsEvent?) = mixpanel.track(event)
}
