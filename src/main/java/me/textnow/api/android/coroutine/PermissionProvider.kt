package me.textnow.api.android.coroutine

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/*
 * Runs work that needs permissions. It asks for none: a permission the app does not hold throws
 * SecurityException, and the block does not run.
 */
class PermissionProvider(private val appContext: Context) {

    suspend fun <T> withPermissions(permissions: Array<String>, context: CoroutineContext, block: suspend () -> T): T {
        permissions.firstOrNull { ContextCompat.checkSelfPermission(appContext, it) != PackageManager.PERMISSION_GRANTED }
            ?.let { throw SecurityException("Permission not held: $it") }
        return withContext(context) { block() }
    }
}
