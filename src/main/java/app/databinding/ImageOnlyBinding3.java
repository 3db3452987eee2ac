/*
 * Base binding for a layout whose only exposed view is a background image, held in a public final
 * field that subclasses fill through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding3 extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final ImageView backgroundImage;

    protected ImageOnlyBinding3(Object bindingComponent, View root, int localFieldCount
        , ImageView backgroundImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
    }

}
