/*
 * Runs an assistant panel that sits over a web view. It captures and blurs that web view as a
 * backdrop, takes a spoken query through the shared recognizer or a typed one through an edit
 * strip, and sends it through the injected `auraManager`. It then renders the reply text,
 * suggestion buttons or consent terms that come back. Manager results arrive through the callback
 * methods, which map result codes either to `handleResponse` or to `showError` on the UI thread. A
 * few fields carry state across calls: `speakResponse` decides whether the next reply is read
 * aloud, `isFirstRequest` picks the full-height or mini layout, and `auraResponse` keeps the last
 * good reply. Panel state is read from the background layout itself (visibility and height), not
 * kept in a flag. `setAuraManager` must be called before `c` runs, and `c` before `a0`, because
 * those methods dereference the manager and the helper.
 */
package movistar.msp.player.aura;

import a.b.g.a.j;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import movistar.msp.player.MainActivity;
import movistar.msp.player.analytics.PlayerController;
import movistar.msp.player.analytics.PlayerEvent;
import movistar.msp.player.aura.adapters.SugestionsAdapter;
import movistar.msp.player.aura.data.model.ConsentResult;
import movistar.msp.player.aura.data.model.response.AuraResult;
import movistar.msp.player.aura.data.model.response.Suggestion;
import movistar.msp.player.aura.data.network.PixelRequestTask;
import movistar.msp.player.aura.speech.LocutionListener;
import movistar.msp.player.aura.speech.RecognizerManager;
import movistar.msp.player.aura.speech.SpeechSynthesizer;
import movistar.msp.player.aura.utils.ButtonStyle;
import movistar.msp.player.aura.utils.SubscriptionItem;
import movistar.msp.player.config.EndPoint;
import movistar.msp.player.utils.ActivityUtils;
import movistar.msp.player.utils.BlurUtils;
import movistar.msp.player.utils.ConfigManager;
import movistar.msp.player.utils.KeyboardUtils;
import movistar.msp.player.utils.Logger2;
import movistar.msp.player.utils.LoggerProvider;
import movistar.msp.player.msp.IMSPAuraManager;
import movistar.msp.player.msp.MSPInfoManager;
import movistar.msp.player.msp.MSPWebTarget;

import org.json.JSONObject;

/**
 * Serves as the manager's result and consent callback, as an `Observer` of `MSPInfoManager` for a
 * single setInfo exchange, and as the helper's hide callback; `getInstance` hands out one shared
 * object.
 */
public class AuraFragment extends j implements IMSPAuraManager.AURAManagerCallback, Observer, AuraHelper.HelperCallback {
    public static final String LOG_TAG = "TvApp " + AuraFragment.class.getSimpleName();

    /**
     * Receives `onHidden` from `notifyHidden`, which calls it with no null check, so `setListener`
     * must have run before any hide path fires.
     */
    private HideListener listener;
    /**
     * Injected through `setAuraManager`. Every query, help request, consent acceptance and
     * recommendation fetch goes through it.
     */
    private IMSPAuraManager auraManager;
    /**
     * Rebuilt by every `updateSuggestions` call and null until the first one runs, which is why
     * several callers check it before reading the suggestion count.
     */
    private SugestionsAdapter suggestionsAdapter;
    private RecognitionListener recognitionListener;
    private SugestionsAdapter.OnItemClickListener suggestionListener;
    /**
     * Lazily filled by `getInstance`; nothing in this class clears it.
     */
    static AuraFragment instance = null;
    private Unbinder unbinder;
    private AuraHelper auraHelper;
    /**
     * Last reply reported with `AURA_COMMUNICATION_OK`. It is replayed when the recognizer reports
     * no match, and may still be null then, in which case the show methods fall back to the
     * generic error text.
     */
    private AuraResult auraResponse;
    /**
     * Text of the last query (spoken, typed or a tapped suggestion); button replies echo it above
     * the answer.
     */
    private String lastUserText;
    /**
     * Consent payload saved by the consents handler. Both terms buttons read it, so they only work
     * after a needs-consent result has arrived.
     */
    private ConsentResult pendingConsents;
    /**
     * One-shot flag set by the keyboard button. It makes the keyboard-visibility listener show the
     * edit strip only for a keyboard this class asked for, and the listener clears it after use.
     */
    private boolean keyboardRequested = false;
    /**
     * Set true by `notifyHidden`; nothing in this class sets it back to false.
     */
    public static boolean isClosing = false;
    /**
     * One-shot flag for reading the next reply aloud. A mic tap or a web touch that closes the
     * keyboard sets it; `handleResponse` consumes it; errors, help, back and close paths clear it.
     */
    private boolean speakResponse = false;
    /**
     * True until the first `showAura`. It selects the expanded layout and the "init" pixel segment
     * on that first call, and the mini layout and "post_init" afterwards.
     */
    private boolean isFirstRequest = true;
    /**
     * Debounce gate for web view touches, reopened by a 500 ms timer in `setupWebTouch`.
     */
    private boolean touchEnabled = true;
    /**
     * Static flag that gates error analytics. `showThinking` and the first `showAura` set it;
     * `hideAuraContent` clears it.
     */
    public static boolean isListening = false;
    /**
     * Ensures the screen-view tracking in `showAura` fires only once per instance.
     */
    private boolean introShown = false;

