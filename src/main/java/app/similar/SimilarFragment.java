/*
 * Shows a horizontal list of contents related to the detail passed in through newInstance, and
 * opens a new detail when an internal item is tapped. onCreate reads the detail, injects the view
 * model factory and starts loadContents, and onCreateView shows the shimmer. onViewCreated sets up
 * the list and observes LiveData, whose results replace the items, hide the shimmer and update the
 * count. A tap is tracked, then playContents builds the id and URL list, pops the current
 * destination and navigates to a new detail. A touch listener on the list keeps a parent
 * ViewPager2 from taking horizontal swipes.
 */
package app.similar;

import app.util.DetailHelper;
import app.util.NavigationHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.content.ContentsViewModel;
import app.content.DetailViewModel;
import app.content.MapViewModelFactory;

import app.databinding.SimilarItemsFragmentBinding;

import app.home.PartnerLinksViewModel;
import app.home.PartnerState;

import app.pixel.PixelConstants;

import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.domain.IdUrlDetail;
import com.callarix.android.models.domain.TheDetail;

import es.belbefen.yomvi.R;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import app.detail.DetailFragmentDirections;

import app.adapter.SimilarAdapter;

public class SimilarFragment extends Fragment implements SimilarAdapter.SimilarItemListener {

    /**
     * Backing copy of the latest loaded list; showItems replaces its whole content on each update.
     */
    private final ArrayList<Contenido> items = new ArrayList<>();

    /**
     * Package-private so SimilarFragmentInjector can set it, and it must be set before onCreate
     * builds the view models.
     */
    MapViewModelFactory viewModelFactory;

    private ContentsViewModel viewModel;
    /**
     * Scoped to the parent fragment, so it is shared with it; it stays null when there is no
     * parent fragment.
     */
    private DetailViewModel playerViewModel;
    /**
     * Supplies the partner state observed in handleState, plus the tracking and internal-content
     * check used in onItemClick.
     */
    private PartnerLinksViewModel detailViewModel;

    private SimilarItemsFragmentBinding binding;
    private SimilarAdapter adapter;

    private TheDetail detail;


    private void showItems(List<Contenido> items) {
        // A null or empty list leaves zero items, so the shimmer is still hidden and the count
        // shows 0.
        this.items.clear();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        hideLoading();
        updateAdapter(this.items);
        TextView countText = binding.countText;
        if (countText != null) {
            countText.setText(String.valueOf(this.items.size()));
        }
    }

    private void handleState(PartnerState state) {
        // Idle is skipped. Any other state is handled once, and then the view model is asked to
        // reset its state.
        if (!(state instanceof PartnerState.Idle)) {
            NavigationHelper.handleState(requireActivity(), getChildFragmentManager(), state);
            detailViewModel.resetState();
        }
    }

