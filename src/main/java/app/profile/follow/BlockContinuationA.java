/*
 * Keeps the suspended state of getProfileByNickname on GetProfileByNicknameUseCase (its collector,
 * latest result and step) and re-enters that method when resumed.
 */
package app.profile.follow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BlockContinuationA extends ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector flow;
    public Object result;
    public int label;
    public final GetProfileByNicknameUseCase owner;

    public BlockContinuationA(GetProfileByNicknameUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit lets the re-entered method tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.getProfileByNickname(null, null, this);
    }
}
