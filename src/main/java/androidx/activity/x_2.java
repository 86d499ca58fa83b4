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
 * Back callback whose action depends on d; e is cast to the type that d expects.
 */
public final class x_2 extends OnBackPressedCallback {
    public final int d;
    public final Object e;

    /**
     * A d of 2 or 3, or any other value, casts e to a different activity class, so i must match
     * the class of obj.
     */
    public x_2(BaseActivity obj, int i) {
        super(true);
        this.d = i;
        this.e = obj;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.d) {
            case 0:
                ((Function1) this.e).invoke(this);
                break;
            case 1:
                ((NavController) this.e).popBackStack();
                break;
            case 2:
                // Cancels this callback's registered Cancellables before the dispatcher is called
                // below.
                remove();
                TobeCelebActivity activity = (TobeCelebActivity) this.e;
                AppViewModel viewModel = activity.appViewModel();
                // The pending effect is sent at most once, because the flag is cleared right
                // after.
                if (viewModel.getOnboardingPending()) {
                    viewModel.sendEffect(BoosterBubbleEffect.INSTANCE);
                    viewModel.setOnboardingPending(false);
                }
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 3:
                ((ProfileFollowActivity) this.e).finish();
                break;
            default:
                ((OtherProfileActivity) this.e).finish();
                break;
        }
    }

    public x_2(NavController navigationController) {
        super(false);
        this.d = 1;
        this.e = navigationController;
    }

    public x_2(boolean z, Function1 function1) {
        super(z);
        this.d = 0;
        this.e = function1;
    }
}