    /**
     * Can be called from any thread because all view work is posted through `runOnUiThread`. A
     * null message falls back to the generic error string; the error `code` is only used for
     * analytics.
     */
    private void showError(final String message, final String code) {
        k().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_text_aura.setVisibility(View.VISIBLE);
                if (message == null) {
                    tv_text_aura.setText(R.string.error_generico);
                } else {
                    tv_text_aura.setText(message);
                }
                tv_text_aura.setMaxLines(3);
                tv_text_aura_recognizer.setText("");
                auraHelper.animateVisibility(v_line_separator, true, 200);
                auraHelper.playAnimation(lt_mic_of_aura, "aura2mic.json", false);
                // Dims the mic to 40% to mark the error state; `showAura` restores full alpha on
                // the next open.
                lt_mic_of_aura.setAlpha(0.4f);
                auraHelper.showButtons(lt_mic_of_aura, bt_question, bt_keyboard);
                // Error analytics are sent only while tracking is enabled and a query is in
                // progress (`isListening`).
                if (PlayerController.getInstance().isEnabled() && isListening) {
                    PlayerController.getInstance().sendEventWithParam(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_ERROR), "cod_error", code);
                }
            }
        });
    }

    /**
     * Chooses the orientation and adapter style from the first suggestion alone. For example, a
     * first item of type "button" with `isMiniAura` true gives a horizontal list with
     * `MINIAURA_LEFT_BUTTON`. A non-mini "text" item gives a vertical list with
     * `FULLSCREEN_CENTER_TEXT`. Any other type gives an empty adapter, so no suggestions appear. A
     * fresh adapter and layout manager are created on every call, each wired to
     * `suggestionListener`.
     */
    private void updateSuggestions(List<Suggestion> list) {
        Logger2.debug(LOG_TAG, "+");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(k());
        // Tested first so the `get(0)` reads below never run on an empty list.
        if (list.isEmpty()) {
            suggestionsAdapter = new SugestionsAdapter(k(), new ArrayList<Suggestion>(), ButtonStyle.MINIAURA_LEFT_BUTTON, suggestionListener);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            if (list.get(0).isMiniAura()) {
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            } else {
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            }
            if (list.get(0).getType().equals("button")) {
                if (list.get(0).isMiniAura()) {
                    suggestionsAdapter = new SugestionsAdapter(k(), list, ButtonStyle.MINIAURA_LEFT_BUTTON, suggestionListener);
                } else {
                    suggestionsAdapter = new SugestionsAdapter(k(), list, ButtonStyle.FULLSCREEN_CENTER_BUTTON, suggestionListener);
                }
            } else if (list.get(0).getType().equals("text")) {
                suggestionsAdapter = new SugestionsAdapter(k(), list, ButtonStyle.FULLSCREEN_CENTER_TEXT, suggestionListener);
            } else {
                suggestionsAdapter = new SugestionsAdapter(k(), new ArrayList<Suggestion>(), ButtonStyle.MINIAURA_LEFT_BUTTON, suggestionListener);
            }
        }
        recycler_sugestions_aura.setLayoutManager(linearLayoutManager);
        recycler_sugestions_aura.setAdapter(suggestionsAdapter);
    }

    /**
     * Swaps the reply area for the terms block and hides the action buttons. The loop only logs
     * the "agree" href; acceptance happens later in `onclick_tv_button_accept_terms` through
     * `pendingConsents`.
     */
    private void showTerms(ConsentResult auraResult) {
        Logger2.debug(LOG_TAG, "+");
        ll_terms_and_conditions.setVisibility(View.VISIBLE);
        rl_content_response_aura.setVisibility(View.GONE);
        auraHelper.hideView(ll_buttons_aura);
        tv_terms_and_conditions.setText(auraResult.getTitle());
        for (int i = 0; i < auraResult.getItems().size(); i++) {
            if (auraResult.getItems().get(i).getType().equalsIgnoreCase("agree")) {
                Logger2.info(LOG_TAG, " href ACEPTAR : " + auraResult.getItems().get(i).getHref());
            }
        }
        PlayerController.getInstance().sendEvent(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_TERMS_SHOWN));
    }

    /**
     * Entry point for a successful reply, called on the UI thread. Button replies need the
     * full-height panel, so it is expanded first; text replies re-show the background through the
     * helper when it is currently expanded. After rendering, the reply may be spoken, and it is
     * always forwarded back through `sendAURAData`.
     */
    private void handleResponse(AuraResult auraResult) {
        // A reply that arrives after the panel was closed is dropped entirely, including the
        // `sendAURAData` forward.
        if (!isBackgroundVisible()) {
            return;
        }
        // Mic and side buttons, separator and recognizer text are hidden before the new layout is
        // drawn; the show methods bring back what they need.
        auraHelper.hideButtons(lt_mic_of_aura, bt_question, bt_keyboard);
        auraHelper.animateVisibility(v_line_separator, false, 0);
        auraHelper.animateVisibility(tv_text_aura_recognizer, false, 0);
        if (auraResult.isButtonResponse()) {
            if (!isBackgroundExpanded()) {
                expandBackground();
            }
            showButtonResponse(auraResult);
        } else {
            if (isBackgroundExpanded()) {
                auraHelper.animateVisibility(tv_text_aura, false, 0);
                auraHelper.showViewAnimated(ll_background_aura);
            }
            showTextResponse(auraResult);
        }
        // The flag is cleared whether or not there is speech to play, so at most one reply is
        // spoken per mic tap or keyboard close.
        if (speakResponse) {
            if (auraResult != null && auraResult.getResponse() != null) {
                speakResponse = false;
                SubscriptionItem.speak(k(), auraResult.getResponse().getSpeech(), new LocutionListener() {
                    @Override
                    public void onEnd() {
                        Logger2.info(LOG_TAG, "Ha acabado la locucion");
                        // When playback ends, the web layer is told through an "AURALocutionEnded"
                        // event sent to "auraManager".
                        MSPWebTarget.getInstance().callEvent("AURALocutionEnded", "auraManager", null, LoggerProvider.getParams());
                    }
                });
            } else {
                speakResponse = false;
            }
        }
        auraManager.sendAURAData(auraResult);
    }

    /**
     * Allocates a new ARGB_8888 bitmap at the view's current size, 4 bytes per pixel; a 1920x1080
     * web view needs about 8.3 MB per capture. The four backdrop paths (`showButtonResponse`,
     * `showTextResponse`, `expandBackground`, `showThinking`) each take a fresh capture.
     */
    public static Bitmap captureView(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Re-applies the view's own current bounds before drawing it into the bitmap canvas.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(c);
        return b;
    }

    /**
     * Lays out a reply for the full-height panel. The backdrop is blurred with flag false, while
     * the text and mini paths pass true.
     */
    private void showButtonResponse(AuraResult auraResult) {
        Logger2.debug(LOG_TAG, "+");
        Bitmap bm = captureView(webView);
        blurBackground(bm, false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_content_response_aura.getLayoutParams();
        // A value of 0 removes the `CENTER_IN_PARENT` rule, so the content falls back to its other
        // layout rules; `showTextResponse` sets the rule again.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        rl_content_response_aura.setLayoutParams(layoutParams);
        // When the first suggestion is a button, the user's query is echoed on top and the reply
        // is shown below the separator at 20sp with up to 10 lines. Otherwise only the top text
        // view is used. `closeAura` later restores 3 lines and 17sp.
        if (auraResult != null && auraResult.getResponse() != null && auraResult.getResponse().getSuggestions() != null && auraResult.getResponse().getSuggestions().size() > 0 && auraResult.getResponse().getSuggestions().get(0).getType().equals("button")) {
            auraHelper.fadeIn(tv_text_aura, 700);
            tv_text_aura.setText(lastUserText);
            tv_text_aura.setMaxLines(10);
            tv_text_aura_recognizer.setMaxLines(10);
            tv_text_aura_recognizer.setTextSize(20);
            auraHelper.showSeparator(v_line_separator);
            auraHelper.fadeIn(tv_text_aura_recognizer, 700);
            tv_text_aura_recognizer.setText(auraResult.getResponse().getText());
        } else {
            auraHelper.fadeIn(tv_text_aura, 700);
            tv_text_aura.setMaxLines(10);
            if (auraResult != null && auraResult.getResponse() != null) {
                tv_text_aura.setText(auraResult.getResponse().getText());
            } else {
                // A null result or response shows the generic error string instead of reply text.
                tv_text_aura.setText(e(R.string.error_generico));
            }
        }
        auraHelper.playAnimation(lt_mic_of_aura, "aura2mic.json", false);
        List<Suggestion> list;
        if (auraResult != null && auraResult.getResponse() != null && auraResult.getResponse().getSuggestions() != null) {
            list = auraResult.getResponse().getSuggestions();
        } else {
            list = new ArrayList<>();
        }
        updateSuggestions(list);
        // `updateSuggestions` must run first because the count comes from the adapter it just
        // built.
        auraHelper.animateSuggestions(auraResult, recycler_sugestions_aura, suggestionsAdapter.getSuggestionCount());
    }

    /**
     * Clears the view first so an empty hypothesis leaves it blank rather than stale. A non-empty
     * one has its first character upper-cased, for example "pon la uno" becomes "Pon la uno".
     */
    private void showPartialText(String partialRecognition) {
        tv_text_aura_recognizer.setVisibility(View.VISIBLE);
        tv_text_aura_recognizer.setText("");
        if (partialRecognition.length() > 0) {
            partialRecognition = partialRecognition.substring(0, 1).toUpperCase() + partialRecognition.substring(1, partialRecognition.length());
            tv_text_aura_recognizer.setText(partialRecognition);
        }
    }

    /**
     * Lays out a reply for the mini panel with the content centred and the blur flag true. Besides
     * `handleResponse`, it is also used by `AURAManagerUpdateInterfaz` and by the no-match replay,
     * so it must cope with a null result: it then shows the generic error and no suggestions.
     */
    private void showTextResponse(final AuraResult auraResult) {
        Logger2.debug(LOG_TAG, "+");
        Bitmap bm = captureView(webView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_content_response_aura.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rl_content_response_aura.setLayoutParams(layoutParams);
        blurBackground(bm, true);
        auraHelper.playAnimation(lt_mic_of_aura, "aura2mic.json", false);
        List<Suggestion> list;
        if (auraResult != null && auraResult.getResponse() != null) {
            tv_text_aura.setText(auraResult.getResponse().getText());
            list = auraResult.getResponse().getSuggestions();
            // A response without suggestions is treated as an empty list so `updateSuggestions`
            // gets a non-null argument.
            if (list == null) {
                list = new ArrayList<>();
            }
        } else {
            tv_text_aura.setText(e(R.string.error_generico));
            list = new ArrayList<>();
        }
        updateSuggestions(list);
        auraHelper.fadeIn(tv_text_aura, 400);
        auraHelper.showViewAnimated(recycler_sugestions_aura);
    }

    /**
     * Hides the panel and its controls, ends the query state (`isListening` false) and sends the
     * close analytics event when tracking is on. It leaves the separator and text sizes as they
     * are; `closeAura` resets those as well. Suggestions become INVISIBLE rather than GONE, so the
     * list keeps its layout space.
     */
    private void hideAuraContent(boolean isAnimated) {
        Logger2.debug(LOG_TAG, "+");
        isListening = false;
        auraHelper.playAnimation(lt_mic_of_aura, "aura2mic.json", false);
        if (isAnimated) {
            auraHelper.hideViewAnimated(ll_background_aura);
        } else {
            ll_background_aura.setVisibility(View.GONE);
        }
        auraHelper.hideView(ll_buttons_aura);
        ib_arrow_down_aura.setVisibility(View.GONE);
        tv_text_aura.setVisibility((View.GONE));
        tv_text_aura_recognizer.setVisibility(View.GONE);
        recycler_sugestions_aura.setVisibility((View.INVISIBLE));
        auraHelper.hideButtons(lt_mic_of_aura, bt_question, bt_keyboard);
        if (PlayerController.getInstance().isEnabled()) {
            PlayerController.getInstance().sendEvent(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_CLOSE));
        }
    }

    /**
     * Undoes the 10-line, 20sp settings that `showButtonResponse` applies, then hides the content
     * and the separator.
     */
    private void closeAura(boolean isAnimated) {
        Logger2.debug(LOG_TAG, "+");
        tv_text_aura.setMaxLines(3);
        tv_text_aura_recognizer.setMaxLines(3);
        tv_text_aura_recognizer.setTextSize(17);
        hideAuraContent(isAnimated);
        v_line_separator.setVisibility(View.GONE);
    }

    /**
     * Builds every listener this class relies on: `recognitionListener` for `startRecognition`,
     * `suggestionListener` for each new adapter, and the back-press and keyboard callbacks. It
     * runs from `a0` and uses `auraHelper`, so `c` must already have assigned the helper.
     */
    private void setupListeners() {
        Logger2.debug(LOG_TAG, "+");
        // Both handlers consume every touch on the panel and the edit strip, so taps there do not
        // fall through to views behind them.
        ll_background_aura.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ll_editext_aura.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Keeps the send button disabled at half alpha while the field is empty, and mirrors the
        // typed text into `tv_keyboard_aura`. `lastText` carries the text from `onTextChanged` to
        // `afterTextChanged`.
        ed_aura.addTextChangedListener(new TextWatcher() {
            String lastText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Logger2.debug(LOG_TAG, "+");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Logger2.debug(LOG_TAG, "+");
                if (charSequence.length() == 0) {
                    bt_enviar.setAlpha(0.5f);
                    bt_enviar.setEnabled(false);
                } else {
                    bt_enviar.setAlpha(1.0f);
                    bt_enviar.setEnabled(true);
                }
                lastText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger2.debug(LOG_TAG, "+");
                tv_keyboard_aura.setText(lastText);
            }
        });

        // Enter on key-down triggers the send button through `performClick`, so it follows the
        // same path as a tap. Returning true keeps the key from reaching the field.
        ed_aura.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logger2.debug(LOG_TAG, "+");
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    bt_enviar.performClick();
                    return true;
                }
                return false;
            }
        });
        // When the keyboard appears, the edit strip is shown only if `keyboardRequested` was set.
        // When it hides for any reason, the strip is hidden and the typed text is discarded.
        KeyboardUtils.addListener(k(), new KeyboardUtils.KeyboardListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                Logger2.verbose(LOG_TAG, "keyboard visible: " + visible);
                if (visible) {
                    if (keyboardRequested) {
                        auraHelper.showViewAnimated(ll_editext_aura);
                        ed_aura.requestFocus();
                        keyboardRequested = false;
                    }
                } else {
                    auraHelper.hideView(ll_editext_aura);
                    ed_aura.setText("");
                }
            }
        });
        // A single listener object is reused for every recognition. Its `audioManager` and
        // `focusListener` fields hold the focus request made in `onReadyForSpeech` so that
        // `onError` and `onResults` can release it.
        recognitionListener = new RecognitionListener() {
            AudioManager audioManager;
            AudioManager.OnAudioFocusChangeListener focusListener;

            @Override
            public void onReadyForSpeech(Bundle params) {
                // The version check only adds a log line; behaviour is the same on every SDK.
                if (Build.VERSION.SDK_INT >= 16) {
                    Logger2.verbose(LOG_TAG, "onReadyForSpeech JellyBean");

                }
                Logger2.verbose(LOG_TAG, "onReadyForSpeech");
                auraHelper.playAnimation(lt_mic_of_aura, "listening.json", true);
                // Suggestions stay on screen while listening only in the expanded panel; in the
                // mini panel they are hidden.
                if (suggestionsAdapter != null && isBackgroundExpanded()) {
                    auraHelper.fadeIn(recycler_sugestions_aura, suggestionsAdapter.getSuggestionCount());
                } else {
                    auraHelper.hideView(recycler_sugestions_aura);
                }
                tv_text_aura_recognizer.setVisibility(View.INVISIBLE);
                tv_text_aura.setText(R.string.habla_ahora);
                auraHelper.animateTextVisibility(tv_text_aura, false, 700);
                auraHelper.showSeparator(v_line_separator);
                audioManager = (AudioManager) k().getSystemService(Context.AUDIO_SERVICE);
                focusListener = new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        Logger2.info(LOG_TAG, "onAudioFocusChange" + focusChange);
                    }
                };
                // Requests full audio focus on the music stream so other playback is asked to
                // yield during listening.
                audioManager.requestAudioFocus(focusListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

            }

            @Override
            public void onBeginningOfSpeech() {
                Logger2.info(LOG_TAG, "onBeginingOfSpeech");
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
                Logger2.info(LOG_TAG, "onBufferReceived");
            }

            @Override
            public void onEndOfSpeech() {
                Logger2.info(LOG_TAG, "onEndOfSpeech");
                // Switches to the thinking animation once speech stops, before any result arrives.
                auraHelper.playAnimation(lt_mic_of_aura, "thinking.json", true);
            }

            // Maps recognizer error codes to analytics strings. Network, network-timeout, server
            // and speech-timeout errors go through `showError`, which also sends the analytics.
            // Audio, client and busy errors only send analytics. A permission error shows the
            // microphone-denied text. No match replays the last reply. Every path then clears
            // `speakResponse`, releases audio focus, hides the separator and resets the mic
            // animation.
            @Override
            public void onError(int error) {
                Logger2.debug(LOG_TAG, "+");
                Logger2.debug(LOG_TAG, "error: " + error);
                String strError = "";
                switch (error) {
                    case SpeechRecognizer.ERROR_AUDIO:
                        strError = "AURA_ERROR_SPEECH_AUDIO";
                        if (PlayerController.getInstance().isEnabled() && isListening) {
                            PlayerController.getInstance().sendEventWithParam(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_ERROR), "cod_error", strError);
                        }
                        break;
                    case SpeechRecognizer.ERROR_CLIENT:
                        strError = "AURA_ERROR_SPEECH_CLIENT";
                        if (PlayerController.getInstance().isEnabled() && isListening) {
                            PlayerController.getInstance().sendEventWithParam(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_ERROR), "cod_error", strError);
                        }
                        break;
                    case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                        strError = "AURA_ERROR_SPEECH_INSUFICIENT_PERMISSIONS";
                        if (PlayerController.getInstance().isEnabled() && isListening) {
                            PlayerController.getInstance().sendEventWithParam(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_ERROR), "cod_error", strError);
                        }
                        tv_text_aura.setText(R.string.permission_micro_denied);
                        if (suggestionsAdapter != null && isBackgroundExpanded()) {
                            auraHelper.fadeIn(recycler_sugestions_aura, suggestionsAdapter.getSuggestionCount());
                        } else {
                            auraHelper.hideView(recycler_sugestions_aura);
                        }

                        break;
                    case SpeechRecognizer.ERROR_NETWORK:
                        strError = "AURA_ERROR_SPEECH_NETWORK";
                        showError(d(R.string.error_speech), strError);
                        break;
                    case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                        strError = "AURA_ERROR_SPEECH_NETWORK_TIMEOUT";
                        showError(d(R.string.error_speech), strError);
                        break;
                    case SpeechRecognizer.ERROR_NO_MATCH:
                        strError = "AURA_ERROR_SPEECH_NO_MATCH";
                        // `auraResponse` may be null here; both show methods then display the
                        // generic error text.
                        tv_text_aura_recognizer.setVisibility(View.GONE);
                        // Show the last response again
                        if (isBackgroundExpanded()) {
                            showButtonResponse(auraResponse);
                        } else {
                            showTextResponse(auraResponse);
                        }
                        if (PlayerController.getInstance().isEnabled() && isListening) {
                            PlayerController.getInstance().sendEventWithParam(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_ERROR), "cod_error", strError);
                        }
                        break;
                    case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                        strError = "AURA_ERROR_SPEECH_RECOGNIZER_BUSY";
                        if (PlayerController.getInstance().isEnabled() && isListening) {
                            PlayerController.getInstance().sendEventWithParam(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_ERROR), "cod_error", strError);
                        }
                        break;
                    case SpeechRecognizer.ERROR_SERVER:
                        strError = "AURA_ERROR_SPEECH_SERVER";
                        showError(d(R.string.error_speech), strError);
                        break;
                    case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                        strError = "AURA_ERROR_SPEECH_TIMEOUT";
                        showError(d(R.string.error_speech), strError);
                        break;
                    // Unknown codes get an empty string and no message, only the common cleanup
                    // below.
                    default:
                        strError = "";
                }
                Logger2.warn(LOG_TAG, "RecognitionListener error = " + strError);
                speakResponse = false;
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(focusListener);
                }
                auraHelper.animateVisibility(v_line_separator, false, 0);
                auraHelper.hideButtons(lt_mic_of_aura, bt_question, bt_keyboard);
                auraHelper.playAnimation(lt_mic_of_aura, "aura2mic.json", false);

            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                Logger2.info(LOG_TAG, "onEvent ");
            }

            // Shows only the top hypothesis of each partial result bundle.
            @Override
            public void onPartialResults(Bundle partialResults) {
                ArrayList<String> result;
                result = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (result != null) {
                    Logger2.info(LOG_TAG, "onPartialResults :" + result.get(0));
                    showPartialText(result.get(0));
                }
            }


            // Sends the top hypothesis only while the panel is visible; the false flag marks it as
            // spoken, whereas the send button passes true for typed text. The text stored in
            // `lastUserText` is capitalised the same way as in `showPartialText`.
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> result;
                result = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (result != null && isBackgroundVisible()) {
                    Logger2.info(LOG_TAG, "onResults Result: " + result.get(0));
                    showPartialText(result.get(0));
                    auraHelper.playAnimation(lt_mic_of_aura, "thinking.json", true);
                    auraManager.sendUserMessageToAURA(result.get(0), false);
                    lastUserText = result.get(0).substring(0, 1).toUpperCase() + result.get(0).substring(1, result.get(0).length());
                    if (PlayerController.getInstance().isEnabled()) {
                        PlayerController.getInstance().sendEventWithParam(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_VOICE_QUERY), "consulta", lastUserText);
                    }
                }
                // Releases the focus taken in onReadyForSpeech, whether or not a result was sent.
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(focusListener);
                }
            }
        };

        // Stops any speech before acting. An "ok" action closes the panel without reading anything
        // aloud. A "button" suggestion is sent to the manager and its text is echoed as the new
        // query. A suggestion of any other type and action does nothing beyond stopping speech.
        suggestionListener = new SugestionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Suggestion suggestion) {
                Logger2.verbose(LOG_TAG, "Object clicked: " + suggestion.toString());
                stopSpeech();
                if (suggestion.getAction().equals("ok")) {
                    speakResponse = false;
                    closeAura(true);
                } else if (suggestion.getType().equals("button")) {
                    auraHelper.playAnimation(lt_mic_of_aura, "thinking.json", true);
                    auraManager.sendSelectedSuggestionToAURA(suggestion);
                    auraHelper.showButtons(lt_mic_of_aura, bt_question, bt_keyboard);

                    if (isBackgroundExpanded()) {
                        auraHelper.fadeIn(recycler_sugestions_aura, suggestionsAdapter.getSuggestionCount());
                    } else {
                        auraHelper.hideView(recycler_sugestions_aura);
                    }
                    tv_text_aura_recognizer.setText("");
                    lastUserText = suggestion.getText();
                    tv_text_aura.setText(suggestion.getText());
                    auraHelper.animateTextVisibility(tv_text_aura, true, 200);
                    if (PlayerController.getInstance().isEnabled()) {
                        PlayerController.getInstance().sendEventWithParam(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_SUGGESTION), "sugerencia", lastUserText);
                    }
                }
            }
        };

        // With the panel visible, back hides the terms block and closes the panel:
        // `hideAuraContent` when expanded, `closeAura` when mini. With the panel hidden, it
        // forwards an "onBackPressed" event to the web layer.
        MainActivity.setBackPressedCallback(new MainActivity.BackPressedCallback() {
            @Override
            public void onBack() {
                Logger2.debug(LOG_TAG, "+");
                if (isBackgroundVisible()) {
                    ll_terms_and_conditions.setVisibility(View.GONE);
                    if (isBackgroundExpanded()) {
                        hideAuraContent(true);
                    } else {
                        closeAura(true);
                    }
                } else {
                    MSPWebTarget.getInstance().callEvent("onBackPressed", "userManager", null, LoggerProvider.getParams());
                }
            }
        });

        // Lets the helper report hiding through `notifyHiddenCallback`.
        auraHelper.setCallback(this);
    }

    /**
     * Returns the single shared instance, creating it on first call. A new instance has no hide
     * listener or manager until `setListener` and `setAuraManager` are called.
     */
    public static AuraFragment getInstance() {
        if (instance == null) {
            Logger2.info(LOG_TAG, "new getAuraFragment");
            instance = new AuraFragment();
        }
        return instance;
    }

    /**
     * Views bound by ButterKnife in `a(...)`; they are usable only until `unbinder.unbind()` runs
     * in `W`.
     */
    @BindView(R.id.ll_background_aura)
    LinearLayout ll_background_aura;
    @BindView(R.id.tv_text_aura)
    TextView tv_text_aura;
    @BindView(R.id.v_line_sepparator)
    View v_line_separator;
    @BindView(R.id.tv_text_aura_recognizer)
    TextView tv_text_aura_recognizer;
    @BindView(R.id.lottie_aura)
    LottieAnimationView lt_mic_of_aura;
    @BindView(R.id.recycler_sugestions_aura)
    RecyclerView recycler_sugestions_aura;
    @BindView(R.id.ll_buttons_aura)
    LinearLayout ll_buttons_aura;
    @BindView(R.id.ib_arrow_down_aura)
    ImageButton ib_arrow_down_aura;
    /**
     * Not bound by annotation: it is looked up by `R.id.webView` through `k()` in `a(...)`, and it
     * is the source of every backdrop capture.
     */
    WebView webView;
    @BindView(R.id.iv_blur)
    ImageView iv_blur;
    @BindView(R.id.bt_question)
    Button bt_question;
    @BindView(R.id.bt_keyboard)
    Button bt_keyboard;
    @BindView(R.id.ll_editext_aura)
    LinearLayout ll_editext_aura;
    @BindView(R.id.ed_aura)
    EditText ed_aura;
    @BindView(R.id.tv_keyboard_aura)
    TextView tv_keyboard_aura;
    @BindView(R.id.bt_enviar)
    Button bt_enviar;
    @BindView(R.id.iv_arrow_down_aura_keyboard)
    ImageView iv_arrow_down_aura_keyboard;
    @BindView(R.id.rl_content_response_aura)
    RelativeLayout rl_content_response_aura;
    @BindView(R.id.ll_terms_and_conditions)
    LinearLayout ll_terms_and_conditions;
    @BindView(R.id.tv_terms_and_conditions)
    TextView tv_terms_and_conditions;
    @BindView(R.id.tv_link_accept_terms)
    TextView tv_link_accept_terms;
    @BindView(R.id.tv_button_accept_terms)
    TextView tv_button_accept_terms;
