package tracking

/*
 * Analytics settings: the names of the events that may be sent (null or empty means the user is
 * opted out) and whether each event is flushed at once.
 */
class Settings(private val authorizedEvents: List<String>?, private val flushNow: Boolean) {

    fun authorizedEvents(): List<String>? = authorizedEvents

    fun shouldFlushNow(): Boolean = flushNow
}