    /**
     * onCreate reads "data" back and throws if it is missing.
     */
    public static SimilarFragment newInstance(TheDetail detail) {
        Bundle args = new Bundle();
        args.putParcelable("data", detail);

        SimilarFragment fragment = new SimilarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void observeViewModels() {
        // Both observers use the view lifecycle, so they stop when the view is destroyed and
        // attach again on recreation, when LiveData redelivers its latest value to showItems.
        viewModel.getContentsLiveData().observe(getViewLifecycleOwner(), this::showItems);
        detailViewModel.getState().observe(getViewLifecycleOwner(), this::handleState);
    }

    private void playContents(List<Contenido> contenidos, Integer position) {
        ArrayList<IdUrlDetail> idUrls = new ArrayList<>();

        // Items without a related URL, and external items, are skipped. As a result idUrls may be
        // shorter than contenidos, and its indices need not match.
        for (int i = 0; i < contenidos.size(); i++) {
            Contenido item = contenidos.get(i);
            int id = item.getId();
            // An id of 0 falls back to the editorial data's id when that id is present.
            if (id == 0 && item.getDatosEditoriales() != null && item.getDatosEditoriales().getId() != null) {
                id = item.getDatosEditoriales().getId();
            }
            String relatedUrl = "";
            if (item.getDatosEditoriales() != null) {
                relatedUrl = DetailHelper.getRelatedUrl(item.getDatosEditoriales().getLinks());
            }
            if (!TextUtils.isEmpty(relatedUrl) && !item.isExternalContent()) {
                idUrls.add(new IdUrlDetail(id, relatedUrl));
            }
        }

        DetailFragmentDirections.Self2 action = DetailFragmentDirections.actionSelf(idUrls);
        action.setIsWithBackButton(true);
        // position carries the caller's value, which from onItemClick is the clicked item id; null
        // becomes -1.
        action.setContentId(position != null ? position : -1);

        NavController navController = Navigation.findNavController(requireView());
        // playerViewModel may be null when getParentFragment() was null in onCreate.
        if (playerViewModel != null) {
            playerViewModel.isFavourite();
        }
        // Replace the current detail with the new one
        navController.popBackStack();
        navController.navigate(action, (NavOptions) null);
    }

    // Walks up the view tree and tells every ViewPager2 whether to leave touch events to the list
    private void setParentInterceptTouch(RecyclerView view, boolean intercept) {
        // Starts from the list's direct parent and climbs while each parent is a View, so the walk
        // ends at the view root, whose parent is not a View.
        View parent = (View) view.getParent();
        while (parent != null) {
            if (parent instanceof ViewPager2) {
                ((ViewPager2) parent).requestDisallowInterceptTouchEvent(intercept);
            }
            if (parent.getParent() instanceof View) {
                parent = (View) parent.getParent();
            } else {
                parent = null;
            }
        }
    }

    private void showLoading() {
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.showShimmer(true);
    }

    private void hideLoading() {
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.hideShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
    }

    private void updateAdapter(List<Contenido> items) {
        adapter.setItems(items);
        binding.recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Because the list is horizontal, the touch listener below treats sideways motion as
        // belonging to the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);


        adapter = new SimilarAdapter(SimilarFragment.this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(binding.recyclerView.getContext(), R.anim.layout_similar_animation));
        binding.recyclerView.setHasFixedSize(true);
        // The listener only intercepts in order to steer the parents. Returning false leaves
        // scrolling and clicks to RecyclerView itself.
        binding.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private float lastX = 0;
            private float lastY = 0;

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // lastX and lastY are updated on every event, so dx and dy are per-event
                        // steps. For example, dx 15 with dy 4 keeps the parents out, dx 3 with dy
                        // 12 hands touches back, and dx 3 with dy 8 changes nothing.
                        float dx = Math.abs(e.getX() - lastX);
                        float dy = Math.abs(e.getY() - lastY);
                        if (dx > dy) {
                            setParentInterceptTouch(view, true);
                        } else if (dy > 10) {
                            setParentInterceptTouch(view, false);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Each new touch starts with the parents told not to intercept, until
                        // motion proves vertical.
                        setParentInterceptTouch(view, true);
                        break;
                }
                lastX = e.getX();
                lastY = e.getY();
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }
        });

        // Observing last means the adapter and binding exist before LiveData can deliver items.
        observeViewModels();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match the one written by newInstance.
        if (getArguments() != null) {
            detail = getArguments().getParcelable("data");
        }
        if (detail == null) {
            throw new RuntimeException("No parameters passed to fragment");
        }

        // Injection must run before viewModelFactory is read below, since nothing else in this
        // class assigns that field.
        AndroidSupportInjection.inject(this);
        if (getParentFragment() != null) {
            playerViewModel = new ViewModelProvider(getParentFragment()).get(DetailViewModel.class);
        }
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ContentsViewModel.class);
        // Started in onCreate rather than with the view, so a recreated view re-observes the
        // existing LiveData instead of calling loadContents again.
        viewModel.loadContents(detail.getId());
        detailViewModel = new ViewModelProvider(this, viewModelFactory).get(PartnerLinksViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the shimmer stays visible until the first showItems call
        // hides it.
        binding = SimilarItemsFragmentBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        showLoading();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so view-bound references are dropped here and
        // recreated by the next onCreateView and onViewCreated.
        adapter = null;
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onItemClick(List<Contenido> contentList, Integer itemId,int position) {
        //Lanza al tracking de Pixel la pagina similares
        detailViewModel.trackPixelWithoutPageUrl(contentList.get(position), PixelConstants.DETAIL_SECTION, PixelConstants.DETAIL_PAGE, PixelConstants.SIMILAR_SECTION, null);
        // Every tap is tracked, but only internal content navigates, and external items stop here.
        // itemId, not position, becomes the destination's contentId.
        if (detailViewModel.isInternalContent(contentList.get(position))) {
            playContents(contentList, itemId);
        }
    }
}
