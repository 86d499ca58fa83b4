/*
 * Continuation frame for PhotoEditorView.captureBitmap: invokeSuspend records the resumed value
 * and calls captureBitmap again with this frame, the method's only argument.
 */
package app.editor.ui;

import io.ixteto.lib.element.PhotoEditorView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public PhotoEditorView view;
    public final PhotoEditorView owner;

    public ViewContinuation(PhotoEditorView owner, Continuation completion) {
        // The base class keeps completion, the continuation resumed once captureBitmap finishes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        return this.owner.captureBitmap(this);
    }
}
