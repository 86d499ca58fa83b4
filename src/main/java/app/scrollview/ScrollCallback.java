package app.scrollview;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A carousel's listener of the item it settles on (IxteToScrollView.addOnItemChangedListener): that item's holder
 * and its position.
 */
public interface ScrollCallback extends Function2<RecyclerView.ViewHolder, Integer, Unit> {
}
