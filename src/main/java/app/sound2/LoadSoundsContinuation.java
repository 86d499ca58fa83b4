/*
 * Holds the suspended state of MusicMainViewModel.loadSounds. On resumption, invokeSuspend stores
 * the result, sets the sign bit of label and calls loadSounds again with the same outer view model
 * and with itself.
 */
package app.sound2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class LoadSoundsContinuation extends ContinuationImpl {
	public List items;
	public MusicMainViewModel presenter;
	public Object result;
	public int label;
	public final MusicMainViewModel outer;

	public LoadSoundsContinuation(MusicMainViewModel musicMainViewModel, Continuation continuation) {
		super(continuation);
		this.outer = musicMainViewModel;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return MusicMainViewModel.loadSounds(outer, null, this);
	}
}
