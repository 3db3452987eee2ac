/*
 * Holds the views of one episode chapter item: title, description, availability text, icon,
 * progress bar, guideline, two linear containers and eight action buttons. The binding is attached
 * to a view that already exists rather than inflating a new one. bind passes the default binding
 * component to inflateWithComponent, which calls the library's bind with
 * R.layout.item_episodes_chapter on the given root and casts the result to this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.ActionButtonView3;

import es.belbefen.yomvi.R;

public abstract class EpisodeChapterItemBinding extends ViewDataBinding {
  public final LinearLayout linearRoot;

  public final TextView chapterAvailability;

  public final ActionButtonView3 actionButton1;

  public final ActionButtonView3 actionButton2;

  public final ActionButtonView3 actionButton3;

  public final ActionButtonView3 actionButton4;

  public final ActionButtonView3 actionButton5;

  public final ActionButtonView3 actionButton6;

  public final ActionButtonView3 actionButton7;

  public final ActionButtonView3 actionButton8;

  public final TextView chapterDescription;

  public final LinearLayout linearContent;

  public final ImageView imageIcon;

  public final ProgressBar progressBar;

  public final TextView chapterTitle;

  public final Guideline guideline;

  /**
   * All sixteen fields are final and are set only here, after the base constructor records the
   * component, root and local field count. The eight action buttons are separate fields numbered 1
   * to 8 in parameter order.
   */
  protected EpisodeChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearRoot, TextView chapterAvailability, ActionButtonView3 actionButton1,
      ActionButtonView3 actionButton2, ActionButtonView3 actionButton3,
      ActionButtonView3 actionButton4, ActionButtonView3 actionButton5,
      ActionButtonView3 actionButton6, ActionButtonView3 actionButton7,
      ActionButtonView3 actionButton8, TextView chapterDescription, LinearLayout linearContent,
      ImageView imageIcon, ProgressBar progressBar, TextView chapterTitle, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearRoot = linearRoot;
    this.chapterAvailability = chapterAvailability;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.actionButton4 = actionButton4;
    this.actionButton5 = actionButton5;
    this.actionButton6 = actionButton6;
    this.actionButton7 = actionButton7;
    this.actionButton8 = actionButton8;
    this.chapterDescription = chapterDescription;
    this.linearContent = linearContent;
    this.imageIcon = imageIcon;
    this.progressBar = progressBar;
    this.chapterTitle = chapterTitle;
    this.guideline = guideline;
  }

  /**
   * Takes an already inflated root, so the caller keeps control of how and where that view was
   * created.
   */
  public static EpisodeChapterItemBinding bind(View root) {
    return inflateWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeChapterItemBinding inflateWithComponent(View root,
      Object _bindingComponent) {
    // The root is expected to come from item_episodes_chapter, since that layout id selects the
    // binding the cast relies on.
    return (EpisodeChapterItemBinding)bind(_bindingComponent, root, R.layout.item_episodes_chapter);
  }
}
