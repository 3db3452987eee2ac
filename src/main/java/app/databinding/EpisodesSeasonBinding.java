/*
 * Exposes typed references to the views of an episodes-per-season item, including a nested binding
 * for the season selector section. It attaches to a view that already exists rather than inflating
 * one. The one-argument bind uses the default binding component and delegates to the deprecated
 * two-argument form, which binds the view as the item_episodes_season layout and casts the result.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.views.custom.NestedScrollableHost;

public abstract class EpisodesSeasonBinding extends ViewDataBinding {
    public final ImageButton actionButton;
    public final CardView cardView;
    public final ConstraintLayout layoutRoot;
    public final RecyclerView recyclerView;
    public final NestedScrollableHost scrollHost;
    /**
     * This field is a separate binding object for an included section, not a plain view, so its
     * own views are reached through it.
     */
    public final EpisodesSeasonDescriptionBinding seasonSelector;
    public final TextView seasonTitle;
    public final TextView seasonChaptersNumber;
    public final ImageView imageView;
    protected EpisodesSeasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, NestedScrollableHost scrollHost, ImageView imageView,
        ConstraintLayout layoutRoot, CardView cardView, ImageButton actionButton,
        TextView seasonChaptersNumber, EpisodesSeasonDescriptionBinding seasonSelector,
        TextView seasonTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.layoutRoot = layoutRoot;
        this.recyclerView = recyclerView;
        this.scrollHost = scrollHost;
        this.seasonSelector = seasonSelector;
        this.seasonTitle = seasonTitle;
        this.seasonChaptersNumber = seasonChaptersNumber;
        this.imageView = imageView;
    }

    public static EpisodesSeasonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must come from the item_episodes_season layout, because the binding is
     * looked up by that layout ID.
     */
    @Deprecated
    public static EpisodesSeasonBinding bind(View view,
            Object bindingComponent) {
        return (EpisodesSeasonBinding)bind(bindingComponent, view, es.belbefen.yomvi.R.layout.item_episodes_season);
    }
}
