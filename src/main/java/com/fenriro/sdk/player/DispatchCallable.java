/*
 * Wraps an object and an integer id as a Callable whose call() picks one static method by that id,
 * casts the object to the type that method takes, and returns its result.
 */
package com.fenriro.sdk.player;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.installations.FirebaseInstallations;
import com.sendbird.android.internal.main.SendbirdChatMain;
import com.sendbird.android.internal.message.MessageAutoResender;
import com.sendbird.android.internal.message.MessageSyncRunner;
import com.sendbird.android.internal.network.connection.ConnectionStateManager;
import com.sendbird.android.internal.utils.ConstantsKt;
import com.sendbird.android.internal.utils.JobResultTask;
import com.sendbird.android.internal.utils.TimeoutScheduler;

import java.io.File;
import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    /**
     * Id of the draw case in call(). Pass it as methodId with a Player target.
     */
    public static final int DRAW_FRAME_RESULT = 0;

    public final int dispatchId;
    public final Object target;

    public DispatchCallable(Object target, int methodId) {
        this.dispatchId = methodId;
        this.target = target;
    }

    @Override
    public final Object call() throws InterruptedException {
        int dispatchId = this.dispatchId;
        Object target = this.target;
        // Ids 0 to 8 each select a case. Any other id, negative ones included, falls to the
        // default branch. The target must match the type its id expects, or the cast throws
        // ClassCastException.
        switch (dispatchId) {
            case 0:
                // Runs the player's synchronized draw and returns its Boolean, which is true only
                // when a frame was presented to the outputs.
                return Player.drawFrameResult((Player) target);
            case 1:
                return DefaultHeartBeatController.b((DefaultHeartBeatController) target);
            case 2:
                return FirebaseInstallations.e((FirebaseInstallations) target);
            case 3:
                return SendbirdChatMain.c((SendbirdChatMain) target);
            case 4:
                return MessageAutoResender.a((MessageAutoResender) target);
            case 5:
                return MessageSyncRunner.c((MessageSyncRunner) target);
            case 6:
                return ConnectionStateManager.o((ConnectionStateManager) target);
            case 7:
                return ConstantsKt.b((File) target);
            case 8:
                return JobResultTask.a((JobResultTask) target);
            default:
                return TimeoutScheduler.b((TimeoutScheduler) target);
        }
    }
}
