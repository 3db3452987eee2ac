/*
 * Binds SettingsFragmentActivity's back view and title text view by id. On unbind it clears them
 * before delegating to the base binding, and a second unbind throws IllegalStateException.
 */
package movistar.msp.player.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

import movistar.msp.player.BaseActivity_ViewBinding;

public class SettingsFragmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingsFragmentActivity target;

  public SettingsFragmentActivity_ViewBinding(SettingsFragmentActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredView throws if the id is missing from source, so the layout must contain both
    // views.
    target.back = Utils.findRequiredView(source, R.id.settings_button_back, "field 'back'");
    target.title = Utils.findRequiredViewAsType(source, R.id.label_title_detail, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsFragmentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.title = null;

    super.unbind();
  }
}
