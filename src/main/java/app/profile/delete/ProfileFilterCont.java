/*
 * Takes the list handed to invoke, keeps every Profile whose id differs from the Integer saved
 * under "profileId" in the view model's saved state, logs the kept list and passes it to
 * FilteredProfilesAction through CoroutineLauncher.launch.
 */
package app.profile.delete;

import io.ixteto.core.data.model.Profile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;
import support.CoroutineSupport;
import q9.CoroutineLauncher;

/* Suspend lambda that drops the profile with the saved "profileId" and passes the rest on. */
public final class ProfileFilterCont extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object profiles;
    public final DeleteAccountViewModel owner;
    public ProfileFilterCont(DeleteAccountViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProfileFilterCont c = new ProfileFilterCont(this.owner, completion);
        c.profiles = value;
        return c;
    }

    @Override
    public final Object invoke(Object profiles, Object completion) {
        return ((ProfileFilterCont) create((List) profiles, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Each element is later cast to Profile, so a list holding other types throws.
        Iterable allProfiles = (List) this.profiles;
        ArrayList<Object> destination = new ArrayList<>();
        Iterator iterator = allProfiles.iterator();
        DeleteAccountViewModel owner = this.owner;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // The saved id is read again for every element and turned into an int by
            // CoroutineSupport.intValueOf; ids [3, 7, 9] with saved 7 keep [3, 9], and repeated 7s
            // all drop.
            if (((Profile) element).getId() != CoroutineSupport.intValueOf((Integer) owner.savedStateHandle.get("profileId"))) {
                destination.add(element);
            }
        }
        Timber.d("TEST_DELETE: getAllProfiles: " + destination);
        // A new list is passed on; the input list is left as it was.
        CoroutineLauncher.launch(owner, new FilteredProfilesAction(owner, destination, null));
        return Unit.INSTANCE;
    }
}
