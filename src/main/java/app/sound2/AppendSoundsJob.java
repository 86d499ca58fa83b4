/*
 * Coroutine body that applies one loaded page to MusicMainViewModel. invoke copies it with the
 * same owner and items and runs invokeSuspend at once, which never suspends. Both branches check
 * pageIndex before it is advanced, so the state writes describe the page just received.
 */
package app.sound2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.music.category.LoadMoreState;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Publishes a loaded page of sounds: resets the load-more state, sets the
 * items for the first page or appends them otherwise, and moves on to the next
 * page unless this page was the last one.
 */
public final class AppendSoundsJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final List items;
	public final MusicMainViewModel owner;

	public AppendSoundsJob(MusicMainViewModel musicMainViewModel, List list, Continuation continuation) {
		super(2, continuation);
		this.owner = musicMainViewModel;
		this.items = list;
	}

	public final Continuation create(Object obj, Continuation continuation) {
		return new AppendSoundsJob(owner, items, continuation);
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((AppendSoundsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		MusicMainViewModel musicMainViewModel = owner;
		int i = musicMainViewModel.pageIndex;
		MutableStateFlow mutableStateFlow = musicMainViewModel.recommendState;
		// The first page publishes LoadMoreState with null and later pages publish it with false;
		// either way the list holds exactly that one state.
		if (i == 1) {
			ArrayList arrayList = new ArrayList(1);
			arrayList.add(new LoadMoreState(null));
			mutableStateFlow.setValue(arrayList);
		} else {
			ArrayList arrayList2 = new ArrayList(1);
			arrayList2.add(new LoadMoreState(Boolean.FALSE));
			mutableStateFlow.setValue(arrayList2);
		}
		int i2 = musicMainViewModel.pageIndex;
		MutableStateFlow mutableStateFlow2 = musicMainViewModel.selectedSoundState;
		List list = items;
		if (i2 == 1) {
			mutableStateFlow2.setValue(list);
		} else {
			// Later pages copy the current list into a new ArrayList and append to the copy, so
			// the list already held by the flow is not modified; a null value is treated as empty.
			List list2 = (List) mutableStateFlow2.getValue();
			if (list2 == null) {
				list2 = EmptyList.INSTANCE;
			}
			ArrayList arrayList3 = new java.util.ArrayList((Collection) list2);
			arrayList3.addAll((Collection) list);
			mutableStateFlow2.setValue(arrayList3);
		}
		// A page with fewer than 30 items is the last one.
		musicMainViewModel.isLoaded = list.size() < 30;
		// Example: 30 items leave isLoaded false and move pageIndex from 2 to 3, while 12 items
		// set isLoaded and keep pageIndex at 2.
		if (!musicMainViewModel.isLoaded) {
			musicMainViewModel.pageIndex++;
		}
		return Unit.INSTANCE;
	}
}
