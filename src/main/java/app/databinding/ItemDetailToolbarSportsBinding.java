/*
 * Holds final references to a toolbar layout's views: a container frame, icons, competition and
 * title text, a FlexboxLayout of tags, three guidelines and a nested binding for an included
 * layout. A subclass locates all of these and passes them to the protected constructor, which
 * stores each reference once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemDetailToolbarSportsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView competitionText;

  @NonNull
  public final FlexboxLayout tags;

  /**
   * Unlike the other fields, this is a child binding rather than a View; its own fields give
   * access to the included layout's views.
   */
  @NonNull
  public final ItemDetailToolbarEmissionInfoBinding tagChip;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final TextView title;

  /**
   * Four ImageViews and three Guidelines share types, so argument order alone decides which field
   * receives which view.
   */
  protected ItemDetailToolbarSportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon, TextView competitionText, FlexboxLayout tags,
      ItemDetailToolbarEmissionInfoBinding tagChip, Guideline guidelineEnd, Guideline guidelineMiddle,
      Guideline guidelineStart, ImageView iconStart, ImageView iconEnd, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.competitionText = competitionText;
    this.tags = tags;
    this.tagChip = tagChip;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.title = title;
  }
}
