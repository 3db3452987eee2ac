/*
 * Holds final references to a search bar's edit text, guideline, clear and search image buttons
 * and two side containers. It has no inflate method, so a subclass supplies the views through the
 * protected constructor and callers work with the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {
  public final AppCompatEditText searchEditText;

  public final Guideline searchGuideline;

  public final AppCompatImageView clearButton;

  public final AppCompatImageView searchButton;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  protected SearchInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText searchEditText,
      Guideline searchGuideline, AppCompatImageView clearButton,
      AppCompatImageView searchButton, LinearLayout leftContainer,
      LinearLayout rightContainer) {
    // The observed-field count is forwarded unchanged; this class adds no observed fields or
    // binding logic of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = searchEditText;
    this.searchGuideline = searchGuideline;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }
}
