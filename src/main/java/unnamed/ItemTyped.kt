/*
 * Gives each implementer an integer itemType value.
 */
package unnamed

interface ItemTyped {
    val itemType: Int
}
