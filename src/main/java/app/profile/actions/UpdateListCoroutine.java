/*
 * Suspending block that receives a List and passes it, with no completion callback, to submitList
 * on the fragment's list renderer taken from adapterDelegate. create stores the list in L$0, and
 * invoke casts its first argument to List and runs a new copy, so each list is submitted by its
 * own instance.
 */
package app.profile.actions;

import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class UpdateListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SearchPick2ndFragment this$0;

    public UpdateListCoroutine(SearchPick2ndFragment searchPick2ndFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = searchPick2ndFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateListCoroutine updateListCoroutine = new UpdateListCoroutine(this.this$0, continuation);
        updateListCoroutine.L$0 = obj;
        return updateListCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateListCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The list is read back from L$0 because invokeSuspend receives only the resume value, not
        // the list.
        List list = (List) this.L$0;
        int i = SearchPick2ndFragment.STABILITY;
        ((SearchPickListRenderer) this.this$0.adapterDelegate.getValue()).submitList(list, null);
        return Unit.INSTANCE;
    }
}
