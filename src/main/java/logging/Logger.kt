package logging

import android.util.Log

/*
 * Writes log lines and caught exceptions to the Android log.
 */
object Logger {
    private const val TAG = "Logger"

    fun log(priority: Int, tag: String, msg: String) {
        Log.println(priority, tag, msg)
    }

    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.toString(), throwable)
    }
}
