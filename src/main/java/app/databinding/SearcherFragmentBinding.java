/*
 * Abstract typed holder for the searcher_fragment layout, with twenty-eight views passed
 * positionally by a subclass constructor into final fields. The fields include four guidelines,
 * eight ConstraintLayout containers, three RecyclerViews, nine AppCompatTextViews and two custom
 * searcher views. The static inflate methods build the layout with no parent and return the
 * configuration-specific subclass.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.views.searcher.customViews.SearcherSearchView;
import com.callarix.android.views.searcher.customViews.SearcherTopButtonsView;

public abstract class SearcherFragmentBinding extends ViewDataBinding {

	/**
	 * The four Guidelines are adjacent parameters of one type. Swapping two of them at a call site
	 * compiles and misplaces the layout's edges.
	 */
	@NonNull
	public final Guideline guidelineNoResultsEnd;

	@NonNull
	public final Guideline guidelineNoResultsStart;

	@NonNull
	public final Guideline guidelineTopTagEnd;

	@NonNull
	public final Guideline guidelineTopTagStart;

	/**
	 * This and searcherSearchView are the only custom searcher types here, so the compiler does
	 * catch a swap of either.
	 */
	@NonNull
	public final SearcherTopButtonsView searcherTopButtons;

	/**
	 * filterContainer is the first of eight ConstraintLayout parameters, which are not adjacent:
	 * searcherSearchView sits between resultsContainer and suggestionsContainer, and
	 * thirdContainer comes after the recyclers.
	 */
	@NonNull
	public final ConstraintLayout filterContainer;

	@NonNull
	public final ConstraintLayout resultsContainer;

	@NonNull
	public final SearcherSearchView searcherSearchView;

	@NonNull
	public final ConstraintLayout suggestionsContainer;

	@NonNull
	public final ConstraintLayout historyContainer;

	@NonNull
	public final ConstraintLayout emptyContainer;

	@NonNull
	public final ConstraintLayout errorContainer;

	@NonNull
	public final ConstraintLayout loadingContainer;

	/**
	 * The three RecyclerViews are consecutive parameters and are told apart only by position.
	 */
	@NonNull
	public final RecyclerView firstRecycler;

	@NonNull
	public final RecyclerView secondRecycler;

	@NonNull
	public final RecyclerView thirdRecycler;

	@NonNull
	public final ConstraintLayout thirdContainer;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView subtitleText;

	/**
	 * actionText1 through actionText6 follow titleText and subtitleText as eight consecutive
	 * AppCompatTextViews, and footerText is a ninth at the end.
	 */
	@NonNull
	public final AppCompatTextView actionText1;

	@NonNull
	public final AppCompatTextView actionText2;

	@NonNull
	public final AppCompatTextView actionText3;

	@NonNull
	public final AppCompatTextView actionText4;

	@NonNull
	public final AppCompatTextView actionText5;

	@NonNull
	public final AppCompatTextView actionText6;

	/**
	 * This is the only LinearLayout and the only AppCompatImageView parameter, so both have unique
	 * types among the twenty-eight.
	 */
	@NonNull
	public final LinearLayout headerContainer;

	@NonNull
	public final AppCompatImageView iconImage;

	@NonNull
	public final AppCompatTextView footerText;

	/**
	 * The parameter order matches the field order one to one, and the body assigns the fields in
	 * that same order. Subclasses pass views by array index, so runs of the same type are where
	 * mistakes go unnoticed.
	 */
	protected SearcherFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, Guideline guidelineNoResultsEnd, Guideline guidelineNoResultsStart, Guideline guidelineTopTagEnd, Guideline guidelineTopTagStart, SearcherTopButtonsView searcherTopButtons, ConstraintLayout filterContainer, ConstraintLayout resultsContainer, SearcherSearchView searcherSearchView, ConstraintLayout suggestionsContainer, ConstraintLayout historyContainer, ConstraintLayout emptyContainer, ConstraintLayout errorContainer, ConstraintLayout loadingContainer, RecyclerView firstRecycler, RecyclerView secondRecycler, RecyclerView thirdRecycler, ConstraintLayout thirdContainer, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView actionText1, AppCompatTextView actionText2, AppCompatTextView actionText3, AppCompatTextView actionText4, AppCompatTextView actionText5, AppCompatTextView actionText6, LinearLayout headerContainer, AppCompatImageView iconImage, AppCompatTextView footerText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.guidelineNoResultsEnd = guidelineNoResultsEnd;
		this.guidelineNoResultsStart = guidelineNoResultsStart;
		this.guidelineTopTagEnd = guidelineTopTagEnd;
		this.guidelineTopTagStart = guidelineTopTagStart;
		this.searcherTopButtons = searcherTopButtons;
		this.filterContainer = filterContainer;
		this.resultsContainer = resultsContainer;
		this.searcherSearchView = searcherSearchView;
		this.suggestionsContainer = suggestionsContainer;
		this.historyContainer = historyContainer;
		this.emptyContainer = emptyContainer;
		this.errorContainer = errorContainer;
		this.loadingContainer = loadingContainer;
		this.firstRecycler = firstRecycler;
		this.secondRecycler = secondRecycler;
		this.thirdRecycler = thirdRecycler;
		this.thirdContainer = thirdContainer;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.actionText1 = actionText1;
		this.actionText2 = actionText2;
		this.actionText3 = actionText3;
		this.actionText4 = actionText4;
		this.actionText5 = actionText5;
		this.actionText6 = actionText6;
		this.headerContainer = headerContainer;
		this.iconImage = iconImage;
		this.footerText = footerText;
	}

	@NonNull
	public static SearcherFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Uses the default component, which may be null.
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static SearcherFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
		// Inflates without a parent or attach, so the caller adds the root to a hierarchy.
		return ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.searcher_fragment, null, false, component);
	}
}
