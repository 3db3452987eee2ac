/*
 * Abstract binding for the fragment_transparent layout with no view fields. It offers only static
 * inflate methods that build the layout with no parent.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TransparentFragmentBinding extends ViewDataBinding {

	protected TransparentFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
		// Only the binding component, root and observed-field count are forwarded; there are no
		// views to store.
		super(_bindingComponent, _root, _localFieldCount);
	}

	@NonNull
	public static TransparentFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static TransparentFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
		// Inflates without a parent or attach, so the caller places the root.
		return ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.fragment_transparent, null, false, component);
	}
}
