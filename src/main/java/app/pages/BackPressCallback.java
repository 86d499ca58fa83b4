package app.pages;

import app.profile.flow.ProfileFollowViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The followers page's success step (SuccessDataHandler launches it): hands the loaded profiles to
 * ProfileListRefresher, which shows them and moves on to the follow requests after a short page.
 */
public final class BackPressCallback implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProfileFollowViewModel target;
    public final List profiles;

    public BackPressCallback(ProfileFollowViewModel target, List profiles, Continuation<?> continuation) {
        this.target = target;
        this.profiles = profiles;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new ProfileListRefresher((FollowersViewModel) target, profiles).refresh(continuation);
    }
}
