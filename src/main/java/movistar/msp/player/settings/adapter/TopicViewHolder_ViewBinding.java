/*
 * Looks up TopicViewHolder's text, checkbox and separator views by id from the row view and
 * assigns them to its fields. unbind clears them, and a second call throws.
 */
package movistar.msp.player.settings.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

public class TopicViewHolder_ViewBinding implements Unbinder {
  private TopicViewHolder target;

  public TopicViewHolder_ViewBinding(TopicViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so a row layout must
    // provide all three views.
    target.textViewTopic = Utils.findRequiredViewAsType(source, R.id.textview_topic, "field 'textViewTopic'", TextView.class);
    target.checkBoxTopic = Utils.findRequiredViewAsType(source, R.id.checkbox_topic, "field 'checkBoxTopic'", CheckBox.class);
    target.separatorTopic = Utils.findRequiredView(source, R.id.separator_topic, "field 'separatorTopic'");
  }

  @Override
  public void unbind() {
    TopicViewHolder target = this.target;
    // target is set to null before the fields are cleared, so any later unbind is detected as a
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTopic = null;
    target.checkBoxTopic = null;
    target.separatorTopic = null;
  }
}
