/*
 * Binds AuraFragment's view fields from its inflated layout and sends taps on eight views to the
 * fragment's onclick methods. Views that are only displayed are assigned directly. Each clickable
 * view is looked up once with findRequiredView, kept in a field of this binding and given a
 * debouncing click listener. unbind undoes all of this: it clears the target first, so a second
 * call throws.
 */
package movistar.msp.player.aura;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import es.belbefen.yomvi.R;

/**
 * Implements Unbinder directly, with no base binding, so unbind has no super call to make.
 */
public class AuraFragment_ViewBinding implements Unbinder {
  /**
   * This field is set from construction until unbind; null means the bindings were already
   * cleared.
   */
  private AuraFragment target;

  /**
   * These view fields exist only so unbind can remove the click listeners; the fragment's own
   * fields are nulled separately.
   */
  private View viewTvButtonAcceptTerms;

  private View viewTvLinkAcceptTerms;

  private View viewIbArrowDownAura;

  private View viewBtQuestion;

  private View viewLtMicOfAura;

  private View viewBtKeyboard;

  private View viewIvArrowDownAuraKeyboard;

  private View viewBtEnviar;

  /**
   * The target is final because every anonymous listener below captures it and calls the fragment
   * directly.
   */
  public AuraFragment_ViewBinding(final AuraFragment target, View source) {
    this.target = target;

    target.ll_terms_and_conditions = Utils.c(source, R.id.ll_terms_and_conditions, "field 'll_terms_and_conditions'", LinearLayout.class);
    View view;
    // The description names both the field and the handler, so a missing id reports everything
    // that depended on that view.
    view = Utils.findRequiredView(source, R.id.tv_button_accept_terms, "field 'tv_button_accept_terms' and method 'onclick_tv_button_accept_terms'");
    // Utils.a gets the view already found, not source, so the fragment field and the listener come
    // from a single lookup.
    target.tv_button_accept_terms = Utils.a(view, R.id.tv_button_accept_terms, "field 'tv_button_accept_terms'", TextView.class);
    viewTvButtonAcceptTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_tv_button_accept_terms();
      }
    });
    target.tv_terms_and_conditions = Utils.c(source, R.id.tv_terms_and_conditions, "field 'tv_terms_and_conditions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_link_accept_terms, "field 'tv_link_accept_terms' and method 'onclick_tv_link_accept_terms'");
    target.tv_link_accept_terms = Utils.a(view, R.id.tv_link_accept_terms, "field 'tv_link_accept_terms'", TextView.class);
    viewTvLinkAcceptTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_tv_link_accept_terms();
      }
    });
    target.ll_background_aura = Utils.c(source, R.id.ll_background_aura, "field 'll_background_aura'", LinearLayout.class);
    target.rl_content_response_aura = Utils.c(source, R.id.rl_content_response_aura, "field 'rl_content_response_aura'", RelativeLayout.class);
    // The handler name says iv while the field says ib; the listener calls
    // onclick_iv_arrow_down_aura exactly as named.
    view = Utils.findRequiredView(source, R.id.ib_arrow_down_aura, "field 'ib_arrow_down_aura' and method 'onclick_iv_arrow_down_aura'");
    target.ib_arrow_down_aura = Utils.a(view, R.id.ib_arrow_down_aura, "field 'ib_arrow_down_aura'", ImageButton.class);
    viewIbArrowDownAura = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_iv_arrow_down_aura();
      }
    });
    // v_line_separator is a plain View, so it needs no target class argument.
    target.v_line_separator = Utils.findRequiredView(source, R.id.v_line_separator, "field 'v_line_separator'");
    target.tv_text_aura = Utils.c(source, R.id.tv_text_aura, "field 'tv_text_aura'", TextView.class);
    target.tv_text_aura_recognizer = Utils.c(source, R.id.tv_text_aura_recognizer, "field 'tv_text_aura_recognizer'", TextView.class);
    target.recycler_sugestions_aura = Utils.c(source, R.id.recycler_sugestions_aura, "field 'recycler_sugestions_aura'", RecyclerView.class);
    target.ll_buttons_aura = Utils.c(source, R.id.ll_buttons_aura, "field 'll_buttons_aura'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_question, "field 'bt_question' and method 'onclick_bt_question'");
    target.bt_question = Utils.a(view, R.id.bt_question, "field 'bt_question'", Button.class);
    viewBtQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_bt_question();
      }
    });
    // The Lottie animation view is wired for clicks like the buttons, so tapping the microphone
    // animation calls onclick_lt_mic_of_aura.
    view = Utils.findRequiredView(source, R.id.lt_mic_of_aura, "field 'lt_mic_of_aura' and method 'onclick_lt_mic_of_aura'");
    target.lt_mic_of_aura = Utils.a(view, R.id.lt_mic_of_aura, "field 'lt_mic_of_aura'", LottieAnimationView.class);
    viewLtMicOfAura = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_lt_mic_of_aura();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_keyboard, "field 'bt_keyboard' and method 'onclick_bt_keyboard'");
    target.bt_keyboard = Utils.a(view, R.id.bt_keyboard, "field 'bt_keyboard'", Button.class);
    viewBtKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_bt_keyboard();
      }
    });
    target.ll_editext_aura = Utils.c(source, R.id.ll_editext_aura, "field 'll_editext_aura'", LinearLayout.class);
    // This second arrow belongs to the keyboard input row and has its own handler, separate from
    // ib_arrow_down_aura.
    view = Utils.findRequiredView(source, R.id.iv_arrow_down_aura_keyboard, "field 'iv_arrow_down_aura_keyboard' and method 'onclick_iv_arrow_down_aura_keyboard'");
    target.iv_arrow_down_aura_keyboard = Utils.a(view, R.id.iv_arrow_down_aura_keyboard, "field 'iv_arrow_down_aura_keyboard'", ImageView.class);
    viewIvArrowDownAuraKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_iv_arrow_down_aura_keyboard();
      }
    });
    target.tv_keyboard_aura = Utils.c(source, R.id.tv_keyboard_aura, "field 'tv_keyboard_aura'", TextView.class);
    target.ed_aura = Utils.c(source, R.id.ed_aura, "field 'ed_aura'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_enviar, "field 'bt_enviar' and method 'onclick_bt_enviar'");
    target.bt_enviar = Utils.a(view, R.id.bt_enviar, "field 'bt_enviar'", Button.class);
    viewBtEnviar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_bt_enviar();
      }
    });
    target.iv_blur = Utils.c(source, R.id.iv_blur, "field 'iv_blur'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuraFragment target = this.target;
    // The null check makes a repeated unbind fail loudly instead of dereferencing views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 21 fragment fields are nulled, so the fragment stops referring to the views of a layout
    // that is going away.
    target.ll_terms_and_conditions = null;
    target.tv_button_accept_terms = null;
    target.tv_terms_and_conditions = null;
    target.tv_link_accept_terms = null;
    target.ll_background_aura = null;
    target.rl_content_response_aura = null;
    target.ib_arrow_down_aura = null;
    target.v_line_separator = null;
    target.tv_text_aura = null;
    target.tv_text_aura_recognizer = null;
    target.recycler_sugestions_aura = null;
    target.ll_buttons_aura = null;
    target.bt_question = null;
    target.lt_mic_of_aura = null;
    target.bt_keyboard = null;
    target.ll_editext_aura = null;
    target.iv_arrow_down_aura_keyboard = null;
    target.tv_keyboard_aura = null;
    target.ed_aura = null;
    target.bt_enviar = null;
    target.iv_blur = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // listeners, and through them the fragment.
    viewTvButtonAcceptTerms.setOnClickListener(null);
    viewTvButtonAcceptTerms = null;
    viewTvLinkAcceptTerms.setOnClickListener(null);
    viewTvLinkAcceptTerms = null;
    viewIbArrowDownAura.setOnClickListener(null);
    viewIbArrowDownAura = null;
    viewBtQuestion.setOnClickListener(null);
    viewBtQuestion = null;
    viewLtMicOfAura.setOnClickListener(null);
    viewLtMicOfAura = null;
    viewBtKeyboard.setOnClickListener(null);
    viewBtKeyboard = null;
    viewIvArrowDownAuraKeyboard.setOnClickListener(null);
    viewIvArrowDownAuraKeyboard = null;
    viewBtEnviar.setOnClickListener(null);
    viewBtEnviar = null;
  }
}
