package app.reply.adapter

import app.base.ListItem

/**
 * Row data for item_user. id fulfils ListItem.
 */
data class UserData(
    override val id: String,
    val name: String,
    val thumbnailUrl: String,
) : ListItem
