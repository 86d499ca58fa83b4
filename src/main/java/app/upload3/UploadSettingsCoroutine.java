/*
 * Applies two upload flags and then launches the request. The first flag is written to
 * isLoadingState and the second to isEnabledState, and a description is built with
 * UploadRepository.buildDescription. When isModifying is true, UploadFeedSettingsCoroutine runs;
 * otherwise UploadRequestLauncher runs. Both are handed to CoroutineLauncher.launchInScopeFirst.
 */
package app.upload3;

import app.util2.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;

public final class UploadSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadRepository viewModel;
    /**
     * Written to isLoadingState and passed last to the launched coroutine.
     */
    public final boolean isPublic;
    /**
     * Written to isEnabledState and passed before isPublic to the launched coroutine.
     */
    public final boolean isFeedVisible;

    public UploadSettingsCoroutine(UploadRepository uploadViewModel, boolean z, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = uploadViewModel;
        this.isPublic = z;
        this.isFeedVisible = z2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadSettingsCoroutine(this.viewModel, this.isPublic, this.isFeedVisible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadSettingsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UploadRepository uploadViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = uploadViewModel.isLoadingState;
        boolean z = this.isPublic;
        mutableStateFlow.setValue(z);
        boolean z2 = this.isFeedVisible;
        Boolean enabled = z2;
        uploadViewModel.isEnabledState.setValue(enabled);
        // isModifying is read after both state flows are updated, so the flags are published
        // whichever branch runs.
        if (uploadViewModel.isModifying()) {
            String p = UploadRepository.buildDescription(uploadViewModel);
            // Both branches pass isFeedVisible before isPublic, the reverse of this class's own
            // constructor order.
            CoroutineLauncher.launchInScopeFirst(uploadViewModel, new UploadFeedSettingsCoroutine(uploadViewModel, p, z2, z, null));
        } else {
            String p2 = UploadRepository.buildDescription(uploadViewModel);
            CoroutineLauncher.launchInScopeFirst(uploadViewModel, new UploadRequestLauncher(uploadViewModel, p2, z2, z, null));
        }
        return Unit.INSTANCE;
    }
}
