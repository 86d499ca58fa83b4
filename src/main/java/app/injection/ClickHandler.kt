/*
 * PhotoFragment attaches this single-click action to its preview views. Kinds 0 and 1 open the
 * profile for the fragment's profileId, and any other kind runs closePreview.
 */
package app.injection

import com.bumptech.glide.NavigationHelpers

import kotlin.jvm.internal.Lambda

/**
 * Click action for the preview views: kinds 0 and 1 open the profile, the rest close the preview.
 */
class ClickHandler(
    val fragment: PhotoFragment,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            0 -> {
                // profileId comes from ArgumentProvider kind 3 as Int?, so the cast to Number
                // throws if that value is null. The values null, null and 14 are passed to the
                // helper as given.
                NavigationHelpers.openProfile(
                    fragment,
                    (fragment.profileId as Number).toInt(),
                    null,
                    null,
                    14,
                )
            }
            1 -> {
                NavigationHelpers.openProfile(
                    fragment,
                    (fragment.profileId as Number).toInt(),
                    null,
                    null,
                    14,
                )
            }
            else -> {
                fragment.closePreview()
            }
        }
    }
}