//*******************************ON CLICK**************************

    @SuppressLint("ClickableViewAccessibility")
    public void setupWebTouch(WebView view) {
        // The first touch on the web view closes the panel without speaking, or, when the edit
        // strip is open, closes the keyboard through its arrow button with `speakResponse` set
        // true. Returning false lets the web view still handle the touch normally.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger2.verbose(LOG_TAG, "onTouch webview");

                if (touchEnabled) {
                    touchEnabled = false;
                    if (ll_background_aura.getVisibility() == View.VISIBLE) {
                        speakResponse = false;
                        hideAuraContent(true);
                        auraHelper.animateVisibility(v_line_separator, false, 0);
                    } else if (ll_editext_aura.getVisibility() == View.VISIBLE) {
                        speakResponse = true;
                        iv_arrow_down_aura_keyboard.performClick();
                    }
                    // Ignore further touches for half a second
                    new CountDownTimer(500, 100) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            touchEnabled = true;
                        }
                    }.start();
                }
                return false;
            }
        });
    }

    /**
     * Sends the typed text (flag true) and records it as `lastUserText` before the delayed task
     * clears the field. After 200 ms the query is echoed in the text view and the mini thinking
     * panel is shown.
     */
    @OnClick(R.id.bt_enviar)
    public void onclick_bt_enviar() {
        Logger2.debug(LOG_TAG, "+");
        auraHelper.hideView(ll_editext_aura);
        ActivityUtils.hideKeyboard(k());
        auraManager.sendUserMessageToAURA(ed_aura.getText().toString(), true);
        lastUserText = ed_aura.getText().toString();
        if (PlayerController.getInstance().isEnabled()) {
            PlayerController.getInstance().sendEventWithParam(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_TEXT_QUERY), "consulta", lastUserText);
        }
        // The text is read before this delayed task clears `ed_aura`; moving the clear earlier
        // would send and echo an empty query.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                k().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_text_aura.setText(lastUserText);
                        auraHelper.animateTextVisibility(tv_text_aura, false, 0);
                        ed_aura.setText("");
                        showThinking();
                    }
                });
            }
        }, 200);
    }

    /**
     * `keyboardRequested` is set before the keyboard is shown so the visibility listener opens the
     * edit strip. The panel collapses without animation: `closeAura` when expanded,
     * `hideAuraContent` when mini.
     */
    @OnClick(R.id.bt_keyboard)
    public void onclick_bt_keyboard() {
        Logger2.debug(LOG_TAG, "+");
        stopSpeech();
        keyboardRequested = true;
        if (isBackgroundExpanded()) {
            closeAura(false);
        } else {
            hideAuraContent(false);
        }
        ed_aura.requestFocus();
        tv_keyboard_aura.setText(R.string.escribe_algo);
        ActivityUtils.showKeyboard(k().getWindow().getDecorView().getRootView(), ed_aura);
    }

    /**
     * Asks the manager for help and clears both text views. It stops speech and clears
     * `speakResponse`, so the help reply is not read aloud. The listening animation plays while
     * the reply is awaited.
     */
    @OnClick(R.id.bt_question)
    public void onclick_bt_question() {
        Logger2.debug(LOG_TAG, "+");
        auraManager.getHelpFromAURA();
        if (PlayerController.getInstance().isEnabled()) {
            PlayerController.getInstance().sendEvent(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_HELP));
        }
        speakResponse = false;
        tv_text_aura_recognizer.setText("");
        tv_text_aura.setText("");
        stopSpeech();
        auraHelper.showButtons(lt_mic_of_aura, bt_question, bt_keyboard);
        auraHelper.playAnimation(lt_mic_of_aura, "listening.json", true);
        if (suggestionsAdapter != null && isBackgroundExpanded()) {
            auraHelper.fadeIn(recycler_sugestions_aura, suggestionsAdapter.getSuggestionCount());
        } else {
            auraHelper.hideView(recycler_sugestions_aura);
        }
    }

    /**
     * Full close path; `AURAManagerHideAura` reaches it through `performClick`, so both share the
     * same flag resets.
     */
    @OnClick(R.id.ib_arrow_down_aura)
    public void onclick_iv_arrow_down_aura() {
        Logger2.debug(LOG_TAG, "+");
        ll_terms_and_conditions.setVisibility(View.GONE);
        speakResponse = false;
        closeAura(true);
    }

    /**
     * Hides the edit strip, clears the field and the keyboard, then reports hiding through
     * `notifyHidden`. `setupWebTouch` also triggers it through `performClick`.
     */
    @OnClick(R.id.iv_arrow_down_aura_keyboard)
    public void onclick_iv_arrow_down_aura_keyboard() {
        Logger2.debug(LOG_TAG, "+");
        auraHelper.hideView(ll_editext_aura);
        ed_aura.setText("");
        ActivityUtils.hideKeyboard(k());
        notifyHidden();
    }

    /**
     * Resets the recognizer text to 17sp (button replies raise it to 20), stops any speech and
     * sets `speakResponse` so the reply to this voice query is read aloud.
     */
    @OnClick(R.id.lottie_aura)
    public void onclick_lt_mic_of_aura() {
        Logger2.debug(LOG_TAG, "+");
        tv_text_aura_recognizer.setText("");
        tv_text_aura_recognizer.setTextSize(17);
        stopSpeech();
        speakResponse = true;
        auraHelper.showButtons(lt_mic_of_aura, bt_question, bt_keyboard);
        startRecognition();
    }

    /**
     * Calls `acceptConsentTerms` for each item of type "agree" (matched without regard to case),
     * then restores the reply area and buttons. It relies on `pendingConsents` having been set by
     * the consents handler.
     */
    @OnClick(R.id.tv_button_accept_terms)
    public void onclick_tv_button_accept_terms() {
        Logger2.debug(LOG_TAG, "+");
        for (int i = 0; i < pendingConsents.getItems().size(); i++) {
            if (pendingConsents.getItems().get(i).getType().equalsIgnoreCase("agree")) {
                Logger2.info(LOG_TAG, " href ACEPTAR : " + pendingConsents.getItems().get(i).getHref());
                auraManager.acceptConsentTerms(pendingConsents.getItems().get(i).getHref());
            }
        }
        ll_terms_and_conditions.setVisibility(View.GONE);
        rl_content_response_aura.setVisibility(View.VISIBLE);
        auraHelper.showView(ll_buttons_aura);
        if (PlayerController.getInstance().isEnabled()) {
            PlayerController.getInstance().sendEvent(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_TERMS_ACCEPTED));
        }
    }

    @OnClick(R.id.tv_link_accept_terms)
    public void onclick_tv_link_accept_terms() {
        Logger2.debug(LOG_TAG, "+");
        for (int i = 0; i < pendingConsents.getItems().size(); i++) {
            if (pendingConsents.getItems().get(i).getType().equalsIgnoreCase("terms-of-service")) {
                Logger2.info(LOG_TAG, " href ACEPTAR : " + pendingConsents.getItems().get(i).getHref());
                String url = pendingConsents.getItems().get(i).getHref();
                if (!url.contains("http")) {
                    url = "http://" + pendingConsents.getItems().get(i).getHref();
                }
                a(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    }

//************************AURA EVENTS*************************

    @Override
    public void AURAManagerConsentsHandler(String processResult, final ConsentResult consentResult) {
        // For a needs-consent result, the terms link text is underlined and `pendingConsents` is
        // stored at once, before the two delayed posts run. The background is expanded after 200
        // ms and the terms are shown after 400 ms. The three error results map to specific
        // messages through `showError`; any other result is only logged.
        Logger2.debug(LOG_TAG, "+");
        Logger2.info(LOG_TAG, " processResult : " + processResult);
        if (processResult.equalsIgnoreCase("AURA_NEEDS_TO_ACCEPT_CONSENTS")) {
            Logger2.info(LOG_TAG, "Terms : " + consentResult.getTitle());
            for (int i = 0; i < consentResult.getItems().size(); i++) {
                if (consentResult.getItems().get(i).getType().equalsIgnoreCase("terms-of-service")) {
                    SpannableString spanString = new SpannableString(consentResult.getItems().get(i).getText());
                    spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                    tv_link_accept_terms.setText(spanString);
                }
            }
            // The staggered delays let the expansion begin before the terms block replaces the
            // reply area.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isBackgroundExpanded()) {
                        auraHelper.expandView(ll_background_aura);
                    }
                }
            }, 200);
            pendingConsents = consentResult;
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTerms(consentResult);
                }
            }, 400);
        } else if (processResult.equalsIgnoreCase("AURA_CONSENTS_PROCESS_RESULT_ERROR")) {
            Logger2.info(LOG_TAG, " Error during consents process !");
            showError(d(R.string.terms_conditions_error), "AURA_CONSENTS_PROCESS_RESULT_ERROR");
        } else if (processResult.equalsIgnoreCase("AURA_INFO_PROCESS_RESPONSE_ERROR")) {
            Logger2.info(LOG_TAG, " Error waiting aura_info response");
            showError(d(R.string.terms_conditions_info_error), "AURA_INFO_PROCESS_RESPONSE_ERROR");
        } else if (processResult.equalsIgnoreCase("ACCEPT_CONSENTS_PROCESS_RESPONSE_ERROR")) {
            Logger2.info(LOG_TAG, " Error accepting consents");
            showError(d(R.string.accept_conditions_process_error), "ACCEPT_CONSENTS_PROCESS_RESPONSE_ERROR");
        }
        Logger2.debug(LOG_TAG, "-");
    }

    @Override
    public void AURAManagerHideAura() {
        // On the UI thread, closes the panel only if it is visible, reusing the arrow button's
        // click path.
        Logger2.debug(LOG_TAG, "+");
        k().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isBackgroundVisible()) {
                    ib_arrow_down_aura.performClick();
                }
            }
        });
    }

    @Override
    public void AURAManagerResultHandler(final String result, final AuraResult auraResult) {
        // Works in two steps: the result string is mapped to a number, then the number picks the
        // action. An unlisted string keeps -1 and shows the generic error with code
        // "AURA_ERROR_DEFAULT". For example, "AURA_END_COMMUNICATION" maps to 3 and does nothing.
        // "PROCESS_HTTP_CONNECTION_ERROR_TOKEN_EXPIRED" maps to 4 and fetches recommendations
        // again with the current `isFirstRequest`, without changing the UI.
        Logger2.debug(LOG_TAG, "+");
        Logger2.info(LOG_TAG, " onMessageEvent || result : " + result);
        int variable = -1;
        switch (result) {
            case "AURA_ERROR_TIME_OUT":
                variable = 5;
                break;
            case "AURA_COMMUNICATION_OK":
                variable = 2;
                break;
            case "AURA_END_COMMUNICATION":
                variable = 3;
                break;
            case "AURA_ERROR_LOGIN":
                variable =6;
                break;
            case "PROCESS_HTTP_CONNECTION_ERROR_TOKEN_EXPIRED":
                variable = 4;
                break;
            case "AURA_AUTHENTICATION_ERROR":
                variable = 1;
                break;
            case "AURA_ERROR_NETWORK_DISCONNECT":
                variable = 7;
                break;
            case "AURA_COMMUNICATION_ERROR":
                variable = 0;
                break;
        }
        switch (variable) {
            case 0:
                //Error AURA
                k().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Text supplied by the manager takes precedence over the timeout message;
                        // in both cases the suggestion list is emptied.
                        showError(auraResult != null && auraResult.getResponse() != null ? auraResult.getResponse().getText() : d(R.string.error_timeout_aura), result);
                        updateSuggestions(new ArrayList<Suggestion>());
                    }
                });
                break;
            case 1:
                k().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(d(R.string.error_aura_info), result);
                        updateSuggestions(new ArrayList<Suggestion>());
                    }
                });
                break;
            case 2:
                // Stored on the calling thread before the post, so the no-match replay already
                // sees it.
                auraResponse = auraResult;
                k().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleResponse(auraResult);
                    }
                });
                break;
            case 3:
                break;
            case 4:
                auraManager.getRecommendationsFromAURA(isFirstRequest);
                break;
            case 5:
                //Time out
                showError(d(R.string.error_timeout_aura), result);
                break;
            case 6:
                //Login error
                showError(d(R.string.error_login), result);
                break;
            case 7:
                //Network disconnected
                showError(d(R.string.error_network_disconnect), result);
                break;
            case -1:
                showError(d(R.string.error_generico), "AURA_ERROR_DEFAULT");
                break;

        }
        Logger2.debug(LOG_TAG, "-");
    }

    @Override
    public void AURAManagerShowAura() {
        // Refreshes through `showAura` only when the panel is already visible; it never opens a
        // hidden panel.
        Logger2.debug(LOG_TAG, "+");
        k().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isBackgroundVisible()) {
                    showAura();
                }
            }
        });
    }

    @Override
    public void AURAManagerUpdateInterfaz(final AuraResult auraResult) {
        // Always applies the text layout on the UI thread, whatever the panel's current size.
        Logger2.debug(LOG_TAG, "+");
        k().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showTextResponse(auraResult);
            }
        });
    }
