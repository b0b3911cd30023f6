/*
 * Holds one process-wide mutable boolean, false until something assigns it.
 */
package unnamed

object FlagHolder {
    var enabled = false
}
