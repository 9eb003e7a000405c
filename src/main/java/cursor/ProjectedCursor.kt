/*
 * Wraps a nullable Cursor with a private nullable CursorProjection; the cursor is exposed
 * directly, while getProjection logs an error and throws rather than returning the projection.
 */
package cursor

import android.database.Cursor
import android.util.Log

/**
 * The constructor is private, so only code inside this class can create instances.
 */
class ProjectedCursor private constructor(val cursor: Cursor?, private val projection: CursorProjection?) {

    // Always fails: this accessor was removed during code shrinking.
    fun getProjection(): CursorProjection? {
        // Logging before throwing leaves a logcat trace even when a caller catches the
        // RuntimeException.
        Log.e(
            "[R8]",
            "Shaking error: Missing method in com.textmeinc.features.contacts.data.local.model.ContactCursor: com.textmeinc.features.contacts.data.local.model.ContactCursor\$Projection getProjection()"
        )
        throw RuntimeException("Shaking error: Missing method in com.textmeinc.features.contacts.data.local.model.ContactCursor: com.textmeinc.features.contacts.data.local.model.ContactCursor\$Projection getProjection()")
    }
}
