/*
 * Holds direct references to the views of the aura_normal_layout screen, so code holding the
 * binding reaches them through fields instead of looking each one up. The protected constructor
 * first initialises ViewDataBinding with the binding component, root view and observable-field
 * count. It then stores each view it is given. The class has no binding logic of its own, so dirty
 * tracking and rebinding are left to the concrete subclass.
 */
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
 * Abstract holder of the views of aura_normal_layout. A subclass maps the layout and passes each
 * view to this constructor, and every field is assigned exactly once there.
 */
public abstract class AuraNormalLayoutBinding extends ViewDataBinding {

    public final RecyclerView auraHelpRecycler;
    public final TextView auraHelpTitle;
    public final TextSwitcher auraNormalAuraComText;
    public final RecyclerView auraNormalAuraResponseRecycler;
    /**
     * Not a view but the binding of another layout, so its own views are reached through its
     * fields. It arrives already built instead of being cast from a single view.
     */
    public final AuraNormalButtonsLayoutBinding auraNormalControls;
    /**
     * Guidelines only anchor constraints inside a ConstraintLayout and display nothing. Moving one
     * of these six shifts every view constrained to it.
     */
    public final Guideline auraNormalGuidelineCommunication;
    public final Guideline auraNormalGuideline;
    public final Guideline auraNormalGuidelineEnd;
    public final Guideline auraNormalGuidelineHelp;
    public final Guideline auraNormalGuidelineInput;
    public final Guideline auraNormalGuidelineStart;
    public final LinearLayout auraNormalInputLayout;
    public final TextView auraNormalInputModeSubtitle;
    public final TextView auraNormalInputModeTitle;
    public final TextView auraNormalSendButton;
    /**
     * The only EditText among these fields, and so the one view here that accepts typed text.
     */
    public final EditText auraNormalInput;
    public final RecyclerView auraNormalRecycler;
    public final ConstraintLayout auraNormalRoot;
    public final TextView auraNormalTitle;
    /**
     * Also an included layout's binding, with the same rule as auraNormalControls.
     */
    public final AuraNormalTooltipLayoutBinding auraNormalHint;
    public final TextView labelFooter;
    public final TextView labelHint;

    /**
     * The parameter order is fixed, and a subclass must pass views in exactly this sequence.
     * Several parameters share a type (seven TextViews, six Guidelines, three RecyclerViews), so
     * swapping two of the same type still compiles but wires the wrong view.
     */
    protected AuraNormalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView auraHelpRecycler, TextView auraHelpTitle, TextSwitcher auraNormalAuraComText, RecyclerView auraNormalAuraResponseRecycler, AuraNormalButtonsLayoutBinding auraNormalControls, Guideline auraNormalGuidelineCommunication, Guideline auraNormalGuideline, Guideline auraNormalGuidelineEnd, Guideline auraNormalGuidelineHelp, Guideline auraNormalGuidelineInput, Guideline auraNormalGuidelineStart, LinearLayout auraNormalInputLayout, TextView auraNormalInputModeSubtitle, TextView auraNormalInputModeTitle, TextView auraNormalSendButton, EditText auraNormalInput, RecyclerView auraNormalRecycler, ConstraintLayout auraNormalRoot, TextView auraNormalTitle, AuraNormalTooltipLayoutBinding auraNormalHint, TextView labelFooter, TextView labelHint) {
        // The base class must be initialised before the fields are set. _localFieldCount tells it
        // how many observable slots the subclass will use.
        super(_bindingComponent, _root, _localFieldCount);
        this.auraHelpRecycler = auraHelpRecycler;
        this.auraHelpTitle = auraHelpTitle;
        this.auraNormalAuraComText = auraNormalAuraComText;
        this.auraNormalAuraResponseRecycler = auraNormalAuraResponseRecycler;
        this.auraNormalControls = auraNormalControls;
        this.auraNormalGuidelineCommunication = auraNormalGuidelineCommunication;
        this.auraNormalGuideline = auraNormalGuideline;
        this.auraNormalGuidelineEnd = auraNormalGuidelineEnd;
        this.auraNormalGuidelineHelp = auraNormalGuidelineHelp;
        this.auraNormalGuidelineInput = auraNormalGuidelineInput;
        this.auraNormalGuidelineStart = auraNormalGuidelineStart;
        this.auraNormalInputLayout = auraNormalInputLayout;
        this.auraNormalInputModeSubtitle = auraNormalInputModeSubtitle;
        this.auraNormalInputModeTitle = auraNormalInputModeTitle;
        this.auraNormalSendButton = auraNormalSendButton;
        this.auraNormalInput = auraNormalInput;
        this.auraNormalRecycler = auraNormalRecycler;
        this.auraNormalRoot = auraNormalRoot;
        this.auraNormalTitle = auraNormalTitle;
        this.auraNormalHint = auraNormalHint;
        this.labelFooter = labelFooter;
        this.labelHint = labelHint;
    }
}
