/*
 * Abstract binding for the close-login popup layout, holding its four text views as final fields
 * set once by the constructor. The static inflate methods inflate that layout without a parent and
 * return the binding the data binding runtime creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

abstract public class PopupCloseLoginDialogBinding extends ViewDataBinding {

	public final AppCompatTextView titleView;
	public final AppCompatTextView subtitleView;
	public final AppCompatTextView messageView;
	public final AppCompatTextView actionView;

	protected PopupCloseLoginDialogBinding( Object bindingComponent, View root, int localFieldCount,
											AppCompatTextView titleView,
											AppCompatTextView subtitleView,
											AppCompatTextView messageView,
											AppCompatTextView actionView ) {
		super( bindingComponent, root, localFieldCount );
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.messageView = messageView;
		this.actionView = actionView;
	}

	/**
	 * Delegates to inflateWithComponent with DataBindingUtil's default component.
	 */
	public static PopupCloseLoginDialogBinding inflate( LayoutInflater inflater ) {
		return PopupCloseLoginDialogBinding.inflateWithComponent( inflater, DataBindingUtil.getDefaultComponent() );
	}

	@Deprecated
	public static PopupCloseLoginDialogBinding inflateWithComponent( LayoutInflater inflater, Object bindingComponent ) {
		// The null parent and false attach flag mean the root is not added to any view group, so
		// the caller must attach it.
		return ViewDataBinding.inflateInternal( inflater, R.layout.popup_close_login_dialog_fragment, null, false, bindingComponent );
	}

}
