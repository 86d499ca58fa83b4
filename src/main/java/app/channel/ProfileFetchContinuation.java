/*
 * A continuation frame for ProfileStatusFlow.fetchStatus that keeps the resume value and a state
 * word between suspensions. When resumed, it calls fetchStatus again with itself so the function
 * can continue from the saved state.
 */
package app.channel;

import io.ixteto.core.data.model.Profile;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileFetchContinuation extends ContinuationImpl {
    public Object savedState;
    public Object savedValue;
    public int stateFlags;
    public final ProfileStatusFlow repository;
    public Object result;
    public Profile profile;
    public ProfileState state;

    public ProfileFetchContinuation(ProfileStatusFlow profileStatusFlow, Continuation continuation) {
        super(continuation);
        this.repository = profileStatusFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept so that fetchStatus can read the outcome of the call it was waiting on.
        this.result = obj;
        // Sign bit marks that the suspend call is being resumed
        this.stateFlags |= Integer.MIN_VALUE;

        // Both inputs are null because only this continuation is needed to re-enter, and the
        // returned value may be the suspension marker.
        return this.repository.fetchStatus(null, null, this);
    }
}
