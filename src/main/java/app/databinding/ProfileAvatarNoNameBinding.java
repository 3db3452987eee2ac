/*
 * Abstract binding for an avatar layout, exposing its root ConstraintLayout and two image views as
 * final fields that subclasses pass through the protected constructor with the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileAvatarNoNameBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;

	public final ImageView firstImage;
	public final ImageView secondImage;

	protected ProfileAvatarNoNameBinding( Object bindingComponent, View root, int localFieldCount,
									 ConstraintLayout rootLayout,
									 ImageView firstImage,
									 ImageView secondImage ) {
		super( bindingComponent, root, localFieldCount );
		this.rootLayout = rootLayout;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
	}

}
