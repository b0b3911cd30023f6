/*
 * Coroutine context element with a mutable ready flag, found through its companion key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext.Key

class SessionContext : AbstractCoroutineContextElement(SessionContext) {
    @JvmField
    var ready = false

    companion object : Key<SessionContext>
}
