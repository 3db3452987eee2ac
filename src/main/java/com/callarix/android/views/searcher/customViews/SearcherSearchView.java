/*
 * A search bar widget whose clearButton and searchButton icons change with focus and text.
 * clearButton shows a search glass when idle and a back icon while focused. Tapping the left
 * container while the back icon shows clears the text, restores the idle look and reports onClear.
 * searchButton shows a microphone, or a close icon once there is text, and the icon it holds
 * decides what a tap does. Text and focus changes go to a SearchViewListener. It must be set
 * before the user interacts, because no callback checks it for null.
 */
package com.callarix.android.views.searcher.customViews;

import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.SearchInputBinding;

import es.belbefen.yomvi.R;

import java.util.Objects;

public class SearcherSearchView extends ConstraintLayout {

    public interface SearchViewListener {
        void onTextChanged(String textChanged);
        void onFocus();
        void onMicClick();
        void onClear();
        void onSearchFocused();
        void onClearClick();
    }

    private SearchInputBinding binding;

    private final Drawable iconSearch;
    private final Drawable iconBack;
    private final Drawable iconClose;
    private final Drawable iconMic;

    private SearchViewListener listener;

    /**
     * The drawables are loaded once, before inflation. Later checks compare them by reference, so
     * the icon state relies on setImageDrawable receiving these same objects.
     */
    public SearcherSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        iconSearch = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_lupa_on, null);
        iconBack = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_top_bar_back, null);
        iconClose = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_x, null);
        iconMic= ResourcesCompat.getDrawable(getResources(), R.drawable.ic_micro, null);

        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.searcher_search_view, this, true);
        binding.clearButton.setImageDrawable(iconSearch);
        binding.searchButton.setImageDrawable(iconMic);
        setupListeners();
    }

    private void onIconClick(View v) {
        if (isBackShown()) {
            clearAndHide();
        }
    }

    private void onActionClick(View v) {
        // The microphone means voice input, and any other icon means clear. Clearing the text
        // fires afterTextChanged first, which resets the button to a hidden microphone before
        // onClearClick runs.
        if (binding.searchButton.getDrawable() == iconMic)
            listener.onMicClick();
        else {
            binding.searchEditText.setText("");
            listener.onClearClick();
        }
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        // Gaining focus calls onFocus through onFocused, then onSearchFocused. Losing focus hides
        // the keyboard, which requires the view's context to be an Activity.
        if (v.hasFocus()) {
            onFocused();
            listener.onSearchFocused();
        } else {
            AppUtils.hideKeyboard((Activity)getContext());
            onUnfocused();
        }
    }

    private void onFocused() {

        binding.searchEditText.setHint("");
        binding.clearButton.setImageDrawable(iconBack);

        // With no text, the action button stays hidden while focused. afterTextChanged shows it
        // once text is typed.
        if (isTextEmpty())
            binding.searchButton.setVisibility(INVISIBLE);

        listener.onFocus();
    }

    private void onUnfocused() {

        // The idle look comes back only when the field is empty. If text remains, the back icon
        // and blank hint stay after focus is lost.
        if (isTextEmpty()) {
            binding.searchEditText.setHint(R.string.searcher_search_view_hint);
            binding.clearButton.setImageDrawable(iconSearch);
        }
    }

    private void setupListeners() {
        binding.leftContainer.setOnClickListener(this::onIconClick);
        binding.rightContainer.setOnClickListener(this::onActionClick);

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text resets to a hidden microphone, and any text shows a visible close
                // icon. The listener is told of every change, including the empty one.
                if (s.length() <= 0) {
                    binding.searchButton.setImageDrawable(iconMic);
                    binding.searchButton.setVisibility(INVISIBLE);
                } else {
                    if (binding.searchButton.getDrawable() != iconClose)
                        binding.searchButton.setImageDrawable(iconClose);
                    if (binding.searchButton.getVisibility() != VISIBLE)
                        binding.searchButton.setVisibility(VISIBLE);
                }

                listener.onTextChanged(s.toString());
            }
        });

        binding.searchEditText.setOnFocusChangeListener(this::onFocusChanged);
    }

    public void clearText() {
        binding.searchEditText.setText("");
    }

    /**
     * setText fires the text watcher first, so the listener sees onTextChanged("") before onClear.
     */
    public void clearAndHide() {
        binding.searchEditText.setText("");
        onUnfocused();
        listener.onClear();
    }

    public boolean isBackShown() { return binding.clearButton.getDrawable() == iconBack; }

    public boolean isTextEmpty() {
        // requireNonNull throws if the EditText returns null text.
        return Objects.requireNonNull(binding.searchEditText.getText()).toString().length() <= 0;
    }

    public void setSearchViewClickListener(SearchViewListener listener) {
        this.listener = listener;
    }
}
