/*
 * Abstract binding that holds four AppCompatTextView references from a dialog layout as public
 * final fields. The constructor assigns them in argument order, and no inflate method is declared,
 * so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EpgGridErrorDialogFragmentBinding extends ViewDataBinding {
	public final AppCompatTextView firstText;
	public final AppCompatTextView secondText;
	public final AppCompatTextView thirdText;
	public final AppCompatTextView fourthText;

	protected EpgGridErrorDialogFragmentBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatTextView FirstText
		, AppCompatTextView SecondText
		, AppCompatTextView ThirdText
		, AppCompatTextView FourthText
		) {
		super(bindingComponent, root, localFieldCount );
		this.firstText = FirstText;
		this.secondText = SecondText;
		this.thirdText = ThirdText;
		this.fourthText = FourthText;
	}
}
