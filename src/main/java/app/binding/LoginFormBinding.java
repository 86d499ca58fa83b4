package app.binding;

import io.ixteto.th.BR;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Login form that binds progress state and the validation message to the progress indicator, clear
 * icon, message text and divider.
 */
public final class LoginFormBinding extends  DialogBinding3   {

  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(io.ixteto.th.R.id.tvTitle, 6);
    viewIdIndex.put(io.ixteto.th.R.id.tvSubTitle, 7);
    viewIdIndex.put(io.ixteto.th.R.id.etNickname, 8);
    viewIdIndex.put(io.ixteto.th.R.id.tvAgreeAll, 9);
    viewIdIndex.put(io.ixteto.th.R.id.cbAge, 10);
    viewIdIndex.put(io.ixteto.th.R.id.cbService, 11);
    viewIdIndex.put(io.ixteto.th.R.id.cbInfo, 12);
    viewIdIndex.put(io.ixteto.th.R.id.cbAds, 13);
    viewIdIndex.put(io.ixteto.th.R.id.ivTermsService, 14);
    viewIdIndex.put(io.ixteto.th.R.id.ivTermsInfo, 15);
    viewIdIndex.put(io.ixteto.th.R.id.ivTermsAds, 16);
    viewIdIndex.put(io.ixteto.th.R.id.groupTermsAds, 17);
    viewIdIndex.put(io.ixteto.th.R.id.flowTerms, 18);
    viewIdIndex.put(io.ixteto.th.R.id.btnConfirm, 19);
  }

  // views
  public final androidx.appcompat.widget.AppCompatImageView clearView;
  // dirty bits of bindings still to run
  public long pendingFlags;
  public LoginFormBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 20, null, viewIdIndex));
  }

  private LoginFormBinding(View view, Object[] os) {
    super(null, view, (android.widget.Button) os[19],
            (android.widget.CheckBox) os[13],
            (android.widget.CheckBox) os[10],
            (android.widget.CheckBox) os[12],
            (android.widget.CheckBox) os[11],
            (io.ixteto.ui.customview.MultiStyleEditText) os[8],
            (androidx.constraintlayout.widget.Group) os[17],
            (androidx.appcompat.widget.AppCompatImageView) os[15],
            (androidx.appcompat.widget.AppCompatImageView) os[14],
            (com.google.android.material.progressindicator.CircularProgressIndicator) os[1],
            (androidx.appcompat.widget.AppCompatTextView) os[9],
            (androidx.appcompat.widget.AppCompatTextView) os[5],
            (androidx.appcompat.widget.AppCompatTextView) os[3],
            (android.view.View) os[4]);
        this.pendingFlags = -1L;
        this.progressIndicator.setTag((java.lang.Object) null);
        ((androidx.constraintlayout.widget.ConstraintLayout) os[0]).setTag((java.lang.Object) null);
        // clearView is kept in this class, not the base, and its visibility follows progress state
        // 2.
        this.clearView = (androidx.appcompat.widget.AppCompatImageView) os[2];
        this.clearView.setTag((java.lang.Object) null);
        this.bodyText.setTag((java.lang.Object) null);
        this.footerText.setTag((java.lang.Object) null);
        this.dividerView.setTag((java.lang.Object) null);
        view.setTag(io.ixteto.th.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void setMessage(String message) {
    this.subtitleText = message;
    synchronized(this) {
        // 0x2 marks the message; 0x1 is progressValue; 0x4 is rebind-all.
        pendingFlags |= 0x2L;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }


  @Override
  public final void invalidateAll() {
    synchronized(this) {
        pendingFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = pendingFlags;
        pendingFlags = 0;
    }
    java.lang.Integer progressValue = this.progressValue;
    java.lang.String message = this.subtitleText;
    android.graphics.drawable.ColorDrawable colorDrawbleAll = null;
    boolean progressError = false;
    boolean progressVisible = false;
    java.lang.Integer messageColor = null;
    boolean messageView = false;
    boolean messageViewWrong = false;

    // 0x5 covers progress-state updates and 0x6 covers message updates; both include rebind-all
    // 0x4.
    long dirtyFlagsVisible = dirtyFlags & 0x5L;
    long dirtyFlagsAll = dirtyFlags & 0x6L;
    int messageColorDerived = 0;

    if (dirtyFlagsVisible != 0) {
      // The derived state selects the views: 1 shows the progress indicator, 2 shows the clear
      // icon, and any other value hides both.
      messageColorDerived = ViewDataBinding.safeUnbox(progressValue);
      progressVisible = messageColorDerived == 1;
      progressError = messageColorDerived == 2;
    }
    if (dirtyFlagsAll != 0) {
      // An empty or null message counts as no error: the body is hidden, the footer shown, and the
      // divider uses the underline color.
      messageView = TextUtils.isEmpty(message);
      // Bits 0x10 and 0x8 are set only on the local copy and no mask reads them, so they have no
      // effect on the views.
      if((dirtyFlags & 0x6L) != 0) {
        if(messageView) {
            dirtyFlags |= 0x10L;
            }
        else {
            dirtyFlags |= 0x8L;
            }
      }
      messageViewWrong = ! messageView;
      messageColor = ViewDataBinding.getColorFromResource(this.dividerView, messageView ? io.ixteto.th.R.color.login_input_underline : io.ixteto.th.R.color.login_error_color);

      // A new drawable is built on each message change so the divider background matches the
      // current color.
      colorDrawbleAll = new android.graphics.drawable.ColorDrawable(messageColor);
    }
    if ((dirtyFlags & 0x5L) != 0) {
          adapters.ViewBindingAdapters.showIf(this.progressIndicator, progressVisible);
          adapters.ViewBindingAdapters.showIf(this.clearView, progressError);
    }
    if (dirtyFlagsAll != 0) {
          adapters.ViewBindingAdapters.showIf(this.bodyText, messageViewWrong);
          TextViewBindingAdapter.setText(this.bodyText, message);
          adapters.ViewBindingAdapters.hideIf(this.footerText, messageViewWrong);
          this.dividerView.setBackground(colorDrawbleAll);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.message == variableId) {
      setMessage((String) variable);
    } else {
      return false;
    }
    return true;
  }
}
