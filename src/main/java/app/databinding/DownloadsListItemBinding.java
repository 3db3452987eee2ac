/*
 * Declares the view references of the downloads list item layout, plus two static factories that
 * inflate it. Both factories end in ViewDataBinding.inflateInternal with
 * R.layout.downloads_list_item; the three-argument form supplies
 * DataBindingUtil.getDefaultComponent() as the component. The data binding framework creates the
 * concrete subclass for the layout and passes the views into the protected constructor, which
 * stores each one in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.downloads.newArch.DownloadsItemActionViewKt;

import es.belbefen.yomvi.R;

/**
 * ViewDataBinding abstracto para el layout 'downloads_list_item'.
 *
 * <p>Incluye:
 * <ul>
 *   <li>Dos LinearLayout</li>
 *   <li>Dos AppCompatImageView</li>
 *   <li>TextViews de la descarga</li>
 *   <li>Progreso (`ProgressBar`)</li>
 *   <li>Vista de acciones ('DownloadsItemActionViewKt')</li>
 * </ul>
 */

public abstract class DownloadsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bookmark;

  @NonNull
  public final DownloadsItemActionViewKt buttonAction;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatImageView iconLifespan;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final LinearLayout showSerie;

  @NonNull
  public final AppCompatTextView sizeText;

  /**
   * The parameter order fixes which view lands in which field. Several parameters share a type, so
   * a swapped argument from a subclass would compile without error.
   */
  protected DownloadsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bookmark, DownloadsItemActionViewKt buttonAction,
      LinearLayout delete, AppCompatTextView subtitleText, AppCompatTextView duration,
      AppCompatImageView iconLifespan, AppCompatImageView statusIcon, LinearLayout showSerie,
      AppCompatTextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmark = bookmark;
    this.buttonAction = buttonAction;
    this.delete = delete;
    this.subtitleText = subtitleText;
    this.duration = duration;
    this.iconLifespan = iconLifespan;
    this.statusIcon = statusIcon;
    this.showSerie = showSerie;
    this.sizeText = sizeText;
  }

  /**
   * Delegates with the default component, the value last stored through
   * DataBindingUtil.setDefaultComponent, or null if none was set.
   */
  @NonNull
  public static DownloadsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DownloadsListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflar el binding directamente desde un 'LayoutInflater'.
   *
   * @param inflater Inflador de vistas
   * @param root Contenedor raíz
   * @param attachToRoot Si se debe adjuntar al root
   * @param component Componente usado para binding
   */
  @Deprecated
  @NonNull
  public static DownloadsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. inflateInternal is generic,
    // so its result is cast to DownloadsListItemBinding at this return and would throw
    // ClassCastException if the layout produced another binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.downloads_list_item, root, attachToRoot, component);
  }
}
