/*
 * Continuation object for LutThumbnailFlow.collectThumbnails. On resume, invokeSuspend saves the
 * resumed value in result, flags label, and calls collectThumbnails again with this instance and
 * null for its other two arguments. The remaining public fields are slots that collectThumbnails
 * can use to carry values across suspensions.
 */
package app.images.flow;

import android.graphics.Bitmap;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ImageDecodeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public LutThumbnailFlow owner;
    public FlowCollector collector;
    public Bitmap bitmap;
    public List bitmaps;
    public Iterator iterator;
    public File file;
    public int index;
    public int size;

    public final LutThumbnailFlow outer;

    public ImageDecodeContinuation(LutThumbnailFlow outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // marks this call as a resumption
        label |= Integer.MIN_VALUE;
        return outer.collectThumbnails(null, null, this);
    }
}
