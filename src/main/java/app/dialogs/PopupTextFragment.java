/*
 * Subclass of ErrorDialogFragment whose resource ids come from three integer arguments stored by
 * readArguments. getTitleRes returns the button_text id and getHeaderRes returns the title id,
 * each falling back to the superclass when it is -1. getMessageRes returns field_text even when it
 * is -1.
 */
package app.dialogs;

import android.os.Bundle;

import com.callarix.android.views.popups.ErrorDialogFragment;

public class PopupTextFragment extends ErrorDialogFragment {

    private int titleRes = -1;
    private int fieldTextRes = -1;
    private int buttonTextRes = -1;

    @Override
    public int getTitleRes() {
        return buttonTextRes == -1 ? super.getTitleRes() : buttonTextRes;
    }

    @Override
    public int getMessageRes() {
        return fieldTextRes;
    }

    @Override
    public int getHeaderRes() {
        return titleRes == -1 ? super.getHeaderRes() : titleRes;
    }

    @Override
    public void readArguments(Bundle args) {
        // Absent keys keep the -1 fallback.
        titleRes = args.getInt("title", -1);
        fieldTextRes = args.getInt("field_text", -1);
        buttonTextRes = args.getInt("button_text", -1);
    }
}
