package app.images.flow;

import android.graphics.Bitmap;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import collectors.FlowCollector;

import continuations.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Saved state of a suspended outer.collect call; the fields hold the loop's progress over bitmaps
 * and files across suspensions.
 */
public final class ImageDecodeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public ImageOwner owner;
    public FlowCollector collector;
    public Bitmap bitmap;
    public List bitmaps;
    public Iterator iterator;
    public File file;
    public int index;
    public int size;

    public final ImageOwner outer;

    public ImageDecodeContinuation(ImageOwner outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // marks this call as a resumption
        label |= Integer.MIN_VALUE;
        return outer.collect(null, null, this);
    }
}
