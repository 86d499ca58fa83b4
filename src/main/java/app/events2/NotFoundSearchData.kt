/*
 * NavigationEvents item with id defaulting to "-1"; SearchAdapter gives it the not-found layout.
 */
package app.events2

//SEARCH DATA
data class NotFoundSearchData(
        override val id: String = "-1"
): NavigationEvents
{
    override fun toString() = "NotFoundData(id=$id)"
}
