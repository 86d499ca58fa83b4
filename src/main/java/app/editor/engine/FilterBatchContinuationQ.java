/*
 * Continuation frame for AccountAction.fetchAccount: invokeSuspend records the value the coroutine
 * resumed with, then re-enters fetchAccount with this frame, and the list, collector and stage
 * fields hold values between calls.
 */
package app.editor.engine;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterBatchContinuationQ extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public ArrayList remaining;
    public ArrayList pending;
    public ArrayList items;
    public AccountAction stage;
    public final AccountAction owner;

    public FilterBatchContinuationQ(AccountAction owner, Continuation completion) {
        // completion is stored by the base class and resumed when fetchAccount finishes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // The single ordinary argument is null; fetchAccount receives this frame instead.
        return this.owner.fetchAccount(null, this);
    }
}
