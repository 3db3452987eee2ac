/*
 * Holds the two image views and the circular progress bar of a progress icon layout as final
 * fields. The protected constructor initialises ViewDataBinding with the component, root and
 * observable-field count, then stores the three views passed by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CircleProgressBar;

public abstract class ProgressIconBinding extends ViewDataBinding {

    public final AppCompatImageView imageFirst;
    public final AppCompatImageView imageSecond;
    public final CircleProgressBar progressCircle;

    protected ProgressIconBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageFirst, AppCompatImageView imageSecond, CircleProgressBar progressCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.progressCircle = progressCircle;
    }
}
