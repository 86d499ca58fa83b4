/*
 * Runs on Dispatchers.IO after SaveResultCollector receives a Success. A true Boolean result makes
 * the presenter show an ExistingAccount built from profileId and name. A false result sends
 * handleError an exception with a fixed message. create copies the result, presenter, profileId
 * and name into each new instance.
 */
package login;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SaveResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;

    public final String name;
    public final LoginViewModel presenter;
    public final int profileId;
    public SaveResultLambda(BaseResult entity, Continuation continuation, final LoginViewModel presenter, final int i, final String name) {
        super(2, continuation);
        result =entity;
        this.presenter = presenter;
        profileId =  i;
        this.name = name;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((SaveResultLambda) create((CoroutineScope) o, (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object o) {
        boolean b;
        Object obj = o;

        ResultKt.throwOnFailure(obj);
        // Unboxes the Success data. A non-Boolean throws ClassCastException, null throws
        // NullPointerException, and a non-Success result fails the cast.
        b = (boolean) (Boolean) ((BaseResult.Success)result).getData();
        String name = this.name;
        LoginViewModel presenter = this.presenter;
        if (b) {
        int id = profileId;

            // For example, profileId 42 with name "ann" produces ExistingAccount(42, "ann").
            presenter.showExistingAccount(new ExistingAccount(id, name));
        }
        else {
            // Here the stored name is the first argument to handleError, where SaveResultCollector
            // passes its key.
            presenter.handleError(name, new Exception("Failed to save user"));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object o, Continuation<?> continuation) {
        // The copy carries all four values, and the scope argument is not stored.
        return new SaveResultLambda(result, (Continuation) continuation, presenter, profileId, name);
    }
}
