/*
 * Coroutine body that applies one loaded page to the view model's state flows, driven by the
 * paging counter loadStep. It sets the follow-request and profile placeholders, sends HideRefresh,
 * replaces or extends the selected list, clears the loading flag and decides whether more pages
 * remain. PageLoadCollector runs it on the IO dispatcher for each Success result.
 */
package inbox2;

import followrequest.HideRefresh;

import constants.ArFragmentConstants;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class PageLoadedJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseResult result;
    public final BaseInboxViewModel model;

    public PageLoadedJob(
            BaseResult result,
            Continuation completion,
            BaseInboxViewModel model
    ) {
        super(2, completion);
        this.result = result;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) (new PageLoadedJob(
                this.result, completion, this.model));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PageLoadedJob) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeResult);
        List data = (List) ((BaseResult.Success) this.result).getData();
        BaseInboxViewModel model = this.model;
        // getClass forces a NullPointerException here if model is null, before any flow is
        // touched.
        model.getClass();
        boolean empty = data.isEmpty();
        EmptyList emptyList = EmptyList.INSTANCE;
        Unit unit = Unit.INSTANCE;
        MutableStateFlow followRequestsFlow = model.followRequestsFlow;
        // Only an empty first page publishes a single Unit item; every other case publishes an
        // empty list.
        if (empty && model.loadStep == 1) {
            followRequestsFlow.setValue(CollectionsKt.listOf(unit));
        } else {
            followRequestsFlow.setValue(emptyList);
        }
        int step = model.loadStep;
        MutableStateFlow profileFlow = model.profileFlow;
        // The first page clears profileFlow; later pages publish ArFragmentConstants.defaultList()
        // instead.
        if (step == 1) {
            profileFlow.setValue(emptyList);
        } else {
            profileFlow.setValue(ArFragmentConstants.defaultList());
        }

        model.sendEffect(HideRefresh.INSTANCE);
        MutableStateFlow selectedFlow = model.selectedProfileFlow;
        List value = (List) selectedFlow.getValue();
        ArrayList list;
        if (value != null) {
            // A copy is made so the list already held by the flow is not mutated in place.
            list = (java.util.ArrayList) CollectionsKt.toMutableList((Collection) value);
        } else {
            list = null;
        }

        // Later pages are appended to the current list; the first page replaces it
        if (model.loadStep != 1 && list != null && !list.isEmpty()) {
            list.addAll((Collection) data);
            selectedFlow.setValue(list);
        } else {
            selectedFlow.setValue(data);
        }

        model.appViewModel.loadingFlow.setValue(Boolean.FALSE);
        boolean lastPage;
        // A page with fewer than 20 items counts as the last one. Example: at loadStep 1 a 20-item
        // page replaces the list, leaves hasLoaded false and moves loadStep to 2; a following
        // 5-item page is appended for 25 items, sets hasLoaded true and keeps loadStep at 2.
        if (data.size() < 20) {
            lastPage = true;
        } else {
            lastPage = false;
        }

        model.hasLoaded = lastPage;
        if (!lastPage) {
            model.loadStep++;
        }

        return unit;
    }
}
