/*
 * Shows a horizontal list of similar content items passed in as arguments, and navigates to an
 * autoplaying detail screen when an item accepted as internal is clicked. j2 obtains the view
 * models and seeds the similars view model from the "similars" argument. onCreateView inflates the
 * binding and shows the loading view. onViewCreated wires the adapter, hides loading, adds a touch
 * listener that shields the list from enclosing ViewPager2s and starts observing navigation state,
 * so it relies on j2 and onCreateView having run first.
 */
package app.similars;

import app.databinding.SimilarsFragmentBinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.callarix.android.R;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.domain.IdUrlDetail;

import java.util.ArrayList;
import java.util.List;

import app.auth.AuthUtils;
import app.detail.DetailDirections;
import app.device3.Constants;
import app.home.NavigationAction;
import app.home.PartnerPixelInfo;
import app.home.PartnerViewModel;
import app.util3.AppNavigator;
import app.util3.LinkFinder;
import app.viewmodel.ItemDetailViewModel;
import app.viewmodel.SimilarContentViewModel;
import app.content.MapViewModelFactory;

import app.adapters.SimilarsAdapter;

import p8.a_2;

import r1.j_2;
import r1.y_2;

public class SimilarsFragment extends Fragment implements SimilarsAdapter.ContentClickListener {

    /**
     * Package-private so SimilarsFragmentInjector can assign it; j2 passes it to
     * ViewModelProvider, so it has to be set before then.
     */
    MapViewModelFactory viewModelFactory;

    private SimilarContentViewModel similarsViewModel;

    private SimilarsFragmentBinding binding;
    private SimilarsAdapter adapter;
    /**
     * Stays null when u1() returns null in j2; its one use, in playSimilars, checks for null
     * first.
     */
    private ItemDetailViewModel sharedViewModel;
    private PartnerViewModel contentViewModel;

    /**
     * NoAction is ignored; any other state goes to AppNavigator, and resetState is then called on
     * the view model.
     */
    private void handleState(NavigationAction state) {
        if (!(state instanceof NavigationAction.NoAction)) {

            AppNavigator.handleState(this.j3(), this.e1(), state);

            contentViewModel.resetState();
        }
    }


    /**
     * The list is copied into an ArrayList so it can be stored under "similars", the key j2 reads;
     * a null list throws NullPointerException in that copy.
     */
    public static SimilarsFragment newInstance(List<Contenido> similars) {
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("similars", new ArrayList<>(similars));
        SimilarsFragment fragment = new SimilarsFragment();
        fragment.s3(arguments);
        return fragment;
    }

    private void observeState() {
        // Registers handleState as the observer of the view model's state.
        contentViewModel.getState().i(O1(), this::handleState);
    }

    /**
     * Keeps only items that have a "related" link with a non-empty href and are not external
     * content. For example, A with such a link, B external and C without editorial data give a
     * one-entry list holding only A.
     */
    private void playSimilars(List<Contenido> similars, Integer position) {

        ArrayList<IdUrlDetail> mDetails = new ArrayList<>();
        for(int i = 0; i < similars.size(); i++) {
            Contenido content = similars.get(i);
            int contentId = content.getId();
            // An id of 0 falls back to the editorial data id when both exist; otherwise 0 is kept
            // and still used.
            if (contentId == 0) {
                if (content.getDatosEditoriales() != null && content.getDatosEditoriales().getId() != null)
                    contentId = content.getDatosEditoriales().getId();
            }
            Link link = null;
            if (content.getDatosEditoriales() != null) {
                link = LinkFinder.findLinkInList(content.getDatosEditoriales().getLinks(),
                        "related",
                        null,
                        null);
            }

            // Defaulting href to empty lets the isEmpty test also reject links that have no href.
            String href = link != null && link.getHref() != null ? link.getHref() : "";
            if (link != null && !TextUtils.isEmpty(href) && !content.isExternalContent()) {
                boolean fauRealm = AuthUtils.hasFauRealm(link);
                mDetails.add(new IdUrlDetail(contentId, href, fauRealm));
            }

        }


        DetailDirections.Builder directions = DetailDirections.fromDetails(mDetails);
        directions.setAutoPlay(true);


        // A null position is sent as -1.
        directions.setPosition(position != null ? position : -1);

        j_2 navController = y_2.c(n3());

        if (sharedViewModel != null) {
            sharedViewModel.getCatchupFlag();
        }
        navController.G();
        navController.R(directions,   null);

      }

