/*
 * Reacts to each pair it receives by updating the view model in two steps. invoke stores the pair
 * in a fresh instance through create. invokeSuspend writes the pair's first element into
 * errorState and then sends an EnableChatText event built from the second element. The state is
 * set before the event is sent, so anything handling the event can already read the new error
 * state.
 */
package app.search4;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class EnableChatTextCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SearchViewModel viewModel;

    public EnableChatTextCollector(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EnableChatTextCollector enableChatTextCollector = new EnableChatTextCollector(this.viewModel, continuation);
        enableChatTextCollector.value = value;
        return enableChatTextCollector;
    }

    @Override
    public final Object invoke(Object eventParam, Object continuation) {
        return ((EnableChatTextCollector) create(eventParam, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Pair eventParam = (Pair) this.value;
        SearchViewModel searchViewModel = this.viewModel;
        searchViewModel.errorState.setValue(eventParam.getFirst());
        // The second element must be a non-null Boolean; null throws NullPointerException on
        // unboxing, and any other type fails the cast.
        searchViewModel.sendEvent(new EnableChatText(((Boolean) eventParam.getSecond()).booleanValue()));
        return Unit.INSTANCE;
    }
}
