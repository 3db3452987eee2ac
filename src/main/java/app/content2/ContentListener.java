/*
 * Callbacks a content list raises for item clicks, action button clicks, list replacement and
 * focus changes, each with the item's position.
 */
package app.content2;

import android.view.View;

import com.callarix.android.views.custom.ActionButtonView3;

import java.util.List;

public interface ContentListener {

    void onItemClick(View view, int position);
    void onActionButtonClick(ActionButtonView3 button, boolean isMultiple, int position);
    void onListUpdated(List<BaseEntity> newList, boolean isNewList);
    void onItemFocusChanged(View view, int position, boolean isFocused, boolean scrolled);
}
