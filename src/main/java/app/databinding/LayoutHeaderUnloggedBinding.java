/*
 * Abstract holder for nine header views: the constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores each view in a public final field. No inflate
 * method is defined here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout_header_unlogged. A subclass sets every field once, through the
 * constructor.
 */
public abstract class LayoutHeaderUnloggedBinding extends ViewDataBinding {
  public final TextView actionText;

  public final TextView linkText;

  public final TextView loginVoucherButton;

  public final TextView loginButton;

  public final ConstraintLayout guestLayout;

  public final LinearLayout banner;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  /**
   * Three Guidelines lead, followed by four TextViews in an order unlike the fields; swapping two
   * same-typed arguments still compiles and fills the wrong field.
   */
  protected LayoutHeaderUnloggedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, TextView loginButton,
      TextView loginVoucherButton, TextView linkText, TextView actionText, LinearLayout banner,
      ConstraintLayout guestLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.loginButton = loginButton;
    this.loginVoucherButton = loginVoucherButton;
    this.linkText = linkText;
    this.actionText = actionText;
    this.banner = banner;
    this.guestLayout = guestLayout;
  }

}
