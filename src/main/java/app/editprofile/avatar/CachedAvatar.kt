/*
 * Avatar action carrying an avatar string, printed with the CacheAvatar label.
 */
package app.editprofile.avatar

/**
 * On cache avatar.
 */
data class CachedAvatar(val avatar: String) : AvatarAction {
    override fun toString() = "CacheAvatar(avatar=$avatar)"
}
