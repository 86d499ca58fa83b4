/*
 * Placeholder row item; left at its default, every instance carries one id.
 */
package app.event.list

data class EmptyEvent(override val id: String = "NO_EVENT_SECTION_ID") : ContactsScreen
