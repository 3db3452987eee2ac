/*
 * A pair of toggle buttons that starts with the searcher button selected. Index 0 selects
 * rightButton and index 1 selects leftButton, and each click selects its own button and clears the
 * other. Selection is only visual: the view has no callback to tell anything outside it.
 */
package com.callarix.android.views.searcher.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.SearcherTopButtonsBinding;

import es.belbefen.yomvi.R;

public class SearcherTopButtonsView extends LinearLayout {

    private SearcherTopButtonsBinding binding;

    public SearcherTopButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.searcher_top_buttons, this, true);
        bindButtons();
        setSelected(0);
    }

    private void onSearcherClick(View v) {
        setSelected(0);
    }

    private void onExplorerClick(View v) {
        setSelected(1);
    }

    private void bindButtons() {
        // The right button gets the searcher label and index 0, the left gets the explorer label
        // and index 1.
        binding.rightButton.labelText.setText(R.string.searcher_searcher);
        binding.rightButton.getRoot().setOnClickListener(this::onSearcherClick);

        binding.leftButton.labelText.setText(R.string.searcher_explorer);
        binding.leftButton.getRoot().setOnClickListener(this::onExplorerClick);
    }

    private void setSelected(int index) {

        // Each branch changes a button only when its state differs. An index other than 0 or 1
        // changes nothing.
        if (index == 0) {

            if (!binding.rightButton.getRoot().isSelected())
                binding.rightButton.getRoot().setSelected(true);
            if (binding.leftButton.getRoot().isSelected())
                binding.leftButton.getRoot().setSelected(false);
        } else if (index == 1) {

            if (!binding.leftButton.getRoot().isSelected())
                binding.leftButton.getRoot().setSelected(true);
            if (binding.rightButton.getRoot().isSelected())
                binding.rightButton.getRoot().setSelected(false);
        }
    }
}
