/*
 * Data binding for a country header with a list of provinces. It binds no variables, so it only
 * locates its views and hands the list and the text to the base class. Its rebind pass does
 * nothing but clear the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;

public final class CountryProvincesBinding extends BaseChatListBinding {

    /**
     * Maps the ids of views that have no binding tag to their slots: the country text to 1 and the
     * province list to 2. Slot 0 is the tagged root.
     */
    public static final SparseIntArray idIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        idIndexMap = sparseintarray;
        sparseintarray.put(io.ixteto.th.R.id.tvCountry, 1);
        sparseintarray.put(io.ixteto.th.R.id.rcvProvinces, 2);
    }

    public CountryProvincesBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, idIndexMap));
    }

    private CountryProvincesBinding(View rootView, Object[] mapBindings) {
        super((Object) null, rootView, (RecyclerView) mapBindings[2], (AppCompatTextView) mapBindings[1]);
        this.dirtyFlags = -1;
        ((LinearLayoutCompat) mapBindings[0]).setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 keeps hasPendingBindings true until the first executeBindings
            // clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }
}
