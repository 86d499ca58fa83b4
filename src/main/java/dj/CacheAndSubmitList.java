/*
 * Suspend lambda that takes a list of profiles and shows it in the bottom sheet's adapter. Before
 * submitting the list, it sets the adapter's selectedProfileId from the caching profile id held by
 * the view model's auth repository. invoke passes the list to create, which stores it in items on
 * a fresh instance, and that instance then runs invokeSuspend.
 */
package dj;

import arfragment.ArFragmentConstants;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.prefs2.AuthLocalRepoImpl;

import app.talderio.TaldeRioAdapter;

public final class CacheAndSubmitList extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create from invoke's first argument. The body casts it to List, so any other type
     * throws ClassCastException.
     */
    public Object items;
    public final FeedTaggedProfilesBottomSheet sheet;

    public CacheAndSubmitList(FeedTaggedProfilesBottomSheet feedTaggedProfilesBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = feedTaggedProfilesBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        CacheAndSubmitList cacheAndSubmitList = new CacheAndSubmitList(this.sheet, continuation);
        cacheAndSubmitList.items = obj;
        return cacheAndSubmitList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheAndSubmitList) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke starts the body with Unit, so this throws only when the coroutine is resumed with
        // a failure.
        ResultKt.throwOnFailure(previousResult);
        List list = (List) this.items;
        ArFragmentConstants logger = FeedTaggedProfilesBottomSheet.logger;
        FeedTaggedProfilesBottomSheet sheet = this.sheet;
        // Mark the cached profile as selected before showing the new list.
        ((TaldeRioAdapter) sheet.profileAdapterLazy.getValue()).selectedProfileId = ((AuthLocalRepoImpl) sheet.getViewModel().authLocalRepo).getCachingProfileId();
        ((TaldeRioAdapter) sheet.profileAdapterLazy.getValue()).submitList(list, null);
        return Unit.INSTANCE;
    }
}
