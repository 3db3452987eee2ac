/*
 * Static inflate helpers create the binding for R.layout.home_activity through the data binding
 * runtime. The one-argument form only fills in the default component and then delegates to the
 * two-argument form, whose result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Abstract binding for the home activity layout. A subclass supplies the views in constructor
 * order: container, mini controller container, the included bottom navigation binding, then the nav bar shadow.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final LinearLayout miniControllerContainer;
    public final BottomNavBinding toolbar;
    public final AppCompatImageView navBarShadow;

    protected HomeActivityBinding(Object obj, View view, int i, FrameLayout frameLayout,
                                  LinearLayout linearLayout, BottomNavBinding toolbar, AppCompatImageView  imageView) {
        super(obj, view, i);
        this.container = frameLayout;
        this.miniControllerContainer = linearLayout;
        this.toolbar = toolbar;
        this.navBarShadow = imageView;
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and attachToParent false, so the caller must attach the
        // returned root itself. The cast fails if the layout maps to a binding class that is not a
        // subtype of this one.
        return (HomeActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_activity, null, false, obj);
    }

}
