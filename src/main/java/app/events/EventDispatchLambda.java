/*
 * Handles each UI state sent to a PickGuideFragment. When the state is a UiStateError, it sends an
 * AnalyticsRequest with the fragment's screen name and the error message, then shows that message
 * on the fragment. Any other state passes through with no effect. Each invoke builds a fresh
 * instance through create, stores the state in event, and runs invokeSuspend at once.
 */
package app.events;

import analytics.AnalyticsRequest;
import kotlin.Unit;
import ko.UiState;
import ko.UiStateError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class EventDispatchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickGuideFragment host;
    public Object event;

    public EventDispatchLambda(final PickGuideFragment host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // A first argument that is not a UiState throws ClassCastException here, before any
        // instance exists.
        return ((EventDispatchLambda) create((UiState) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Holds the value that create stored on this copy. A null state fails the instanceof test
        // and is ignored.
        UiState it = (UiState) event;
        if (it instanceof UiStateError) {
            // The analytics event is sent before the error is shown, so it is recorded even if
            // showError throws.
            lz.f0_2.trackEvent(new AnalyticsRequest(host.screenName().name(), ((UiStateError) it).message, 4));
            host.showError(((UiStateError) it).message, null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        EventDispatchLambda eventDispatchLambda = new EventDispatchLambda(host, (Continuation) continuation);
        eventDispatchLambda.event = obj;
        return eventDispatchLambda;
    }
}
