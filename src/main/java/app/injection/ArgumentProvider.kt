/*
 * Supplies the lazily computed values of PhotoFragment. Kind 0 resolves AppViewModel from the
 * fragment's Koin scope, kinds 1 and 2 read the avatar and nickname arguments as String, and any
 * other kind reads profileId as Int?.
 */
package app.injection

import org.koin.android.ext.android.getKoinScope

import args.ArgumentUtils

import feed.AppViewModel

import kotlin.jvm.internal.Lambda

/**
 * Lazy value source for [PhotoFragment]; [kind] selects the repository or one of the arguments.
 */
class ArgumentProvider(
    val fragment: PhotoFragment,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // The arguments are read before the branch, including for kind 0, which does not use them.
        val args = fragment.arguments
        return when (kind) {
            0 -> fragment.getKoinScope().get<AppViewModel>(null, null) as AppViewModel
            1 -> ArgumentUtils.getOrDefault(args, "avatar", "") as String
            2 -> ArgumentUtils.getOrDefault(args, "nickname", "") as String
            else -> ArgumentUtils.getOrDefault(args, "profileId", 0) as Int?
        }
    }
}
