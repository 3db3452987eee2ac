/*
 * Abstract holder for the profile avatar fragment layout. It keeps thirteen final view references,
 * each set once by its constructor, and offers static helpers that inflate the layout and return a
 * concrete binding. A subclass supplies the views and the local field count.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.belbefen.yomvi.R;

public abstract class ProfileAvatarFragmentBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineCenter;
    public final Guideline guidelineHorizontal85;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineFarBottom;
    public final RecyclerView avatarsRecyclerView;
    public final TextView nameText;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;

    /**
     * Parameters are assigned to fields by position, so a subclass must pass each view in its
     * place. Swapping two views of the same type, such as guidelineStart and guidelineEnd,
     * compiles but binds the wrong view.
     */
    protected ProfileAvatarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineCenter,
            Guideline guidelineHorizontal85, Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineMiddle,
            Guideline guidelineFarBottom, RecyclerView avatarsRecyclerView, TextView nameText, TextView titleText,
            ConstraintLayout rootLayout) {
        // The base constructor runs first, so the view fields are still unset while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineCenter = guidelineCenter;
        this.guidelineHorizontal85 = guidelineHorizontal85;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineFarBottom = guidelineFarBottom;
        this.avatarsRecyclerView = avatarsRecyclerView;
        this.nameText = nameText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    /**
     * Delegates with the default binding component.
     */
    public static ProfileAvatarFragmentBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileAvatarFragmentBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root to
        // its hierarchy; the concrete subclass comes from the layout resource.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_avatar_fragment, null, false, bindingComponent);
    }

}
