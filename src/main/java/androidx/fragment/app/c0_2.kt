package androidx.fragment.app

import android.Manifest
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.editprofile.avatar.DeleteCacheAvatar
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment

/**
 * The app's callbacks that R8 grouped as one class switching on [kind] (not the fragment
 * library's): 3 takes the choice of the edit profile screen's avatar sheet (pick a picture, take
 * one, or clear it), 5 is the personal profile's pull to refresh.
 */
class c0_2(private val target: Any?, private val kind: Int) : FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            3 -> {
                val activity = target as EditProfileMainActivity
                when {
                    result.getBoolean("EditAvatar:action:library") -> activity.pickGalleryLauncher.launch("image/*")
                    result.getBoolean("EditAvatar:action:camera") ->
                        activity.requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                    result.getBoolean("EditAvatar:action:delete") -> activity.viewModel.dispatch(DeleteCacheAvatar.INSTANCE)
                }
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            5 -> {
                val fragment = target as PersonalProfileMainFragment
                fragment.refreshCurrentTab(true, true)
                fragment.viewModel.refresh()
            }
        }
    }
}
