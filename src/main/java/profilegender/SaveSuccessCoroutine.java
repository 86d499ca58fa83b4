/*
 * Coroutine body run after a save: it reads the Boolean data of the captured success result and,
 * if true, posts OnUpdatedGender with the captured gender to the view model.
 */
package profilegender;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class SaveSuccessCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success with non-null Boolean data; another result type or null data
     * makes invokeSuspend throw.
     */
    public final BaseResult result;
    public final GenderViewModel viewModel;
    public final String gender;

    public SaveSuccessCoroutine(BaseResult result, kotlin.coroutines.Continuation completion, GenderViewModel viewModel, String gender) {
        super(2, completion);
        this.result = result;
        this.viewModel = viewModel;
        this.gender = gender;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // The receiver argument is ignored; the result, view model and gender are copied into the
        // new instance.
        GenderViewModel viewModel = this.viewModel;
        String gender = this.gender;
        return new SaveSuccessCoroutine(this.result, completion, viewModel, gender);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once and Unit is returned whatever invokeSuspend yields.
        SaveSuccessCoroutine coroutine = (SaveSuccessCoroutine) this.create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is rethrown before the result is read.
        ResultKt.throwOnFailure(obj);
        // Posts the update only when the save reported success.
        if ((Boolean) ((BaseResult.Success) this.result).getData()) {
            OnUpdatedGender onUpdatedGender = new OnUpdatedGender(this.gender);
            this.viewModel.post(onUpdatedGender);
        }
        return Unit.INSTANCE;
    }
}
