/*
 * Continuation frame for LinksAction.load: each resumption stores the delivered value and calls
 * load again with this frame, whose request and loader fields hold values between calls.
 */
package app.editor.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tz.a_2;

public final class LoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public a_2 request;
    public LinksAction loader;
    public final LinksAction owner;

    public LoadContinuation(LinksAction owner, Continuation completion) {
        // completion is kept by the base class; owner is fixed, while loader is a separate mutable
        // field.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        return this.owner.load(this);
    }
}
