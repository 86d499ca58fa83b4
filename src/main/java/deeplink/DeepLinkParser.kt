package deeplink

import android.net.Uri
import effects2.DoNothing
import effects2.HandleUrlBySystem
import effects2.NavigationAction
import effects2.OpenAlarm
import effects2.OpenFeed
import effects2.OpenHashTag
import effects2.OpenProfile

/**
 * The place in the app that a link asks to open. The app's own share links carry the feed
 * ("feed=<id>", GetFeedUrlUseCase) or the profile ("nickname=<name>", GetProfileUrlUseCase); a
 * notification's link names the place by its host (ixteto://feed?id=<id>, ixteto://hashtag?name=<name>,
 * ixteto://alarm?type=<type>&result=<result>).
 * Any other link is left to the web view or the system (HandleUrlBySystem), and a blank one does nothing.
 */
fun String.parseDeepLink(): NavigationAction {
    if (isBlank()) return DoNothing.INSTANCE
    val uri = runCatching { Uri.parse(this) }.getOrNull()
    if (uri == null || uri.isOpaque) return HandleUrlBySystem(this)
    val id = uri.getQueryParameter("id")?.toIntOrNull()
    (uri.getQueryParameter("feed")?.toIntOrNull() ?: id?.takeIf { uri.host == "feed" })?.let { return OpenFeed(it) }
    uri.getQueryParameter("nickname")?.takeIf { it.isNotBlank() }?.let { return OpenProfile(profileNickname = it) }
    if (uri.host == "hashtag") return OpenHashTag(id, uri.getQueryParameter("name"))
    if (uri.host == "alarm") return OpenAlarm(uri.getQueryParameter("type"), uri.getQueryParameter("result"))
    return HandleUrlBySystem(this)
}
