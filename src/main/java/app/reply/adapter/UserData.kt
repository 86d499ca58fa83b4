/*
 * Holds a user's id, name and thumbnail URL as a ListItem row.
 */
package app.reply.adapter

import recycler.ListItem

data class UserData(
    override val id: String,
    val name: String,
    val thumbnailUrl: String,
) : ListItem
