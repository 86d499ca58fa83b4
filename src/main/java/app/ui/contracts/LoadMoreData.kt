package app.ui.contracts

/**
 * Placeholder for the loading row; all instances are equal and share the id "0".
 */
class LoadMoreData : ScreenEvent {
    override val id = "0"

    override fun equals(other: Any?): Boolean = this === other || other is LoadMoreData

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "LoadMoreData(id=$id)"
}
