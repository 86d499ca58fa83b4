/*
 * Binding for one waveform bar item with no bound variables. The constructor maps the single root
 * view, passes it to the base as the waveform view, registers the binding and calls invalidateAll.
 * executeBindings only clears the pending flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;
import io.ixteto.ui.ve.music.detail.custom.WaveformBarView;

public final class WaveformItemBinding extends BaseWaveformBinding {

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1L;

    public WaveformItemBinding(View root) {
        // One slot: the root view itself is cast to WaveformBarView and handed to the base.
        super((Object) null, root, (WaveformBarView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.waveformView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }
}
