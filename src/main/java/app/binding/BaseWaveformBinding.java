/*
 * Holds one waveform bar view for a layout that watches no observable fields and has no variables
 * of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.ve.music.detail.custom.WaveformBarView;

public abstract class BaseWaveformBinding extends ViewDataBinding {
    public BaseWaveformBinding(Object component, View view, WaveformBarView waveformView) {
        super(component, view, 0);
        this.waveformView = waveformView;
    }

    public final WaveformBarView waveformView;
}
