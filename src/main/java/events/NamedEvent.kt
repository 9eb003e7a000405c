package events

/*
 * An event that is only its name, to which callers add properties.
 */
class NamedEvent(name: String) : AnalyticsEvent(name)
