/*
 * A Kotlin suspend lambda that picks one of three screenshot paths from a captured bitmap list and
 * shot type. With no bitmaps the player takes the screenshot itself; with bitmaps and the DEFAULT
 * type the view model reapplies its music and visual effects; otherwise a SurfaceRenderer job is
 * launched on the view model with the bitmaps. create copies the three captured values into a new
 * instance, and invokeSuspend returns Unit once the chosen call returns.
 */
package app.editor;

import java.util.List;

import io.ixteto.ui.ve.editor.main.model.ScreenShotType;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import q9.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class TakeScreenshotAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $bitmaps;
    public final ScreenShotType $shotType;
    public final EditorMainViewModel this$0;

    public TakeScreenshotAction(List list, EditorMainViewModel editorMainViewModel, ScreenShotType screenShotType, Continuation continuation) {
        super(2, continuation);
        this.$bitmaps = list;
        this.this$0 = editorMainViewModel;
        this.$shotType = screenShotType;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TakeScreenshotAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TakeScreenshotAction(this.$bitmaps, this.this$0, this.$shotType, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.$bitmaps;
        // Null and empty lists both take the player screenshot path, so the shot type matters only
        // when at least one bitmap is present.
        if (list == null || list.isEmpty()) {
            this.this$0.videoPlayer.takeScreenshot();
        } else if (this.$shotType == ScreenShotType.DEFAULT) {
            // Music effects come first in the combined list, followed by visual effects.
            this.this$0.applyEffects(CollectionsKt.plus(this.this$0.musicEffects, this.this$0.visualEffects), new DelegatingFunction(this.this$0.videoPlayer, 2));
        } else {
            EditorMainViewModel editorMainViewModel = this.this$0;
            CoroutineLauncher.launchInScopeFirst(editorMainViewModel, new SurfaceRenderer(editorMainViewModel, this.$bitmaps, new EffectResetAction(editorMainViewModel, 2)));
        }
        return Unit.INSTANCE;
    }
}
