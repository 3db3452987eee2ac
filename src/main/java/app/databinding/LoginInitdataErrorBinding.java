/*
 * Abstract binding for login_initdata_error_fragment. It exposes four guidelines, close, login,
 * title and link texts, a help text and an exit image. The protected constructor stores each view
 * a subclass passes, in parameter order. inflate and inflateWithComponent inflate the layout
 * without a parent and cast the library's result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class LoginInitdataErrorBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final Guideline guideline1;
    @androidx.annotation.NonNull
    public final Guideline guideline2;
    @androidx.annotation.NonNull
    public final Guideline guideline3;
    @androidx.annotation.NonNull
    public final Guideline guideline4;
    @androidx.annotation.NonNull
    public final TextView loginInitdataErrorFragmentButtonClose;
    @androidx.annotation.NonNull
    public final ImageView loginInitdataErrorFragmentButtonExit;
    @androidx.annotation.NonNull
    public final TextView loginInitdataErrorFragmentButtonLogin;
    @androidx.annotation.NonNull
    public final TextView loginInitdataErrorFragmentTextviewTitle;
    @androidx.annotation.NonNull
    public final TextView loginInitdataErrorFragmentTextviewTolink;
    @androidx.annotation.NonNull
    public final TextView helpText;

    /**
     * The views arrive already found by the subclass and nothing is looked up here. The NonNull
     * annotations are not checked at run time, so any value passed in is stored as is.
     */
    protected LoginInitdataErrorBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guideline1
        , Guideline guideline2
        , Guideline guideline3
        , Guideline guideline4
        , TextView loginInitdataErrorFragmentButtonClose
        , ImageView loginInitdataErrorFragmentButtonExit
        , TextView loginInitdataErrorFragmentButtonLogin
        , TextView loginInitdataErrorFragmentTextviewTitle
        , TextView loginInitdataErrorFragmentTextviewTolink
        , TextView helpText
    ) {
        // localFieldCount sizes ViewDataBinding's listener array for observed variables.
        super(bindingComponent, root, localFieldCount);
        // Parameter and field orders match, so each argument fills the field of the same name.
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.loginInitdataErrorFragmentButtonClose = loginInitdataErrorFragmentButtonClose;
        this.loginInitdataErrorFragmentButtonExit = loginInitdataErrorFragmentButtonExit;
        this.loginInitdataErrorFragmentButtonLogin = loginInitdataErrorFragmentButtonLogin;
        this.loginInitdataErrorFragmentTextviewTitle = loginInitdataErrorFragmentTextviewTitle;
        this.loginInitdataErrorFragmentTextviewTolink = loginInitdataErrorFragmentTextviewTolink;
        this.helpText = helpText;
    }

    @androidx.annotation.NonNull
    public static LoginInitdataErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static LoginInitdataErrorBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflated with a null parent and attachToParent false, so the caller must place the root.
        // The cast relies on the library returning the binding generated for this layout id.
        return (LoginInitdataErrorBinding)inflateInternal(inflater, R.layout.login_initdata_error_fragment, null, false, bindingComponent);
    }

}
