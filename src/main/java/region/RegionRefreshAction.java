package region;

import kotlin.Unit;

import oz.h_2;

import kotlin.coroutines.Continuation;

import qw.i_2;

import sb.m_2;

import ww.c_2;

/**
 * Suspend block that calls the view model's refresh.
 */
public final class RegionRefreshAction extends i_2 implements c_2 {
    public final RegionViewModel $viewModel;

    public RegionRefreshAction(RegionViewModel regionViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = regionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RegionRefreshAction RegionRefreshAction = new RegionRefreshAction(this.$viewModel, continuation);
        return RegionRefreshAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RegionRefreshAction refreshAction = (RegionRefreshAction) create((h_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and unit returned, so a suspension from the block
        // would not be passed on.
        refreshAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        m_2.b0(obj);
        $viewModel.refresh();
        return Unit.INSTANCE;
    }
}
