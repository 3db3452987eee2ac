/*
 * Abstract binding for the stb_mini_controller layout. It exposes an image, progress bar, divider,
 * two layouts and title and subtitle text views as public final fields. The constructor assigns
 * them by position. inflate builds the concrete binding through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class StbMiniControllerBinding extends ViewDataBinding {
	public final ImageView imageView;
	public final ProgressBar progressBar;
	public final View dividerView;
	public final LinearLayout contentLayout;
	public final RelativeLayout relativeLayout;
	public final TextView stbSubtitleView;
	public final TextView stbTitleView;

	/**
	 * Subclasses must pass views in this order. DividerView is typed as plain View, so any view
	 * class is accepted for it.
	 */
	protected StbMiniControllerBinding(Object bindingComponent, View root, int localFieldCount
		, ImageView ImageView
		, ProgressBar ProgressBar
		, View DividerView
		, LinearLayout ContentLayout
		, RelativeLayout RelativeLayout
		, TextView StbSubtitleView
		, TextView StbTitleView
		) {
		super(bindingComponent, root, localFieldCount );
		this.imageView = ImageView;
		this.progressBar = ProgressBar;
		this.dividerView = DividerView;
		this.contentLayout = ContentLayout;
		this.relativeLayout = RelativeLayout;
		this.stbSubtitleView = StbSubtitleView;
		this.stbTitleView = StbTitleView;
	}

	public static StbMiniControllerBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static StbMiniControllerBinding inflate(LayoutInflater inflater, Object component) {
		// Inflates with no parent and without attaching, so the caller places the returned root in
		// a hierarchy.
		return ((StbMiniControllerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stb_mini_controller, null, false, component));
	}
}
