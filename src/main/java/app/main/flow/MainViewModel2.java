package app.main.flow;

import app.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * View model exposing two shared flows and two channels.
 */
public final class MainViewModel2 extends BaseViewModel {
    public final kotlinx.coroutines.flow.MutableSharedFlow sharedEvents;
    public final kotlinx.coroutines.flow.MutableSharedFlow events;
    public final kotlinx.coroutines.flow.MutableSharedFlow sharedCommands;
    public final kotlinx.coroutines.flow.MutableSharedFlow commands;
    public final nz.g_2 navigationChannel;
    public final nz.g_2 toastChannel;

    public MainViewModel2() {
        super(0);
        this.sharedEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // events and commands hold the same objects as the shared fields, not copies, so both
        // names reach the same collectors.
        this.events = this.sharedEvents;
        this.sharedCommands = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.commands = this.sharedCommands;
        this.navigationChannel = v4.d_2.a(1, 0, 6);
        this.toastChannel = v4.d_2.a(1, 0, 6);
    }

    public final void loadData() {
        ly.f0_2.m(lz.f0_2.N(this), null, 0, new EmitUnitCoroutine(this, null), 3);
    }

    @Override
    public final void onStart() {

    }

    public static void postMessage(MainViewModel2 viewModel, String message) {
        ly.f0_2.m(lz.f0_2.N(viewModel), null, 0, new EmitPairCoroutine(viewModel, message, null, null), 3);
    }

    /**
     * Intents are accepted and ignored; this always returns Unit at once without suspending.
     */
    @Override
    public final Object processIntent(Object intent, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