    /**
     * Walks up through every ancestor View, not just the direct parent, and passes the flag to
     * each ViewPager2 on the way; it stops at the first parent that is not a View.
     */
    private void disallowParentIntercept(RecyclerView v, boolean intercept) {

        View view = (View) v.getParent();
        while (view != null) {

            if (view instanceof ViewPager2) {
                ((ViewPager2) view).requestDisallowInterceptTouchEvent(intercept);
            }

            if ((view.getParent() instanceof View)) {
                view = (View) view.getParent();
            } else {
                view = null;
            }
        }
    }


    /**
     * Shown in onCreateView and hidden by hideLoading once onViewCreated has set up the list.
     */
    private void showLoading(){
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.d(true);
    }

    private void hideLoading(){
        binding.loadingView.f();
        binding.loadingView.a();
        binding.loadingView.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);

        adapter = new SimilarsAdapter(SimilarsFragment.this, similarsViewModel.getSimilars());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(binding.recyclerView.getContext(), R.anim.layout_animation_fall_down));
        binding.recyclerView.setHasFixedSize( true );
        hideLoading();


        if (binding.countView != null) {
            binding.countView.setText(String.valueOf(similarsViewModel.getSimilarsCount()));
        }
        binding.recyclerView.scheduleLayoutAnimation();


        // Keeps horizontal drags in the list instead of letting an enclosing ViewPager2 take them
        binding.recyclerView.m(new RecyclerView.t_2() {
            // Coordinates of the previous event, updated after every event, so each ACTION_MOVE is
            // compared with the last event rather than with the touch-down point.
            private float lastX = 0;
            private float lastY = 0;

            @Override
            public boolean b(RecyclerView v, MotionEvent event) {

                switch (event.getAction()) {

                    // Parent pagers are blocked as soon as a touch starts, before the drag
                    // direction is known.
                    case MotionEvent.ACTION_DOWN:
                        disallowParentIntercept(v, true);
                        break;

                    // Worked example: a move of 20 px across and 5 down keeps pagers blocked; 4
                    // across and 15 down (yDiff over 10) releases them; 3 across and 8 down
                    // changes nothing.
                    case MotionEvent.ACTION_MOVE:
                        float xDiff = Math.abs(event.getX() - lastX);
                        float yDiff = Math.abs(event.getY() - lastY);
                        if (xDiff > yDiff) {
                            disallowParentIntercept(v, true);
                        } else if (yDiff > 10f) {
                            disallowParentIntercept(v, false);
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        break;
                }
                lastX = event.getX();
                lastY = event.getY();

                return false;
            }

            @Override
            public void a(RecyclerView v, MotionEvent event) {

            }

            @Override
            public void c(boolean disallowIntercept) {

            }
        });

        observeState();
    }

    @Override
    public void j2(Bundle savedInstanceState) {
        super.j2(savedInstanceState);
        a_2.b(this);

        if(u1()!=null) {
            sharedViewModel = new ViewModelProvider(u1()).get(ItemDetailViewModel.class);
        }

        // Both come from this fragment's own scope through viewModelFactory, unlike
        // sharedViewModel.
        similarsViewModel = new ViewModelProvider(this, viewModelFactory).get(SimilarContentViewModel.class);
        contentViewModel =  new ViewModelProvider(this, viewModelFactory).get(PartnerViewModel.class);


        // If the key is missing or null, the view model gets an empty list. With no arguments at
        // all, or when the view model already holds similars, nothing is added.
        if (d1() != null && similarsViewModel.getSimilarsCount() == 0) {
            ArrayList<Contenido> similars = d1().getParcelableArrayList("similars");
            if (similars == null) {
                similars = new ArrayList<>(0);
            }
            similarsViewModel.addSimilars(similars);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = SimilarsFragmentBinding.inflate(inflater);
        binding.I(O1());
        showLoading();

        return binding.s();
    }

    /**
     * Clears adapter and binding; binding.L() is called before the reference is dropped, and the
     * null check skips that when binding is already null.
     */
    @Override
    public void q2() {
        super.q2();
        adapter = null;
        if(binding!=null) {
            binding.L();
            binding = null;
        }
    }


    @Override
    public void onContentClick(List<Contenido> contents, Integer position, int index) {

        PartnerPixelInfo pixelInfo = new PartnerPixelInfo(contents.get(index),
                Constants.detailScreen,
                Constants.detailSheet,
                Constants.similarScreen,
                null, null);

        boolean isInternal = contentViewModel.isInternalContent(contents.get(index), pixelInfo);
        if (!isInternal) {
            return;
        }
        playSimilars(contents, position);
    }
}
