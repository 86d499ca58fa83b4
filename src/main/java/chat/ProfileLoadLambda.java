/*
 * Takes an emitted Profile and writes it into the chat screen's binding. The profile supplies the
 * thumbnail URL as the avatar fallback, the nickname, and a blocked flag that depends on the
 * profile id. create stores the profile on a fresh copy, and invoke runs that copy at once.
 */
package chat;

import app.actions.AuthHost;
import app.binding.BaseChatBinding;
import app.binding.ChatBinding2;
import io.ixteto.core.data.model.Profile;
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.prefs2.AuthLocalRepoImpl;

public final class ProfileLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity, used both as an AuthHost to reach its binding and as a ChatDetailActivity to
     * reach the view model.
     */
    public final ChatDetailActivity $this_profileLoad;
    public Object value;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileLoadLambda profileLoadLambda = new ProfileLoadLambda(this.$this_profileLoad, continuation);
        profileLoadLambda.value = obj;
        return profileLoadLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value that is not a Profile throws ClassCastException here, before any binding is
        // touched.
        ProfileLoadLambda profileLoadLambda = (ProfileLoadLambda) create((Profile) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        profileLoadLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Profile profile = (Profile) this.value;
        AuthHost host = this.$this_profileLoad;
        int i = ChatDetailActivity.REQUEST_CODE;
        // The binding is cast to BaseChatBinding here and to ChatBinding2 below, so a binding of
        // another type throws ClassCastException.
        BaseChatBinding binding = (BaseChatBinding) host.getBinding();
        ChatDetailActivity chatDetailActivity = this.$this_profileLoad;
        String thumbnailUrl = profile.getThumbnailUrl();
        // Avatar URL setter of the binding, written out in place.
        ChatBinding2 bindingImpl = (ChatBinding2) binding;
        // The URL is assigned before the flag bit is set, so the field already holds the new value
        // when the change is announced.
        bindingImpl.avatarFallbackUrl = thumbnailUrl;
        // The bit is set while holding the binding's lock, so the read-modify-write of dirtyFlags
        // cannot lose an update made by other code locking the same object.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x10L;
        }
        bindingImpl.notifyPropertyChanged(7);
        // Follows the single-property notification with a request to invalidate everything the
        // binding holds.
        bindingImpl.invalidateAll();
        binding.setNickname(profile.getNickname());
        // Blocked is true when the profile id differs from the repository's cached profile id; for
        // example id 5 against cached 5 gives false, and id 5 against cached 9 gives true. The
        // repository must be an AuthLocalRepoImpl or the cast throws.
        binding.setBlocked(profile.getId() != ((AuthLocalRepoImpl) chatDetailActivity.getChatViewModel().getAuthRepository()).getCachingProfileId());
        return Unit.INSTANCE;
    }

    public ProfileLoadLambda(ChatDetailActivity chatDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_profileLoad = chatDetailActivity;
    }
}
