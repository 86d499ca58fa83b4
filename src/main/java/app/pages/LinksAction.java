package app.pages;

import app.profile.flow.ProfileFollowViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The follow requests page's success step (SuccessListHandler launches it): hands the loaded
 * profiles to ProfileListSyncer, which shows them (or the followers again after an empty first page).
 */
public final class LinksAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProfileFollowViewModel target;
    public final List profiles;

    public LinksAction(ProfileFollowViewModel target, List profiles, Continuation<?> continuation) {
        this.target = target;
        this.profiles = profiles;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new ProfileListSyncer((FollowersViewModel) target, profiles).sync(continuation);
    }
}
