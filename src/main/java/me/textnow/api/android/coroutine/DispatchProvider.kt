package me.textnow.api.android.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/*
 * The dispatchers work is run on.
 */
open class DispatchProvider {

    /*
     * The IO dispatcher, for blocking reads.
     */
    open fun io(): CoroutineContext = Dispatchers.IO
}
