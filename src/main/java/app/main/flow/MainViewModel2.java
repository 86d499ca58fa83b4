/*
 * BaseViewModel holding two MutableSharedFlows with no replay and no buffer, each also exposed
 * under a second field, plus two channels of capacity 1. loadData and postMessage each start a
 * coroutine in viewModelScope; postMessage hands its message to EmitPairCoroutine. onStart does
 * nothing, and processIntent returns Unit.
 */
package app.main.flow;

import app.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.BufferOverflow;
import androidx.lifecycle.ViewModelKt;

/**
 * View model exposing two shared flows and two channels.
 */
public final class MainViewModel2 extends BaseViewModel {
    public final kotlinx.coroutines.flow.MutableSharedFlow sharedEvents;
    public final kotlinx.coroutines.flow.MutableSharedFlow events;
    public final kotlinx.coroutines.flow.MutableSharedFlow sharedCommands;
    public final kotlinx.coroutines.flow.MutableSharedFlow commands;
    public final kotlinx.coroutines.channels.Channel navigationChannel;
    public final kotlinx.coroutines.channels.Channel toastChannel;

    public MainViewModel2() {
        super(0);
        // With replay 0, extra buffer 0 and SUSPEND, an emit suspends until every current
        // subscriber has taken the value; with no subscribers the value is dropped.
        this.sharedEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // The same object as sharedEvents, not a copy, so emitting through either field reaches
        // the same subscribers.
        this.events = this.sharedEvents;
        this.sharedCommands = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.commands = this.sharedCommands;
        // With capacity 1 and SUSPEND, one send is buffered without a receiver and a second
        // suspends until the first is received. Each element goes to a single receiver, unlike the
        // shared flows.
        this.navigationChannel = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
        this.toastChannel = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
    }

    public final void loadData() {
        // Returns before anything is emitted; the coroutine is cancelled if the view model is
        // cleared first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitUnitCoroutine(this));
    }

    @Override
    public final void onStart() {

    }

    /**
     * Static and takes the view model explicitly. Each call launches its own coroutine and returns
     * without waiting for delivery.
     */
    public static void postMessage(MainViewModel2 viewModel, String message) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitPairCoroutine(viewModel, message, null));
    }

    @Override
    public final Object processIntent(Object intent, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
