/*
 * Runs one of four small suspend bodies, chosen by the fixed state value. States 0 and 1 check
 * whether a string is long enough (6 or 5 characters) while the int argument is zero. State 2
 * passes a list through only when the int equals R.id.start and otherwise returns an empty list.
 * Any other state marks a profile id as LoadedState in a BaseInboxViewModel. Each call builds a
 * fresh instance that carries its arguments in payload and index, then runs invokeSuspend on it
 * directly, and no body ever suspends.
 */
package app.login.phone;

import inbox2.LoadedState;
import io.ixteto.th.R;
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class InboxMessageLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set once in a constructor and never changed; invoke, validate and invokeSuspend all branch
     * on it.
     */
    public final int state;
    /**
     * Holds the String for states 0 and 1, the List for state 2 and the BaseInboxViewModel
     * otherwise; invokeSuspend casts it by state, so a mismatched payload throws
     * ClassCastException.
     */
    public Object payload;
    public int index;

    /**
     * Only this constructor sets state 3; the instance acts as a template whose view model and
     * index are copied into each new instance that invoke creates.
     */
    public InboxMessageLambda(int index, BaseInboxViewModel payload, Continuation continuation) {
        super(3, continuation);
        this.state = 3;
        this.payload = payload;
        this.index = index;
    }

    /**
     * The caller sets payload and index after construction, as invoke and validate do.
     */
    public InboxMessageLambda(int i, Continuation continuation) {
        super(3, continuation);
        this.state = i;
    }
    
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (state) {
            case 0:
                // Cases 0 and 1 look the same here; validate picks the length threshold from
                // this.state.
                return validate((String) p0, ((Number) p1).intValue(), (Continuation<? super Boolean>) p2);
            case 1:
                return validate((String) p0, ((Number) p1).intValue(), (Continuation<? super Boolean>) p2);
            case 2:
                int index = ((Number) p0).intValue();
                List list = (List) p1;
                Continuation<? super List> continuation2 = (Continuation<? super List>) p2;
                InboxMessageLambda inboxMessageLambda = new InboxMessageLambda(2, continuation2);
                inboxMessageLambda.index = index;
                inboxMessageLambda.payload = list;
                
                Unit unit = Unit.INSTANCE;
                return inboxMessageLambda.invokeSuspend(unit);
            // The new instance takes the view model and index from this template, not from the
            // collector or throwable arguments.
            default:
                FlowCollector flowCollector = (FlowCollector) p0;
                Throwable th = (Throwable) p1;
                Continuation<Unit> continuation3 = (Continuation<Unit>) p2;
                
                BaseInboxViewModel baseInboxViewModel = (BaseInboxViewModel) this.payload;
                
                inboxMessageLambda = new InboxMessageLambda(this.index, baseInboxViewModel, continuation3);
                
                
                unit = Unit.INSTANCE;
                return inboxMessageLambda.invokeSuspend(unit);
        }
    }
    
    /**
     * State 0 copies into a state-0 instance with a threshold of 6; any other state copies into
     * state 1 with a threshold of 5.
     */
    public final Object validate(String str, int i, Continuation<? super Boolean> continuation) {
        switch (this.state) {
            case 0:
                InboxMessageLambda inboxMessageLambda = new InboxMessageLambda(0, continuation);
                inboxMessageLambda.payload = str;
                inboxMessageLambda.index = i;
                Unit unit = Unit.INSTANCE;
                return inboxMessageLambda.invokeSuspend(unit);
            default:
                InboxMessageLambda inboxMessageLambda2= new InboxMessageLambda(1, continuation);
                inboxMessageLambda2.payload = str;
                inboxMessageLambda2.index = i;
                Unit unit2 = Unit.INSTANCE;
                return inboxMessageLambda2.invokeSuspend(unit2);
        }
    }
    
    @Override
    public final Object invokeSuspend(Object p0) {
        switch (this.state) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if p0 is a failed Result; every caller here passes Unit, so
                // execution continues.
                ResultKt.throwOnFailure(p0);
                String str = (String) this.payload;
                boolean z = false;
                // For example, "abcdef" with index 0 gives true, while "abcde" with index 0 or any
                // string with index 1 gives false; a null payload throws NullPointerException at
                // length().
                return Boolean.valueOf((str.length() >= 6 && this.index == 0) ? true : z);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(p0);
                str = (String) this.payload;
                z = false;
                // Same check with a minimum of 5, so "abcde" with index 0 gives true here but
                // false in state 0.
                return Boolean.valueOf((str.length() >= 5 && this.index == 0) ? true : z);
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(p0);
                Object list = this.payload;
                // The list comes back unchanged only for R.id.start; any other id yields
                // EmptyList.INSTANCE.
                if (this.index != R.id.start) {
                    list = EmptyList.INSTANCE;
                }
                return list;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(p0);
                BaseInboxViewModel baseInboxViewModel = (BaseInboxViewModel) this.payload;
                int i = this.index;
                // The index is boxed as the map key; running again for the same id overwrites that
                // entry with LoadedState.
                baseInboxViewModel.profilesById.put(new Integer(i), LoadedState.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
