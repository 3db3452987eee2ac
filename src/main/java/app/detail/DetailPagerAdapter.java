/*
 * Feeds a ViewPager2 one detail page per IdUrlDetail entry and uses each entry's detail id as the
 * stable item id. getItemId and containsItem both rely on that id, which lets the pager keep or
 * discard saved page state when the list changes. setItems, clearItems and removeItem change the
 * backing list and then send the matching change notification.
 */
package app.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.callarix.android.models.domain.IdUrlDetail;
import com.callarix.android.views.detail.itemdetail.ItemDetailFragment;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class DetailPagerAdapter extends FragmentStateAdapter {

    private final ArrayList<IdUrlDetail> details;

    public DetailPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        details = new ArrayList<>();
    }

    @Override
    public long getItemId(int position) {
        // An out-of-range position returns -1 rather than throwing.
        if (position > -1 && position < details.size()) {
            return details.get(position).getDetailId();
        } else {
            return -1;
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        boolean isCreated = false;
        // Linear scan by detail id, which matches the ids handed out by getItemId.
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getDetailId() == itemId) {
                isCreated = true;
                break;
            }
        }

        return isCreated;
    }

    @Override
    public Fragment createFragment(int position) {
        IdUrlDetail item = details.get(position);
        // The position and total count are fixed when the page is created, so later removals do
        // not update pages that already exist.
        return ItemDetailFragment.newInstance(item.getDetailId(), item.getDetailUrl(), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public void setItems(List<IdUrlDetail> items) {
        details.clear();
        details.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        details.clear();
        notifyDataSetChanged();
    }

    public ArrayList<IdUrlDetail> getItems() {
        // Returns the live backing list, so any change made through it skips the adapter
        // notifications.
        return details;
    }

    public ItemDetailFragment findFragment(int position, Fragment fragment) {
        FragmentManager manager = fragment.getChildFragmentManager();
        try {
            // Looks up the child fragment tagged "f" plus the position. A failed cast returns
            // null.
            return (ItemDetailFragment) manager.findFragmentByTag("f" + position);
        } catch (Exception ignored) {
            return null;
        }
    }

    public void removeItem(int contentId) {
        int positionToRemove = -1;
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getDetailId() == contentId) {
                positionToRemove = i;
                break;
            }
        }


        // -1 means no entry with this id was found, and in that case nothing is removed or
        // notified.
        if (positionToRemove >= 0) {
            Logger.i("FailedPos: %s", positionToRemove);
            details.remove(positionToRemove);
            notifyItemRemoved(positionToRemove);
        } else {
            Logger.i("FailedPos: item not found");
        }
    }
}
