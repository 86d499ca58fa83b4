/*
 * Handles a back press according to kind, which each constructor fixes. Kind 0 passes this
 * callback to a Function1. Kind 1 pops a NavController back stack. Kind 2 does onboarding cleanup
 * and then forwards the press. Kind 3 and every other kind finish an activity. Only the
 * NavController constructor starts disabled.
 */
package androidx.activity;

import base.BaseActivity;

import feed.AppViewModel;

import feed.BoosterBubbleEffect;

import kotlin.jvm.functions.Function1;

import io.ixteto.ui.fragments.main.home.tobeceleb.TobeCelebActivity;
import io.ixteto.ui.v2.videogrid.profile.follow.ProfileFollowActivity;
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileActivity;

import androidx.navigation.NavController;

/**
 * Back callback whose action depends on kind; target is cast to the type that kind expects.
 */
public final class ScreenBackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    /**
     * A kind of 2 or 3, or any other value, casts target to a different activity class, so i must match
     * the class of obj.
     */
    public ScreenBackPressedCallback(BaseActivity obj, int i) {
        super(true);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(this);
                break;
            case 1:
                ((NavController) this.target).popBackStack();
                break;
            case 2:
                // The callback removes itself before re-dispatching at the end of this case.
                // Without that, the dispatcher would hand the same press straight back here, and
                // the calls would loop.
                remove();
                TobeCelebActivity activity = (TobeCelebActivity) this.target;
                AppViewModel viewModel = activity.appViewModel();
                // The effect is sent only while onboarding is pending, and the flag is cleared
                // right after.
                if (viewModel.getOnboardingPending()) {
                    viewModel.sendEffect(BoosterBubbleEffect.INSTANCE);
                    viewModel.setOnboardingPending(false);
                }
                // With this callback removed, the press goes to the next enabled callback, or to
                // the default back behavior.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 3:
                ((ProfileFollowActivity) this.target).finish();
                break;
            default:
                ((OtherProfileActivity) this.target).finish();
                break;
        }
    }

    public ScreenBackPressedCallback(NavController navigationController) {
        // Starts disabled, so back presses pass by until something enables it.
        super(false);
        this.kind = 1;
        this.target = navigationController;
    }

    public ScreenBackPressedCallback(boolean z, Function1 function1) {
        super(z);
        this.kind = 0;
        this.target = function1;
    }
}
