/*
 * A row view for one search tag that shows its title, an optional type icon and a divider. bindTag
 * makes a click on the whole row report the tag to a TagClickListener and then trigger clicks on
 * the arrow and logo images. setIcon picks the icon from a string code, and the other setters pass
 * their values straight to the bound views.
 */
package com.callarix.android.views.searcher.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.SearcherTagViewBinding;

import com.callarix.android.models.database.entities.catalogModel.Tag;

import es.belbefen.yomvi.R;

import tags.TagClickListener;

public class SearcherTagView extends ConstraintLayout {

    private final Drawable iconPerson;
    private final Drawable iconMovie;

    private SearcherTagViewBinding binding;

    public SearcherTagView(Context context) {
        super(context);

        // Both constructors load the same two icons and inflate the same layout, so the view
        // behaves the same whether it is built in code or from XML.
        iconPerson = ResourcesCompat.getDrawable(getResources(), R.drawable.searcher_tag_icon_person, null);
        iconMovie = ResourcesCompat.getDrawable(getResources(), R.drawable.searcher_tag_icon_movie, null);
        initBinding();
    }

    public SearcherTagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        iconPerson = ResourcesCompat.getDrawable(getResources(), R.drawable.searcher_tag_icon_person, null);
        iconMovie = ResourcesCompat.getDrawable(getResources(), R.drawable.searcher_tag_icon_movie, null);
        initBinding();
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.searcher_tag_view, this, true);
    }

    private void onTagClicked(TagClickListener listener, Tag tag, View view) {
        // The listener is called first, so the triggered arrow and logo clicks run after the tag
        // has been reported.
        listener.onTagClick(tag);
        binding.arrowImage.performClick();
        binding.logoImage.performClick();
    }

    /////////////////////////////////////////////////////
    // Public interface
    /////////////////////////////////////////////////////

    public void bindTag(TagClickListener listener, Tag tag) {
        // Replaces any earlier click listener, so rebinding a recycled row points it at the new
        // tag and listener.
        binding.getRoot().setOnClickListener(v -> onTagClicked(listener, tag, v));
    }

    public void setDividerVisible(boolean visible) {
        binding.divider.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Returns the title's text layout, which is null until the title has been laid out.
     */
    public Layout getLayout() { return binding.titleText.getLayout(); }

    public void setIcon(String iconRef) {
        // "1" hides the icon with GONE, freeing its space. "2" and "3" set the person or movie
        // icon and show it; for example, setIcon("3") shows the movie icon. Any other code leaves
        // the icon unchanged. A null code throws, because a String switch calls hashCode.
        switch (iconRef) {
            case "1":
                if (binding.iconImage.getVisibility() == VISIBLE)
                    binding.iconImage.setVisibility(GONE);
                break;
            case "2":
                binding.iconImage.setImageDrawable(iconPerson);
                if (binding.iconImage.getVisibility() != VISIBLE)
                    binding.iconImage.setVisibility(VISIBLE);
                break;
            case "3":
                binding.iconImage.setImageDrawable(iconMovie);
                if (binding.iconImage.getVisibility() != VISIBLE)
                    binding.iconImage.setVisibility(VISIBLE);
        }
    }

    public void setText(String title) {
        binding.titleText.setText(title);
    }
}
