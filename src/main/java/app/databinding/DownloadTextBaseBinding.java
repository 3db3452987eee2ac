/*
 * Abstract base for a download text layout that holds its ConstraintLayout container and two text
 * views as final fields. Subclasses find the views and pass them in, and the constructor hands the
 * root and the field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadTextBaseBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  protected DownloadTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text1 = text1;
    this.text2 = text2;
  }

}
