package events

/*
 * An analytics event: its name and the properties sent with it.
 */
open class AnalyticsEvent(val name: String) {
    val properties: MutableMap<String, Any?> = mutableMapOf()
}