//************************LIFE CYCLE **************************

    @Override
    public void W() {
        // Turns off tracking and stops the shared recognizer before unbinding, since the bound
        // views are unusable after `unbind`.
        Logger2.debug(LOG_TAG, "+");
        super.W();
        PlayerController.getInstance().setTrackingEnabled(false);
        RecognizerManager.getInstance(k()).stopListening();
        unbinder.unbind();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, binds the annotated views and keeps the unbinder for `W`, then
        // resolves `webView` through `k()`.
        Logger2.debug(LOG_TAG, "+");
        View v = inflater.inflate(R.layout.fragment_aura, container, false);
        unbinder = ButterKnife.bind(this, v);
        webView = (WebView) k().findViewById(R.id.webView);
        return v;
    }

    @Override
    public void notifyHiddenCallback() {
        // Route by which the helper, registered in `setupListeners`, reports that the panel was
        // hidden.
        Logger2.debug(LOG_TAG, "+");
        notifyHidden();
    }

    /**
     * Initial hidden state; the send button starts disabled at half alpha, matching the
     * TextWatcher's empty-field state.
     */
    private void resetViews() {
        Logger2.debug(LOG_TAG, "+");
        auraHelper.playAnimation(lt_mic_of_aura, "thinking.json", false);
        ll_background_aura.setVisibility((View.GONE));
        ib_arrow_down_aura.setVisibility((View.GONE));
        ll_buttons_aura.setVisibility((View.GONE));
        tv_text_aura.setVisibility((View.GONE));
        v_line_separator.setVisibility((View.GONE));
        tv_text_aura_recognizer.setVisibility((View.GONE));
        bt_enviar.setAlpha(0.5f);
        bt_enviar.setEnabled(false);
        ll_editext_aura.setVisibility(View.GONE);
    }

    /**
     * Panel visibility is read directly from the background layout rather than kept in a field.
     */
    private boolean isBackgroundVisible() {
        return ll_background_aura.getVisibility() == View.VISIBLE;
    }

    /**
     * Counts as expanded when the visible background is at least the screen height minus the
     * status bar; on a 1080-pixel screen with a 24-pixel status bar, that means a height of 1056
     * or more. A visible but shorter background is treated as the mini panel.
     */
    private boolean isBackgroundExpanded() {
        return isBackgroundVisible() && ll_background_aura.getHeight() >= SubscriptionItem.getScreen(k()).getHeight() - ActivityUtils.getStatusBarHeight(k().getResources());
    }

    /**
     * Fires a request only when the "pixel" config value is exactly "true" and the endpoint has a
     * URL. The placeholder {SEG1} becomes "AURA" and {SEG2} becomes "init" or "post_init", so a
     * URL ending in "{SEG1}/{SEG2}" becomes "AURA/init" on the first show. Any exception is only
     * logged, so a failure never stops `showAura`.
     */
    private void requestPixel() {
        Logger2.debug(LOG_TAG, "+");
        try {
            String httpBase = ConfigManager.getInstance().getValue("pixel");
            EndPoint endPoint = ConfigManager.getInstance().getEndPoint("prisa\\/prisatv\\/vod\\/devices", "pixelInt");

            if (endPoint != null) {
                String strPixelUrl = endPoint.getUrl();
                if (httpBase != null) {
                    if (httpBase.equals("true") && strPixelUrl != null) {
                        Logger2.info(LOG_TAG, "Obtenemos el Context PIXELURL en AURA: " + httpBase);
                        Logger2.info(LOG_TAG, "Obtenemos el service Directory PIXELURL en AURA: " + strPixelUrl);

                        if (isFirstRequest) {
                            strPixelUrl = strPixelUrl.replace("{SEG1}", "AURA").replace("{SEG2}", "init");
                        } else {
                            strPixelUrl = strPixelUrl.replace("{SEG1}", "AURA").replace("{SEG2}", "post_init");
                        }

                        // Runs on the shared thread-pool executor, so the request does not block
                        // the UI thread.
                        new PixelRequestTask(PixelRequestTask.Type.REQUEST_PIXEL, PlayerController.getInstance()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strPixelUrl, "");
                    } else {
                        Logger2.warn(LOG_TAG, "ContextPixel isnt true");
                    }
                } else {
                    Logger2.warn(LOG_TAG, "ContextPixel doesn't exist");
                }
            } else {
                Logger2.warn(LOG_TAG, "Endpoint doesn't exist");
            }
        } catch (Exception e) {
            Logger2.warn(LOG_TAG, Arrays.toString(e.getStackTrace()));
        }


    }

    /**
     * Opens or grows the full-height panel. It expands a visible background and runs the
     * full-background animation for a hidden one. It hides the down arrow and shows the action
     * buttons; the animation listener only logs.
     */
    private void expandBackground() {
        Logger2.debug(LOG_TAG, "+");
        auraHelper.playAnimation(lt_mic_of_aura, "thinking.json", true);
        Bitmap bm = captureView(webView);
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Logger2.verbose(LOG_TAG, "Animación del background acbada");
            }
        };
        blurBackground(bm, false);
        if (isBackgroundVisible()) {
            auraHelper.expandView(ll_background_aura);
        } else {
            auraHelper.showFullBackground(ll_background_aura, listener);
        }
        auraHelper.hideView(ib_arrow_down_aura);
        auraHelper.showView(ll_buttons_aura);

    }

    /**
     * Opens the mini panel with the down arrow and buttons and marks a query as in progress, which
     * lets error analytics be sent.
     */
    private void showThinking() {
        Logger2.debug(LOG_TAG, "+");
        isListening = true;
        Bitmap bm = captureView(webView);
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Logger2.verbose(LOG_TAG, "Animación del background acbada");
            }
        };
        blurBackground(bm, true);
        auraHelper.showMiniBackground(ll_background_aura, listener);
        auraHelper.showViewAnimated(ib_arrow_down_aura);
        auraHelper.showView(ll_buttons_aura);
        auraHelper.playAnimation(lt_mic_of_aura, "thinking.json", true);
    }

    /**
     * Needs `recognitionListener`, which `setupListeners` builds, before it can start.
     */
    private void startRecognition() {
        Logger2.debug(LOG_TAG, "+");
        RecognizerManager.getInstance(k()).startListening(recognitionListener);
    }

    /**
     * Returns -99 when nothing is speaking. Otherwise `stop` runs twice: the first result is only
     * logged and the second is returned. Every caller in this class ignores the return value.
     */
    private Integer stopSpeech() {
        Logger2.debug(LOG_TAG, "+");
        int result = -99;
        if (SpeechSynthesizer.getInstance(k()).getTts().isSpeaking()) {
            Logger2.warn(LOG_TAG, "Number of Stop" + SpeechSynthesizer.getInstance(k()).getTts().stop());
            result = SpeechSynthesizer.getInstance(k()).getTts().stop();
        }
        return result;
    }

    /**
     * Does nothing before API 17, leaving `iv_blur` as it was. The flag is passed unchanged to
     * `BlurUtils`: the text and mini paths pass true, the button and full-height paths pass false.
     */
    public void blurBackground(Bitmap bm, Boolean y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Bitmap b = BlurUtils.blur(k(), bm, y);
            iv_blur.setBackgroundDrawable(new BitmapDrawable(C(), b));
            iv_blur.setVisibility(View.VISIBLE);
        }

    }

    /*******************HOLDER INTERFACE***************************/
    public interface HideListener {
        /**
         * Invoked by `notifyHidden`, either from the keyboard-strip arrow or from the helper's
         * hide callback.
         */
        void onHidden();
    }

    /**
     * Needed before any hide path runs, since `notifyHidden` calls the listener without a check.
     */
    public void setListener(HideListener listener) {
        this.listener = listener;
    }

    /**
     * Needed before `c` runs, because `c` registers the listener and calls `init` on this manager.
     */
    public void setAuraManager(IMSPAuraManager auraManager) {
        this.auraManager = auraManager;
    }

    @Override
    public void a0() {
        // Builds the listeners after the superclass call; `auraHelper` must already be assigned by
        // `c`.
        Logger2.debug(LOG_TAG, "+");
        super.a0();
        setupListeners();

    }

    @Override
    public void b(Bundle savedInstanceState) {
        // Puts every panel view back into its hidden starting state after the superclass call.
        super.b(savedInstanceState);
        resetViews();
    }

    @Override
    public void b0() {
        // Clears the speak flag and the terms block, then closes the panel and stops speech only
        // if the panel is visible.
        Logger2.debug(LOG_TAG, "+");
        super.b0();
        speakResponse = false;
        ll_terms_and_conditions.setVisibility(View.GONE);
        if (isBackgroundVisible()) {
            closeAura(true);
            stopSpeech();
        }
    }

    @Override
    public void c(Bundle savedInstanceState) {
        // Gets the shared helper, registers this object for manager callbacks, then initialises
        // the manager; this order makes the callbacks available before `init` runs.
        Logger2.debug(LOG_TAG, "+");
        super.c(savedInstanceState);
        auraHelper = AuraHelper.getInstance(k());
        auraManager.registerAURAListener(this);
        auraManager.init(k());
    }

    public void showAura() {
        // Opens the panel. Full alpha undoes the dimmed error state. `requestPixel` runs before
        // `isFirstRequest` is cleared, so the first show reports "init". The first call expands to
        // full height and fetches recommendations with true; later calls open the mini panel and
        // pass false.
        Logger2.debug(LOG_TAG, "+");

        lt_mic_of_aura.setAlpha(1.0f);
        requestPixel();
        ActivityUtils.hideKeyboard(k());
        if (!introShown) {
            PlayerController.getInstance().trackScreen(PlayerController.SCREEN_AURA);
            introShown = true;
        }
        if (PlayerController.getInstance().isEnabled()) {
            // The observer is removed again in `update` once the setInfo JSON arrives.
            MSPInfoManager.getInstance().addObserver((Observer) this);
        }

        tv_text_aura_recognizer.setText("");
        tv_text_aura.setText("");
        if (isFirstRequest) {
            isListening = true;
            expandBackground();
            auraManager.getRecommendationsFromAURA(isFirstRequest);
            isFirstRequest = false;
        } else {
            showThinking();
            auraManager.getRecommendationsFromAURA(isFirstRequest);
        }
        auraHelper.showButtons(lt_mic_of_aura, bt_question, bt_keyboard);
    }

    /**
     * Marks the static closing flag and notifies the hide listener, which must be set.
     */
    void notifyHidden() {
        Logger2.debug(LOG_TAG, "+");
        isClosing = true;
        listener.onHidden();
    }

    @Override
    public void update(Observable o, Object arg) {
        Logger2.debug(LOG_TAG, "+");
        if (o instanceof MSPInfoManager) {
            if (arg != null && arg instanceof MSPInfoManager.stateInfo) {
                if (((MSPInfoManager.stateInfo) arg) == MSPInfoManager.stateInfo.AVAILABLE) {
                    Logger2.warn(LOG_TAG, "Hago request setInfo");
                    MSPInfoManager.getInstance().requestSetInfo();
                }
            }
            if (arg != null && arg instanceof JSONObject) {
                Logger2.info(LOG_TAG, "SETINFO AVAILABLE.");
                JSONObject info = (JSONObject) arg;
                MSPInfoManager.getInstance().deleteObserver(this);
                PlayerController.getInstance().setInfo(info);
                PlayerController.getInstance().sendEvent(new PlayerEvent(PlayerController.CATEGORY_AURA, PlayerController.SECTION_AURA, PlayerController.ACTION_INFO_AVAILABLE));
            }
        }
        Logger2.debug(LOG_TAG, "-");
    }

}
