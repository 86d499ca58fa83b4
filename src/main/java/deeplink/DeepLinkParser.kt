package deeplink

import android.net.Uri
import effects2.DoNothing
import effects2.HandleUrlBySystem
import effects2.NavigationAction
import effects2.OpenFeed
import effects2.OpenProfile

/**
 * The place in the app that a link asks to open. The app's own share links carry the feed
 * ("feed=<id>", GetFeedUrlUseCase) or the profile ("nickname=<name>", GetProfileUrlUseCase); any other
 * link is left to the web view or the system (HandleUrlBySystem), and a blank one does nothing.
 */
fun String.parseDeepLink(): NavigationAction {
    if (isBlank()) return DoNothing.INSTANCE
    val uri = runCatching { Uri.parse(this) }.getOrNull()
    if (uri == null || uri.isOpaque) return HandleUrlBySystem(this)
    uri.getQueryParameter("feed")?.toIntOrNull()?.let { return OpenFeed(it) }
    uri.getQueryParameter("nickname")?.takeIf { it.isNotBlank() }?.let { return OpenProfile(profileNickname = it) }
    return HandleUrlBySystem(this)
}
