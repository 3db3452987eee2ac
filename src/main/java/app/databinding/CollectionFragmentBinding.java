/*
 * Holds typed references to the views of the `collection_fragment` layout and inflates that layout
 * into an instance. The static inflate methods hand the layout id to
 * ViewDataBinding.inflateInternal, which builds a concrete subclass. That subclass passes the
 * located views up through the protected constructor, which stores them in the final fields. Two
 * fields, header and footer, hold bindings of included layouts rather than plain views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.views.custom.TopBarMenu;

import es.belbefen.yomvi.R;

public abstract class CollectionFragmentBinding extends ViewDataBinding {
  public final ItemFilterTextIconBinding footer;

  public final ItemFilterIconBinding header;

  public final LinearLayout bottomLayout;

  public final MotionLayout motionLayout;

  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerOne;

  public final RecyclerView recyclerThree;

  public final RecyclerView recyclerTwo;

  public final AppCompatTextView titleText;

  public final TopBarMenu topBar;

  public final LinearLayout topLayout;

  /**
   * The parameters come in a different order from the fields, so a subclass must pass each view in
   * this parameter order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected CollectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemFilterIconBinding header, ItemFilterTextIconBinding footer, AppCompatTextView titleText,
      LinearLayout topLayout, ConstraintLayout rootLayout, LinearLayout bottomLayout,
      MotionLayout motionLayout, RecyclerView recyclerOne, RecyclerView recyclerTwo,
      RecyclerView recyclerThree, TopBarMenu topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.footer = footer;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.motionLayout = motionLayout;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.topBar = topBar;
  }

  /**
   * Uses the library's default component and no parent, so the caller must add the returned root
   * view to a container itself.
   */
  public static CollectionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CollectionFragmentBinding>inflateInternal(inflater, R.layout.collection_fragment, null, false, component);
  }
}
