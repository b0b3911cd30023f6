/*
 * Adapts a plain cause callback to the xg0 base type by forwarding each invocation through w.
 */
package unnamed

import unnamed.xg0

class ResumeHandler(private val handler: (cause: Throwable?) -> Unit) : xg0() {
    override fun invoke(cause: Throwable?) {
        w(cause)
    }

    override fun w(cause: Throwable?) {
        handler.invoke(cause)
    }
}
