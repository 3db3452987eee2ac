package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of error_dialog, the layout of views.popups.ErrorDialogFragment: header, message, the
 * action button and a container for a subclass's own view.
 */
public abstract class ErrorDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout customContainer;

  protected ErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView messageText, Button actionButton, FrameLayout customContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.customContainer = customContainer;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.error_dialog, null, false, component);
  }
}
