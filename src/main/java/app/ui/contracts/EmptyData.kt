/*
 * Placeholder for the empty-state row; all instances are equal and share the id "0".
 */
package app.ui.contracts

class EmptyData : ScreenEvent {
    override val id = "0"

    override fun equals(other: Any?): Boolean = this === other || other is EmptyData

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "EmptyData(id=$id)"
}
