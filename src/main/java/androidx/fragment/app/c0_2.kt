package androidx.fragment.app

import io.ixteto.ui.fragments.wallet.cardViewNoti

import android.Manifest
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.editprofile.avatar.DeleteCacheAvatar
import app.signup.state.RestartApp
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import io.ixteto.ui.v2.login.LoginActivity
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import login.LoginError

/**
 * The app's callbacks that R8 grouped as one class switching on [kind] (not the fragment
 * library's): 0 is the login screen's failed Apple sign-in, reported as an Apple login error;
 * 2 is the given-up sign-up signed in again as a guest, so the app starts again; 3 takes the
 * choice of the edit profile screen's avatar sheet (pick a picture, take one, or clear it);
 * 5 is the personal profile's pull to refresh; 7 lays the editor's animated pages (BaseAnimatedFragment)
 * out inside the system bars; 9 opens the friend-tag screen's search when its search box takes the focus, and
 * 10 hands that box's typed text to the screen's (debounced) profile search; 8 logs the features of the effect that the
 * camera's effect player loaded (the camera view model's effect-info listener); as a fragment result listener, 2 takes the wallet's more-menu choice. As a tab strategy, 0 titles the celeb pick screen's tabs.
 */
class c0_2(private val target: Any?, private val kind: Int) : FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener, OnFailureListener, OnCompleteListener<AuthResult>,
    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
    androidx.core.view.OnApplyWindowInsetsListener, app.text.BackPressCallback, app.text.OnTextChangedListener,
    com.fenriro.sdk.effect_player.EffectInfoListener {

    override fun onApplyWindowInsets(view: android.view.View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        when (kind) {
            7 -> {
                val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
                view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
            }
        }
        return insets
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> (target as LoginActivity).viewModel.dispatch(LoginError(e.localizedMessage ?: "Unknown error", "apple"))
        }
    }

    override fun onComplete(task: Task<AuthResult>) {
        when (kind) {
            2 -> (target as SignUpViewModel).sendEvent(RestartApp.INSTANCE)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            // The wallet's more-menu sheet: link the FANC account (its status link) or read the point guide.
            2 -> {
                val activity = target as io.ixteto.ui.fragments.wallet.WalletActivity
                when (result.getString("option")) {
                    "wallet_connect" -> activity.viewModel.dispatch(app.deeplink.GetOpenUrl())
                    "wallet_guide" -> app.wallet.WalletClickHandler(activity, 0).invoke(activity.binding.cardViewNoti)
                }
            }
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

    override fun onConfigureTab(tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) {
        when (kind) {
            0 -> {
                val fragment = target as io.ixteto.ui.v2.search.tab.pick.SearchPickFragment
                tab.setText(fragment.pagerAdapter.todayTabs.value[position] as Int)
            }
        }
    }

    override fun onFocusChanged(searchBox: io.ixteto.util.customview.searchbox.SearchBoxView, focused: Boolean) {
        when (kind) {
            9 -> if (focused) (target as app.binding.SearchScreenBinding).motionLayout.transitionToEnd()
        }
    }

    override fun onTextChanged(value: String) {
        when (kind) {
            10 -> (target as io.ixteto.ui.ve.upload.brisano.UploadBrisaNoActivity).viewModel.errorFlow.value = value
        }
    }

    override fun onEffectInfoUpdated(info: com.fenriro.sdk.effect_player.EffectInfo) {
        when (kind) {
            8 -> timber.log.Timber.tag("CameraViewModel").d(info.toString())
        }
    }
}
