/*
 * LoadingEvents item with id defaulting to "-1"; TagAdapter counts any two as the same.
 */
package app.events2

//TAGS DATA
data class EmptyTagData(
        override val id: String = "-1"
): LoadingEvents
{
    override fun toString() = "EmptyData(id=$id)"
}
