/*
 * Keeps resumable state for RemoteRequestHandler.execute; invokeSuspend records the resumed value,
 * marks label and calls execute again with two null arguments and itself as continuation.
 */
package network.request;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationPhB extends ContinuationImpl {
    public Object firstLocal;
    public int label;
    public Object result;
    public final RemoteRequestHandler handler;

    public ContinuationPhB(RemoteRequestHandler remoteRequestHandler, Continuation continuation) {
        super(continuation);
        this.handler = remoteRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes; e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.handler.execute(null, null, this);
    }
}
