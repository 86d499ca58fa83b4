/*
 * Abstract base for a screen with back and close buttons, a divider, three lists and a root
 * layout. The constructor keeps the views that a subclass passes in, and the public fields hold
 * the Boolean and adapter values it binds. Each subclass decides how a FrameEffectAdapter and a
 * TimelineEffectAdapter are bound through bindProfile and bindSettings.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import editor.effect.list.FrameEffectAdapter;
import editor.effect.list.TimelineEffectAdapter;

abstract public class ListScreenBinding2 extends ViewDataBinding {

    public final AppCompatImageButton backButton;
    public final AppCompatImageButton closeButton;
    public final View divider;
    public final RecyclerView topList;
    public final RecyclerView middleList;
    public final RecyclerView bottomList;
    public final ConstraintLayout rootLayout;

    public ListScreenBinding2(Object dataBindingComponent, View root,
            AppCompatImageButton backButton,
            AppCompatImageButton closeButton, View divider, RecyclerView topList, RecyclerView middleList,
            RecyclerView bottomList,
            ConstraintLayout rootLayout) {
        // The 0 means no observable fields, so field changes never reach onFieldChange.
        super(dataBindingComponent, root, 0);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.divider = divider;
        this.topList = topList;
        this.middleList = middleList;
        this.bottomList = bottomList;
        this.rootLayout = rootLayout;
    }

    public Boolean showLoading;
    public Boolean showEmpty;

    public abstract void bindProfile(FrameEffectAdapter adapter);

    public abstract void bindSettings(TimelineEffectAdapter adapter);

    public Adapter tabAdapter;
    public Adapter listAdapter;
    public Adapter chipAdapter;

}
