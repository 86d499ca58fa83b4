/*
 * A list row pairing an id with the Event it shows.
 */
package app.event.list

import io.ixteto.core.data.model.Event

data class EventData(
    override val id: String,
    val event: Event
) : ContactsScreen
