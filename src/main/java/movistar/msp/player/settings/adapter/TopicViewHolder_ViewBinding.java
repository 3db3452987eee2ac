package movistar.msp.player.settings.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import es.belbefen.yomvi.R;

/**
 * ButterKnife.bind(this, rootView) in TopicViewHolder's constructor builds this binding; it fills
 * the text, checkbox and separator fields that bind() uses.
 */
public class TopicViewHolder_ViewBinding implements Unbinder {
  private TopicViewHolder target;

  public TopicViewHolder_ViewBinding(TopicViewHolder target, View source) {
    this.target = target;

    target.textViewTopic = b_2.c(source, R.id.textview_topic, "field 'textViewTopic'", TextView.class);
    target.checkBoxTopic = b_2.c(source, R.id.checkbox_topic, "field 'checkBoxTopic'", CheckBox.class);
    target.separatorTopic = b_2.a(source, R.id.separator_topic, "field 'separatorTopic'");
  }

  @Override
  public void unbind() {
    TopicViewHolder target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTopic = null;
    target.checkBoxTopic = null;
    target.separatorTopic = null;
  }
}
