/*
 * Coroutine body that restarts the work tied to one sound at a given index. It first cancels the
 * view model's currentPlayer job. It then checks the current value of both item flows for the
 * sound id and launches one parent job with a child for each list that matched. create records the
 * receiving scope and copies sound and index, so each invocation works on the same inputs.
 */
package app.sound2;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.Sound;

import java.util.List;

import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SoundStateRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int index;
	/**
	 * Receiving scope, set only by create; the parent job is launched into it.
	 */
	public Object scope;
	public final Sound sound;
	public final MusicMainViewModel viewModel;

	public SoundStateRefresher(MusicMainViewModel musicMainViewModel, Sound sound, int i, Continuation continuation) {
		super(2, continuation);
		this.viewModel = musicMainViewModel;
		this.sound = sound;
		this.index = i;
	}

	public final Continuation create(Object obj, Continuation continuation) {
		int i = this.index;
		Sound sound = this.sound;
		SoundStateRefresher obj2 = new SoundStateRefresher(viewModel, sound, i, continuation);
		obj2.scope = obj;
		return obj2;
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((SoundStateRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		CoroutineScope coroutineScope = (CoroutineScope) scope;
		MusicMainViewModel musicMainViewModel = viewModel;
		Job job = musicMainViewModel.currentPlayer;
		// Cancelling first stops the children of the previous parent job before new ones start. If
		// neither list matches below, nothing is launched and currentPlayer still refers to the
		// cancelled job.
		if (job != null) {
			job.cancel(null);
		}
		List list = (List) musicMainViewModel.recommendItemsFlow.flow.getValue();
		Sound sound = this.sound;
		// The sound is looked up in both lists; the jobs for each list are launched as children of
		// one parent job, which is kept in currentPlayer so cancelling it cancels all of them.
		boolean inRecommended = MusicMainViewModel.isSoundPlaying(musicMainViewModel, list, sound.getId());
		boolean inItems = MusicMainViewModel.isSoundPlaying(musicMainViewModel, (List) musicMainViewModel.itemListFlow.flow.getValue(), sound.getId());
		if (inRecommended || inItems) {
			// Example: a sound found only in the item list starts just SentCodeEntry, while a
			// sound found in both lists starts LoadHistoryJob and SentCodeEntry under the same
			// parent, each with the same sound and index.
			musicMainViewModel.currentPlayer = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
				if (inRecommended) {
					BuildersKt.launch(s, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHistoryJob(musicMainViewModel, sound, index, null));
				}
				if (inItems) {
					BuildersKt.launch(s, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SentCodeEntry(musicMainViewModel, sound, index, null));
				}
				return Unit.INSTANCE;
			});
		}
		return Unit.INSTANCE;
	}
}
