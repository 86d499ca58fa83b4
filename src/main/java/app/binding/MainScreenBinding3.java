/*
 * Abstract binding for a screen with header, content and footer areas, a card holding an image, a
 * refreshable list and several text fields. The constructor stores every view once. Four views are
 * also kept under a second name: imageFlug, rvCoupons, textName and textStatus are the same
 * objects as image, list, nameText and statusText. The m-prefixed fields hold the bound variables
 * that a subclass writes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import io.ixteto.core.data.model.BrireRia;

public abstract class MainScreenBinding3 extends ViewDataBinding {

    public final AppCompatImageButton backButton;
    public final AppCompatImageButton menuButton;
    public final MaterialButton actionButton;
    public final AppCompatImageButton closeButton;
    public final CardView card;
    public final ImageView image;
    /** The image view under the name its bindings read. */
    public final ImageView imageFlug;
    public final RelativeLayout headerLayout;
    public final RelativeLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final RecyclerView list;
    /** The list view under the name its bindings read. */
    public final RecyclerView rvCoupons;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView nameText;
    /** The nameText view under the name its bindings read. */
    public final TextView textName;
    public final TextView dateText;
    public final TextView countText;
    public final TextView statusText;
    /** The statusText view under the name its bindings read. */
    public final TextView textStatus;
    public final TextView infoText;
    /**
     * Bound variables for the date, list adapter, expanded state, status and name. Each stays null
     * until a subclass sets it, and this class reads none of them.
     */
    public String mDate;
    public Adapter mAdapter;
    public Boolean mExpanded;
    public BrireRia mStatus;
    public String mName;

    /**
     * Views arrive in the order the subclass maps them. Swapping two arguments of the same type,
     * such as two of the three image buttons or two of the five text views, still compiles but
     * wires the wrong view.
     */
    public MainScreenBinding3(Object _bindingComponent, View _root, AppCompatImageButton backButton, AppCompatImageButton menuButton, MaterialButton actionButton, AppCompatImageButton closeButton, CardView card, ImageView image, RelativeLayout headerLayout, RelativeLayout contentLayout, RelativeLayout footerLayout, RecyclerView list, SwipeRefreshLayout refreshLayout, TextView nameText, TextView dateText, TextView countText, TextView statusText, TextView infoText
    ) {
        // Passes zero local fields, so the base tracks no observable field here.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.card = card;
        this.image = image;
        this.imageFlug = this.image;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.list = list;
        this.rvCoupons = this.list;
        this.refreshLayout = refreshLayout;
        this.nameText = nameText;
        this.textName = this.nameText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
        this.textStatus = this.statusText;
        this.infoText = infoText;
    }

}
