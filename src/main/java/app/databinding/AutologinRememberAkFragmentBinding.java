/*
 * Holds direct references to the views of the autologin_remeber_ak_fragment layout and inflates
 * that layout into a binding. A subclass passes the located views to the protected constructor,
 * which stores them in final fields, so each field is fixed once the binding exists. The
 * one-argument inflate supplies the default binding component, and the deprecated overload does
 * the inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class AutologinRememberAkFragmentBinding extends ViewDataBinding {

    public final Guideline guidelineOne;
    public final Guideline guidelineTwo;
    public final Guideline guidelineThree;
    public final Guideline guidelineFour;
    public final TextView textViewOne;
    public final TextView textViewTwo;
    public final TextView textViewThree;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;

  /**
   * Forwards the component, root and observable-field count to ViewDataBinding, then stores each
   * view exactly as given; a null argument leaves that field null for the binding's lifetime.
   */
  protected AutologinRememberAkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Guideline guidelineOne
      , Guideline guidelineTwo
      , Guideline guidelineThree
      , Guideline guidelineFour
      , TextView textViewOne
      , TextView textViewTwo
      , TextView textViewThree
      , ConstraintLayout rootLayout
      , ImageView imageView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
      this.guidelineOne = guidelineOne;
      this.guidelineTwo = guidelineTwo;
      this.guidelineThree = guidelineThree;
      this.guidelineFour = guidelineFour;
      this.textViewOne = textViewOne;
      this.textViewTwo = textViewTwo;
      this.textViewThree = textViewThree;
      this.rootLayout = rootLayout;
      this.imageView = imageView;
  }

  public static AutologinRememberAkFragmentBinding inflate(LayoutInflater inflater) {

    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutologinRememberAkFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself,
    // and the root's XML layout parameters are not applied at this point.
    return (AutologinRememberAkFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.autologin_remeber_ak_fragment,
      null, false, component);
  }

}
