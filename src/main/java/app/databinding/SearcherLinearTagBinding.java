/*
 * Declares the two tag views of a searcher row and inflates its layout through inflateInternal
 * into an optional parent, attached or not.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.searcher.customViews.SearcherTagView;

public abstract class SearcherLinearTagBinding extends ViewDataBinding {
  public final SearcherTagView firstTag;

  public final SearcherTagView secondTag;

  protected SearcherLinearTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearcherTagView firstTag, SearcherTagView secondTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTag = firstTag;
    this.secondTag = secondTag;
  }

  public static SearcherLinearTagBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes the parent and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearcherLinearTagBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When a root is given but attachToRoot is false, the root only supplies layout parameters and
    // the returned view stays unattached.
    return (SearcherLinearTagBinding)ViewDataBinding.<SearcherLinearTagBinding>inflateInternal(inflater, es.belbefen.yomvi.R.layout.searcher_linear_tag_view, root, attachToRoot, bindingComponent);
  }
}
