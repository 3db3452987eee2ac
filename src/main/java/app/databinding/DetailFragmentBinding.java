/*
 * Abstract typed holder for the detail_fragment layout. It exposes the layout's Lottie animation
 * view and ViewPager2 as final fields set once by a subclass constructor, and its static inflate
 * methods build that layout with no parent.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DetailFragmentBinding extends ViewDataBinding {

	@NonNull
	public final LottieAnimationView lottieView;

	@NonNull
	public final ViewPager2 pager;

	protected DetailFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, LottieAnimationView lottieView, ViewPager2 pager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lottieView = lottieView;
		this.pager = pager;
	}

	@NonNull
	public static DetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// Passes the app-wide default binding component, which may be null when none is set.
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static DetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
		// Inflates with a null parent and no attach, so the caller must add the returned root to a
		// view hierarchy itself.
		return ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.detail_fragment, null, false, component);
	}
}
