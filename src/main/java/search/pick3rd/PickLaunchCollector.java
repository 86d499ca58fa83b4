/*
 * Suspend lambda that, given a CoroutineScope, starts three sibling coroutines for the search pick
 * fragment: PickCollectorAdded, PickCollectorRemoved and PickCollectorChanged. It returns as soon
 * as they are launched, and their lifetime follows the scope.
 */
package search.pick3rd;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PickLaunchCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope saved by create and cast back in invokeSuspend.
     */
    public Object scope;
    public final SearchPick3rdFragment fragment;

    public PickLaunchCollector(SearchPick3rdFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PickLaunchCollector lambda = new PickLaunchCollector(fragment, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-CoroutineScope argument fails the cast here.
        PickLaunchCollector lambda = (PickLaunchCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // An empty added context and default start mean each child runs in the scope's context and
        // is scheduled immediately. The null continuation is supplied when launch starts the
        // block.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PickCollectorAdded(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PickCollectorRemoved(fragment, null));
        // The three start in this order but do not wait for one another.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PickCollectorChanged(fragment, null));
        return unit;
    }
}
