/*
 * Binding for a link-provider row: a LinearLayout root that holds an image and a text view, with
 * no bound values. The views are located once through viewIdMap, and a rebind only clears the
 * dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.ixteto.th.R;

public final class LinkProviderBinding extends IconLabelBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        // The image and the text carry ids rather than binding tags, so mapBindings finds them by
        // id and puts them in slots 1 and 2; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivLinkProvider, 1);
        viewIdMap.put(R.id.tvLinkProvider, 2);
    }

    public LinkProviderBinding(View root) {
        this(root, mapBindings(null, root, 3, null, viewIdMap));
    }

    private LinkProviderBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object value, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }


    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is answered true, and nothing is stored.
        return true;
    }
}
