package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder of the search screen's views. A subclass maps the layout and passes each view to
 * this constructor, and every field is assigned exactly once there.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerResults;
    public final TextView titleText;
    public final TextSwitcher textSwitcher;
    public final RecyclerView recyclerSuggestions;
    /**
     * This is an included layout's binding, not a plain view. Its bindings run only when the
     * subclass runs them.
     */
    public final LottieLoadingBinding headerBinding;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final Guideline guidelineCenter;
    public final Guideline guidelineSide;
    public final LinearLayout layoutButtons;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final EditText searchInput;
    public final RecyclerView recyclerList;
    public final ConstraintLayout layoutSearch;
    public final TextView labelEmpty;
    /**
     * Also an included layout's binding, with the same rule as headerBinding.
     */
    public final ContentBinding contentBinding;
    public final TextView labelFooter;
    public final TextView labelHint;

    /**
     * Arguments must match the subclass's super call position by position. Six Guidelines, three
     * RecyclerViews and many TextViews sit side by side, so a swapped pair still compiles but
     * wires up the wrong view.
     */
    protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerResults, TextView titleText, TextSwitcher textSwitcher, RecyclerView recyclerSuggestions, LottieLoadingBinding headerBinding, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineCenter, Guideline guidelineSide, LinearLayout layoutButtons, TextView labelFirst, TextView labelSecond, TextView labelThird, EditText searchInput, RecyclerView recyclerList, ConstraintLayout layoutSearch, TextView labelEmpty, ContentBinding contentBinding, TextView labelFooter, TextView labelHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerResults = recyclerResults;
        this.titleText = titleText;
        this.textSwitcher = textSwitcher;
        this.recyclerSuggestions = recyclerSuggestions;
        this.headerBinding = headerBinding;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.guidelineSide = guidelineSide;
        this.layoutButtons = layoutButtons;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.searchInput = searchInput;
        this.recyclerList = recyclerList;
        this.layoutSearch = layoutSearch;
        this.labelEmpty = labelEmpty;
        this.contentBinding = contentBinding;
        this.labelFooter = labelFooter;
        this.labelHint = labelHint;
    }
}
