/*
 * Holds the search screen's views and two adapter slots. The views are a back button, a search
 * box, recent and result lists, a player view and an empty-state text, all inside a motion layout.
 * The screen's state goes in through the abstract setState.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events2.SearchAdapter;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import io.ixteto.util.customview.searchbox.SearchBoxView;

abstract public class SearchScreenBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;

    public final TextView emptyText;

    public final MotionLayout motionLayout;

    public final RecyclerView recentList;

    public final StyledPlayerView playerView;

    public final RecyclerView resultList;

    public final SearchBoxView searchBox;

    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public androidx.recyclerview.widget.RecyclerView.Adapter adapterSecond;

    /**
     * The arguments arrive in a different order from the field declarations. resultList comes
     * before recentList, and both are RecyclerViews, so swapping them compiles but wires the lists
     * the wrong way round.
     */
    public SearchScreenBinding(Object component, View rootView, AppCompatImageButton backButton,
                                  MotionLayout motionLayout,
                                  StyledPlayerView playerView, RecyclerView resultList,
                                  RecyclerView recentList, SearchBoxView searchBox, TextView emptyText) {
        // Zero observed local fields.
        super(component, rootView, 0);
        this.backButton = backButton;
        this.motionLayout = motionLayout;
        this.playerView = playerView;
        this.resultList = resultList;
        this.recentList = recentList;
        this.searchBox = searchBox;
        this.emptyText = emptyText;
    }

    /**
     * The state is typed as SearchAdapter; how it reaches the views is up to the subclass.
     */
    public abstract void setState(SearchAdapter state);
}
