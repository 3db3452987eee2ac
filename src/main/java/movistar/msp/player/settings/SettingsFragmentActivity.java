/*
 * Settings screen that shows a menu fragment and swaps detail fragments in and out. On tablets the
 * master list lives in frame_master and details go to frame_detail. On phones the menu and each
 * detail share frame_detail, and finish() or the back view returns to the menu before actually
 * closing. Page and action tracking go through PlayerController only when it is initialized.
 */
package movistar.msp.player.settings;

import a.b.g.a.j;
import a.b.g.a.o;
import a.b.g.a.t;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import es.belbefen.yomvi.R;

import movistar.msp.player.BaseActivity;
import movistar.msp.player.tracking.PlayerController;
import movistar.msp.player.tracking.PlayerEvent;
import movistar.msp.player.settings.fragments.DownloadsSettingsFragment;
import movistar.msp.player.settings.fragments.NotificationsSettingsFragment;
import movistar.msp.player.settings.fragments.SettingsMasterFragment;
import movistar.msp.player.settings.fragments.SettingsMenuFragment;
import movistar.msp.player.settings.fragments.base.SettingsItemFragment;

public class SettingsFragmentActivity extends BaseActivity implements SettingsItemFragment.OnSettingsItemSelectedListener, View.OnClickListener {

    /**
     * Read from the R.bool.isTablet resource. It chooses the layout mode and the back behaviour.
     */
    boolean isTablet;

    /**
     * On phones this is the fragment last placed in frame_detail. finish() compares it by
     * reference with currentFragment to tell the menu from a detail screen. On tablets it stays
     * unset.
     */
    private j detailFragment;

    private o fragmentManager;
    /**
     * The menu or master fragment created in onCreate, kept so it can be put back into
     * frame_detail when leaving a detail screen.
     */
    private SettingsItemFragment currentFragment;

    View back;

    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Fragments are not restored from saved state: the menu below is always created afresh with
        // its listener, so the screen starts again from the menu after recreation.
        super.onCreate(null);

        setContentView(R.layout.activity_settings_fragments);

        isTablet = getResources().getBoolean(R.bool.isTablet);

        // Binding must happen before the back view and the title TextView are used below and in
        // setTitle.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();

        back.setOnClickListener(this);

        t transaction;

        if (isTablet) {
            transaction = fragmentManager.a();
            currentFragment = new SettingsMasterFragment();
            currentFragment.setOnSettingsItemSelectedListener(this);
            transaction.a(R.id.frame_master, currentFragment);
        } else {
            transaction = fragmentManager.a();
            currentFragment = new SettingsMenuFragment();
            currentFragment.setOnSettingsItemSelectedListener(this);
            detailFragment = currentFragment;
            transaction.a(R.id.frame_detail, currentFragment);

        }
        transaction.a();

        // Checked again after initialize, so trackPage runs only when initialization actually took
        // effect.
        if (!PlayerController.getInstance().isInitialized()) {
            PlayerController.getInstance().initialize(PlayerController.SETTINGS_SCREEN);
        }
        if (PlayerController.getInstance().isInitialized()) {
            PlayerController.getInstance().trackPage(new PlayerEvent(PlayerController.EVENT_SECTION, PlayerController.EVENT_SUBSECTION, PlayerController.SETTINGS_PAGE));
        }

    }

    @Override
    public void finish() {

        // Phone at the menu, or any tablet: close the activity with the exit animation.
        if (detailFragment == currentFragment || isTablet) {
            super.finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.slide_right);

        } else {


            // Phone in a detail screen: restore the menu title and fragment instead of closing, so
            // one back press returns to the menu.
            detailFragment = currentFragment;
            setTitle(getString(R.string.settings_title));

            t transaction = fragmentManager.a();
            if (!isTablet) {
                transaction.a(R.anim.anim_scale_in, R.anim.slide_right);
            }
            transaction.a(R.id.frame_detail, currentFragment);
            transaction.a();


        }

    }

    @Override
    public void setTitle(CharSequence title) {
        this.title.setText(title);
    }

    @Override
    public void showNotificationsSettings() {

        setTitle(getString(R.string.settings_notifications_title));
        NotificationsSettingsFragment fragment = new NotificationsSettingsFragment();
        t transaction = fragmentManager.a();

        // Only phones record the detail fragment and animate. On tablets the master list stays
        // visible, so finish() need not track the detail.
        if (!isTablet) {
            detailFragment = fragment;

            transaction.a(R.anim.slide_left, R.anim.anim_scale_out);
        }
        transaction.a(R.id.frame_detail, fragment);
        transaction.a();

        if (PlayerController.getInstance().isInitialized()) {
            PlayerController.getInstance().trackAction(new PlayerEvent(PlayerController.EVENT_SECTION, PlayerController.EVENT_SUBSECTION, PlayerController.SETTINGS_DETAIL_PAGE), PlayerController.ACTION_CATEGORY, PlayerController.ACTION_NAME,
                    PlayerController.ACTION_TYPE, PlayerController.NOTIFICATIONS_LABEL);
        }

    }

    @Override
    public void showDownloadsSettings() {
        setTitle(getString(R.string.settings_downloads_title));
        DownloadsSettingsFragment fragment = new DownloadsSettingsFragment();
        t transaction = fragmentManager.a();
        // Same phone and tablet split as showNotificationsSettings, with the downloads label used
        // for tracking.
        if (!isTablet) {
            detailFragment = fragment;
            transaction.a(R.anim.slide_left, R.anim.anim_scale_out);
        }
        transaction.a(R.id.frame_detail, fragment);
        transaction.a();
        if (PlayerController.getInstance().isInitialized()) {
            PlayerController.getInstance().trackAction(new PlayerEvent(PlayerController.EVENT_SECTION, PlayerController.EVENT_SUBSECTION, PlayerController.SETTINGS_DETAIL_PAGE), PlayerController.ACTION_CATEGORY, PlayerController.ACTION_NAME,
                    PlayerController.ACTION_TYPE, PlayerController.DOWNLOADS_LABEL);
        }

    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
