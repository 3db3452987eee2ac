/*
 * Abstract binding for the download_dialog_fragment layout. It holds one ActionButtonView3 and
 * nine AppCompatTextView references as public final fields. The inflate methods create the
 * instance through ViewDataBinding.inflateInternal and cast the result to this type. A concrete
 * subclass supplies the views in constructor order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.ActionButtonView3;

import es.belbefen.yomvi.R;

public abstract class DownloadDialogBinding extends ViewDataBinding {
	public final ActionButtonView3 actionButton;
	public final AppCompatTextView cancelButton;
	public final AppCompatTextView goToDownloadsButton;
	public final AppCompatTextView downloadDialogFragmentButtonFirst;
	public final AppCompatTextView downloadDialogFragmentButtonSecond;
	public final AppCompatTextView downloadsText;
	public final AppCompatTextView messageText;
	public final AppCompatTextView progressText;
	public final AppCompatTextView statusText;
	public final AppCompatTextView titleText;

	/**
	 * Parameter names do not match the fields; assignment is by position. For example, FirstText
	 * becomes cancelButton, FifthText becomes downloadsText and NinhtText becomes titleText, so
	 * subclasses must pass the views in exactly this order.
	 */
	protected DownloadDialogBinding(Object bindingComponent, View root, int localFieldCount
		, ActionButtonView3 ActionButton
		, AppCompatTextView FirstText
		, AppCompatTextView SecondText
		, AppCompatTextView ThirdText
		, AppCompatTextView FourthText
		, AppCompatTextView FifthText
		, AppCompatTextView SixthText
		, AppCompatTextView SeventhText
		, AppCompatTextView EighthText
		, AppCompatTextView NinhtText
		) {
		super(bindingComponent, root, localFieldCount );
		this.actionButton = ActionButton;
		this.cancelButton = FirstText;
		this.goToDownloadsButton = SecondText;
		this.downloadDialogFragmentButtonFirst = ThirdText;
		this.downloadDialogFragmentButtonSecond = FourthText;
		this.downloadsText = FifthText;
		this.messageText = SixthText;
		this.progressText = SeventhText;
		this.statusText = EighthText;
		this.titleText = NinhtText;
	}

	/**
	 * Passes the default component from DataBindingUtil to the two-argument overload.
	 */
	public static DownloadDialogBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DownloadDialogBinding inflate(LayoutInflater inflater, Object component) {
		// Inflates with a null parent and attachToParent set to false, so the returned root is not
		// attached and the caller must add it to a view hierarchy.
		return ((DownloadDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_dialog_fragment, null, false, component));
	}
}
