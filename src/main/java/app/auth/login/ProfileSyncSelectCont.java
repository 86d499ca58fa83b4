/*
 * Holds LoginUseCase.login's state across suspensions: a ProfileResponse, an AuthMethodParams, an
 * untyped input and the collector live here, and invokeSuspend re-enters login with null arguments
 * and this object after saving the awaited value.
 */
package app.auth.login;

import io.ixteto.core.data.model.response.ProfileResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of LoginUseCase.login. */
public final class ProfileSyncSelectCont extends ContinuationImpl {
    public final LoginUseCase owner;
    public ProfileResponse response;
    public Object input;
    public AuthMethodParams profileRequest;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileSyncSelectCont(LoginUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit but keeps the step number below it: label 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.login(null, null, this);
    }
}
