/*
 * Combines three inputs, the selected sound, a list and a boolean flag, into a
 * CameraToolsView.SoundState. The four-argument invoke copies them into L$0, L$1 and Z$0 of a new
 * instance and runs invokeSuspend, which returns the state itself instead of Unit. The no-argument
 * constructor builds the starting instance with arity 4 and no continuation.
 */
package app.camera;

import io.ixteto.core.data.model.Sound;
import io.ixteto.core.data.model.SoundKt;
import io.ixteto.ui.ve.view.CameraToolsView;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class SoundStateResolver extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Sound L$0;
    public List L$1;
    public boolean Z$0;

    public SoundStateResolver() {
        super(4, null);
    }

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Sound sound = (Sound) obj;
        // A null list passes this cast and only fails later, in the isEmpty call.
        List list = (List) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Continuation continuation = (Continuation) obj4;
        // Each call builds a new instance, so separate combinations never share L$0, L$1 or Z$0.
        SoundStateResolver soundStateResolver = new SoundStateResolver(4, continuation);
        soundStateResolver.L$0 = sound;
        soundStateResolver.L$1 = list;
        soundStateResolver.Z$0 = booleanValue;
        return soundStateResolver.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Sound sound = this.L$0;
        List list = this.L$1;
        // Example: an empty list, a false flag and a valid sound give ENABLE; the same with a null
        // sound give DEFAULT; a non-empty list gives DISABLE whatever the sound.
        boolean z = this.Z$0;
        // Disabled when the list is not empty or the flag is set; otherwise enabled only for a valid sound
        return ((Collection) list).isEmpty() && !z
                ? sound != null && SoundKt.isValid(sound) ? CameraToolsView.SoundState.ENABLE
                : CameraToolsView.SoundState.DEFAULT : CameraToolsView.SoundState.DISABLE;
    }

    public SoundStateResolver(int i, Continuation continuation) {
        super(i, continuation);
    }
}
