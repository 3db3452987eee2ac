/*
 * Supplies ViewPager2 with one fragment per tab, picking the fragment class from the TabItem found
 * at that position in the current TabsConfig. createFragment reads the tab list and passes the
 * item, together with whatever detail setDetail last stored, to createTabFragment. The detail is
 * not a constructor argument, so it stays null until setDetail runs. getItemCount accepts only 1
 * to 3 tabs. clear replaces the config and drops detail and contents together.
 */
package app.detailpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import tabs.TabItem;
import tabs.TabsConfig;

import actiondetail.ActionDetailFragment;

import app.content2.EpisodesFragment;
import app.similar.SimilarFragment;
import app.ui.detail.DetailsTabFragment;

import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.domain.TheDetail;

import java.util.List;

public class TheDetailPagerAdapter extends FragmentStateAdapter {

    private TabsConfig tabProvider;
    /**
     * Not set by the constructor; null until setDetail is called or again after clear.
     */
    private TheDetail detail;
    private List<Contenido> contents;

    public TheDetailPagerAdapter(
        FragmentManager fragmentManager,
        Lifecycle lifecycle,
        TabsConfig tabProvider,
        List<Contenido> contents
    ) {
        super(fragmentManager, lifecycle);
        this.tabProvider = tabProvider;
        this.contents = contents;
    }

    /**
     * SEASONS and SPORT_GAME_DAYS share EpisodesFragment. SPORT_EXTRAS is built from the content
     * list instead of the detail. Any other item throws.
     */
    private Fragment createTabFragment(TabItem item, TheDetail detail) {
        switch (item) {
            case ITEM_DETAILS:
                return DetailsTabFragment.newInstance(detail);
            case ITEM_SIMILAR:
                return SimilarFragment.newInstance(detail);
            case ITEM_SEASONS:
            case ITEM_SPORT_GAME_DAYS:
                return EpisodesFragment.newInstance(detail);
            case ITEM_SPORT_EXTRAS:
                return ActionDetailFragment.Companion.newInstance(this.contents);
            default:
                throw new IllegalArgumentException(
                    "TabItem " + item.name() + " not found!"
                );
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // The position indexes the tab list directly, so a position past its end makes List.get
        // throw IndexOutOfBoundsException.
        TabItem item = tabProvider.getTabItems().get(position);
        return createTabFragment(item, detail);
    }

    /**
     * After this, contents is null, and getItemCount throws if the fresh TabsConfig reports no
     * tabs.
     */
    public void clear() {
        this.detail = null;
        this.tabProvider = new TabsConfig();
        this.contents = null;
    }

    public TabItem getTabItem(int position) {
        return tabProvider.getTabItems().get(position);
    }

    public void setDetail(TheDetail detail) {
        this.detail = detail;
    }

    @Override
    public int getItemCount() {
        int tabCount = tabProvider.getTabItems().size();

        // For example, 4 tabs or 0 tabs throw here, while 1, 2 or 3 pass and are returned as the
        // page count.
        if (tabCount == 0 || tabCount > 3) {
            throw new IllegalStateException("Bottom adapter must have 1 to 3 tabs but found " + tabCount);
        }

        return tabProvider.getTabItems().size();
    }
}
