package link

/** Whether the signed-in account may be linked with another provider (it has its phone linked). */
class LinkStatus(@JvmField val canLink: Boolean)
