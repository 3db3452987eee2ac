/*
 * Holds final references to a rating dialog's close button, like and dislike image buttons and
 * three text views, and provides inflate methods for rate_dialog_fragment. The single-argument
 * inflate passes the default binding component to the two-argument one, which inflates without a
 * parent and casts the returned binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class RateDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView likeDialogFragmentButtonClose;

  @NonNull
  public final ImageView likeDialogFragmentButtonDislike;

  @NonNull
  public final ImageView likeDialogFragmentButtonLike;

  @NonNull
  public final AppCompatTextView likeDialogFragmentTextviewSubtitle;

  @NonNull
  public final AppCompatTextView likeDialogFragmentTextviewText;

  @NonNull
  public final AppCompatTextView likeDialogFragmentTextviewTitle;

  /**
   * Four AppCompatTextViews and two ImageViews share types, so only argument order tells like from
   * dislike and title from subtitle.
   */
  protected RateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView likeDialogFragmentButtonClose, ImageView likeDialogFragmentButtonDislike, ImageView likeDialogFragmentButtonLike,
      AppCompatTextView likeDialogFragmentTextviewSubtitle, AppCompatTextView likeDialogFragmentTextviewText,
      AppCompatTextView likeDialogFragmentTextviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeDialogFragmentButtonClose = likeDialogFragmentButtonClose;
    this.likeDialogFragmentButtonDislike = likeDialogFragmentButtonDislike;
    this.likeDialogFragmentButtonLike = likeDialogFragmentButtonLike;
    this.likeDialogFragmentTextviewSubtitle = likeDialogFragmentTextviewSubtitle;
    this.likeDialogFragmentTextviewText = likeDialogFragmentTextviewText;
    this.likeDialogFragmentTextviewTitle = likeDialogFragmentTextviewTitle;
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // The returned view is attached to nothing; the caller must add getRoot() to its own view
    // hierarchy.
    return (RateDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rate_dialog_fragment, null, false, bindingComponent);
  }
}
