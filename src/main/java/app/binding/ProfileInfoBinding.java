/*
 * Abstract binding for a profile form. The constructor stores an avatar, a badge image, ten row
 * layouts, three text views and a divider in final fields. The class also declares string values
 * whose abstract setters a subclass must implement to push them into the views. Getters return the
 * stored strings or hand out the rows and views under screen-specific names, so callers reach the
 * same view through either a row field or its getter.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class ProfileInfoBinding extends ViewDataBinding {

    public ProfileInfoBinding(Object _bindingComponent, View _root, CustomShapeableImageView avatarImg, AppCompatImageView badgeImg, LinearLayoutCompat row1, LinearLayoutCompat row2, LinearLayoutCompat row3, LinearLayoutCompat row4, LinearLayoutCompat row5, LinearLayoutCompat row6, LinearLayoutCompat row7, LinearLayoutCompat row8, LinearLayoutCompat row9, LinearLayoutCompat row10, AppCompatTextView tvCaption, AppCompatTextView tvSubtitle, AppCompatTextView tvValue, View viewDivider) {

        // Passes 0 as the count of observed local fields, so the base tracks none.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarImg;
        this.badgeView = badgeImg;
        this.row1Layout = row1;
        this.row2Layout = row2;
        this.row3Layout = row3;
        this.row4Layout = row4;
        this.row5Layout = row5;
        this.row6Layout = row6;
        this.row7Layout = row7;
        this.row8Layout = row8;
        this.row9Layout = row9;
        this.row10Layout = row10;
        this.titleView = tvCaption;
        this.subtitleView = tvSubtitle;
        this.valueView = tvValue;
        this.dividerView = viewDivider;

    }

    /**
     * These fields are final and set once in the constructor, so they refer to the same views for
     * the binding's whole life.
     */
    public final AppCompatImageView badgeView;

    public final CustomShapeableImageView avatarView;

    public final View dividerView;

    public final LinearLayoutCompat row1Layout;

    public final LinearLayoutCompat row2Layout;

    public final LinearLayoutCompat row3Layout;

    public final LinearLayoutCompat row4Layout;

    public final LinearLayoutCompat row5Layout;

    public final LinearLayoutCompat row6Layout;

    public final LinearLayoutCompat row7Layout;

    public final LinearLayoutCompat row8Layout;

    public final LinearLayoutCompat row9Layout;

    public final LinearLayoutCompat row10Layout;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView valueView;

    /**
     * Protected, so code outside the subclass reads it only through getName; the public string
     * fields below can be written directly, without going through any setter.
     */
    protected String name;

    public abstract void setName(String value);

    protected String subtitle;

    public abstract void setSubtitle(String value);

    protected String description;

    public abstract void setDescription(String value);

    public String summary;

    public abstract void setSummary(String value);

    protected String footer;

    public abstract void setFooter(String value);

    public String title;

    public abstract void setTitle(String value);

    public String caption;

    public abstract void setCaption(String value);

    /**
     * status has its setter below; note and detail are set through setNickname and setEmail.
     */
    protected String status;

    public String note;

    public String detail;

    public abstract void setNickname(String nickname);

    public abstract void setEmail(String email);

    public abstract void setStatus(String status);

    // The screens set subtitle, footer and status through their setters (so that they are bound).
    public String getSubtitle() {
        return subtitle;
    }

    public String getFooter() {
        return footer;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns detail rather than a field of its own name, so it stays null until something stores
     * a value into detail.
     */
    public String getEmail() {
        return detail;
    }

    public View getVCreator() {
        return dividerView;
    }

    /**
     * The row getters map names to constructor positions: the avatar row is row1, birthday row2,
     * gender row3, introduce row4, the three links rows 5 to 7, name row8, nickname row9 and phone
     * row10.
     */
    public LinearLayoutCompat getLlAvatar() {
        return row1Layout;
    }

    public CustomShapeableImageView getImgAvatar() {
        return avatarView;
    }

    public LinearLayoutCompat getLlNickName() {
        return row9Layout;
    }

    public LinearLayoutCompat getLlName() {
        return row8Layout;
    }

    public LinearLayoutCompat getLlIntroduce() {
        return row4Layout;
    }

    public LinearLayoutCompat getLlLink1() {
        return row5Layout;
    }

    public LinearLayoutCompat getLlLink2() {
        return row6Layout;
    }

    public LinearLayoutCompat getLlLink3() {
        return row7Layout;
    }

    public LinearLayoutCompat getLlPhone() {
        return row10Layout;
    }

    public LinearLayoutCompat getLlGender() {
        return row3Layout;
    }

    public LinearLayoutCompat getLlBirthDay() {
        return row2Layout;
    }

    /**
     * The save text view is the third text view, the one passed in as tvValue.
     */
    public AppCompatTextView getTvSave() {
        return valueView;
    }
}
