/*
 * Media route controller dialog that swaps in a custom layout when the value B().f() returns is 4
 * or 5, and otherwise keeps the parent's control view. After creation it restyles the view with id
 * android.R.id.button1 as a disconnect button that clears the selection in the given
 * ContentListRepository. It also wires the open button to dismiss the dialog and start
 * STBExpandedControllerActivity from the given activity.
 */
package cast.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteControllerDialog;

import com.callarix.android.R;
import com.callarix.android.views.cast.stb.STBExpandedControllerActivity;

import app.repository.ContentListRepository;

public class StbControllerDialog extends MediaRouteControllerDialog {
    private final FragmentActivity activity;
    private final ContentListRepository stbController;

    public StbControllerDialog(Context context, int theme, FragmentActivity activity, ContentListRepository stbController) {
        super(context, theme);
        this.activity = activity;
        this.stbController = stbController;
    }

    @Override
    public View onCreateMediaControlView(Bundle savedInstanceState) {
        final LayoutInflater inflater = getLayoutInflater();
        final int castMode = B().f();
        // Only 4 and 5 get the custom layout; any other value, such as 3, keeps the parent's media
        // control view.
        if (castMode != 4 && castMode != 5) {
            return super.onCreateMediaControlView(savedInstanceState);
        }

        // Inflated with a null parent, so no container layout params are applied to its root.
        return inflater.inflate(R.layout.mr_controller_cast_on_stb_activity_dialog, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Button disconnectButton = findViewById(android.R.id.button1);
        // Each view is looked up by id and may be missing from the current layout, hence the null
        // checks. The disconnect click is replaced only when a repository was given; otherwise any
        // listener the button already had stays.
        if (disconnectButton != null) {
            disconnectButton.setTextSize(16);
            disconnectButton.setAllCaps(false);
            disconnectButton.setText(R.string.ob_control_disconnect_stb);
            if (stbController != null) {
                disconnectButton.setOnClickListener(this::onDisconnectClicked);
            }
        }
        ImageView openButton = findViewById(R.id.open_stb_button);
        if (openButton != null) {
            openButton.setOnClickListener(this::onOpenClicked);
        }
    }

    private void onDisconnectClicked(View view) {
        stbController.clearSelection();
    }

    private void onOpenClicked(View view) {
        openExpandedActivity();
    }

    private void openExpandedActivity() {
        Intent intent = new Intent(getContext(), STBExpandedControllerActivity.class);
        intent.putExtra("KEY_INIT_STB_LAYOUT", 2);
        // Dismissed before the activity starts. overridePendingTransition follows startActivity
        // directly so the fade applies to that transition.
        dismiss();
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fadein, R.anim.unmovement);
    }
}
