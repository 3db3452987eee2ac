/*
 * Holds an ordered list of detail items and gives a pager one detail fragment per item, each built
 * with its position and the current total count. Stable ids come from each item's detail id, so
 * getItemId and containsItem agree on which fragments still match the list. setItems replaces the
 * whole list, while removeItemById drops a single entry. findFragmentByPosition finds an existing
 * fragment by its position's id.
 */
package app.detail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.callarix.android.models.domain.IdUrlDetail;
import com.callarix.android.views.detail.itemdetail.ItemDetailFragment;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class ItemDetailPagerAdapter extends FragmentStateAdapter {

  private final ArrayList<IdUrlDetail> items = new ArrayList<>();

  public ItemDetailPagerAdapter(@NonNull FragmentManager fragmentManager,
                                @NonNull Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
  }

  public void setItems(@NonNull List<IdUrlDetail> collection) {
    // Copies the entries into the adapter's own list, so later changes to the caller's list do not
    // affect the pages.
    items.clear();
    items.addAll(collection);
    n();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public Fragment createFragment(int position) {
    return ItemDetailFragment.newInstance(items.get(position), position, getItemCount());
  }

  @Override
  public long getItemId(int position) {
    // Out-of-range positions give -1 instead of throwing; for example, position 3 with 3 items
    // gives -1.
    return position > -1 && position < items.size() ?
            items.get(position).getDetailId() : -1;
  }

  @Override
  public boolean containsItem(long itemId) {
    for (int i=0; i<items.size(); i++) {
      // Any item with a matching detail id counts, even if the id is duplicated.
      if (items.get(i).getDetailId() == itemId) {
        return true;
      }
    }
    return false;
  }

  public void clearItems() {
    items.clear();
    n();
  }

  @NonNull
  public ArrayList<IdUrlDetail> getItems() {
    // Returns the live backing list rather than a copy.
    return items;
  }

  public ItemDetailFragment findFragmentByPosition(int position, Fragment currentFragment) {
    FragmentManager fragmentManager = currentFragment.e1();
    try {
      // Builds the tag from "f" and the item id; an out-of-range position produces the tag "f-1".
      return (ItemDetailFragment) fragmentManager.findFragmentByTag("f" + getItemId(position));
    } catch (Exception e) {
      // Failed to exctract from position
      return null;
    }
  }

  public void removeItemById(int itemId) {
    int removePosition = -1;
    for (int i=0; i<items.size(); i++) {
      // Stops at the first match, so only one item with a duplicated id is removed.
      if (items.get(i).getDetailId() == itemId) {
        removePosition = i;
        break;
      }
    }
    if (removePosition >= 0) {
      Logger.i("FailedPos: %s", removePosition);
      items.remove(removePosition);
      u(removePosition);
    } else {
      Logger.i("FailedPos: item not found");
    }
  }
}
