/*
 * Shows a paged grid of catalog items for one promotion, submenu module or collection given in the
 * navigation arguments, with a filter panel and a sort panel laid over the list. onCreate reads
 * the arguments and asks CollectionViewModel to load the matching source. onCreateView then binds
 * the view and registers observers whose callbacks build the CatalogAdapter, the panel adapters
 * and the count display, and feed paged data into the list. Item taps go through openContent to
 * tracking, the player or the detail screen. The view model's active, busy and ready fields carry
 * top bar animation, scroll reset and back-icon state across callbacks.
 */
package com.callarix.android.views.collection;

import app.home.BaseFragment;
import app.home.PartnerLinksViewModel;
import app.home.PartnerState;
import app.collection.CollectionFragmentArgs;
import app.collection2.CatalogAdapter;
import app.databinding.CollectionFragmentBinding;
import app.ui.adapter.ModifierAdapter;
import app.ui.adapter.ParameterAdapter;
import app.ui.adapter.SingleParameterAdapter;
import app.navigation2.FragmentNavigator;
import app.util.AppUtils;
import app.util.DetailHelper;
import app.util.NavigationHelper;
import decor.SpacingDecoration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador;
import com.callarix.android.models.database.entities.cfgMenuModel.Modulo;
import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.promoModel.Promocion;
import com.callarix.android.models.domain.AuraDataForCollection;
import com.callarix.android.models.domain.IdUrlDetail;
import com.callarix.android.views.HomeActivity;
import com.callarix.android.views.custom.TopBarMenu;
import com.callarix.android.views.home.HomeViewModel;

import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.navigation.Navigation;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingData;

import timber.log.Timber;

public class CollectionFragment extends BaseFragment {

    /**
     * Created in onCreateView; the view helpers below dereference it directly, so they may only
     * run once the view exists.
     */
    private CollectionFragmentBinding binding;
    /**
     * Filter list shown in recyclerTwo; showModifierList builds a new one on each non-empty
     * emission, and it stays null until then.
     */
    private ModifierAdapter modifierAdapter;
    /**
     * Parameters of the modifier last tapped, shown in recyclerThree; onModifierSelected builds a
     * new instance on every tap.
     */
    private ParameterAdapter subModifierAdapter;
    /**
     * Sort options shown in recyclerTwo while the sort panel is open; recyclerTwo holds either
     * this adapter or modifierAdapter at a time.
     */
    private SingleParameterAdapter parametroAdapter;
    /**
     * Replaced whenever a collection, promotion or module arrives; submitPagingData always targets
     * the current instance.
     */
    private CatalogAdapter contentAdapter;
    private CollectionViewModel collectionViewModel;
    private HomeViewModel homeViewModel;
    private PartnerLinksViewModel filterViewModel;
    /**
     * Set only when the fragment is opened from a submenu, and its presence switches on click
     * tracking in openContent.
     */
    private Submenu submenu;
    /**
     * Kept as one instance so that submitPagingData removes the same listener it added; a fresh
     * method reference would not match on removal.
     */
    private final Function1<CombinedLoadStates, Unit> loadStateListener = this::onLoadStateChanged;

    public CollectionFragment() {
        Timber.d("Constructor");
        fragmentName = getClass().getSimpleName();
    }

    private void selectModifier(DefinicionModificador definicionModificador) {
        if (modifierAdapter != null) {
            modifierAdapter.setSelectedModifier(definicionModificador);
        }
    }

    private void updateModifiers(List<DefinicionModificador> modifiers) {
        if (modifierAdapter != null) {
            modifierAdapter.setSelectedModifiers(modifiers);
        }
        // The filter icon stays activated while the list is non-empty, so an empty list shows no
        // active filter.
        binding.header.filterIcon.setActivated(!modifiers.isEmpty());
    }

    private void updateSubModifiers(List<Parametro> modifiersAndParameters) {
        if (subModifierAdapter != null) {
            subModifierAdapter.setParameters(modifiersAndParameters);
        }
    }

    /**
     * Only the left icon is handled, and it acts as back whether setupTopBar gave it the back or
     * the home drawable.
     */
    private void onTopBarMenuClick(TopBarMenu.MenuIcon menuIcon) {
        if (menuIcon == TopBarMenu.MenuIcon.LEFT_ICON) {
            onBackPressed();
        }
    }

    /**
     * Tracks the tap when opened from a submenu, then either plays the item or opens its detail
     * screen; content that filterViewModel does not report as internal gets no further action
     * here.
     */
    private void openContent(Contenido data, Modulo modulo) {
        if (submenu != null) {
            // Priority is the first module's name, or stays empty when the submenu has no modules.
            String priority = "";
            if (!submenu.getModulo().isEmpty()) {
                priority = submenu.getModulo().get(0).getNombre();
            }
            filterViewModel.trackPixelWithoutPageUrl(data, submenu.getM(), submenu.getP(), priority, modulo.getTipo());
        }
        if (filterViewModel.isInternalContent(data)) {
            // Module-less taps from onContentClick reach the player only through the fan content
            // flag.
            if (((modulo != null && "true".equals(modulo.isPlayerModule())) || data.isFanContent())) {
                playVod(data);
            } else {
                String url = "";
                ArrayList<IdUrlDetail> id = new ArrayList<>();
                int serverId = data.getId();
                // Falls back to the editorial id when the content id is 0, for example id 0 with
                // editorial id 512 gives serverId 512.
                if (data.getId() == 0 && data.getDatosEditoriales() != null && data.getDatosEditoriales().getId() != null) {
                    serverId = data.getDatosEditoriales().getId();
                }
                if (data.getDatosEditoriales() != null) {
                    url = DetailHelper.getRelatedUrl(data.getDatosEditoriales().getLinks());
                }
                // Without a related url the tap ends here with no navigation.
                if (!TextUtils.isEmpty(url)) {
                    id.add(new IdUrlDetail(serverId, url));
                    CollectionFragmentDirections.ActionToDetailFragment directions = CollectionFragmentDirections.actionToDetailFragment(id);
                    directions.setIsAuraResult(false);
                    directions.setContentId(serverId);
                    // The editorial title fallback is safe to read: a non-empty url can only come
                    // from non-null editorial data.
                    homeViewModel.setModuleName(modulo != null ? modulo.getNombre() : data.getDatosEditoriales().getTitulo());
                    Navigation.findNavController(requireView()).navigate(directions);
                    HomeActivity.clearMenuState();
                }
            }
        }
    }

    private void observeCollection() {
        collectionViewModel.getCollectionData().observe(getViewLifecycleOwner(), this::showAuraCollection);
    }

    private void observeModulo() {
        collectionViewModel.getSelectedModule().observe(getViewLifecycleOwner(), this::showModule);
    }

    private void observePromocion() {
        collectionViewModel.getSelectedPromotion().observe(getViewLifecycleOwner(), this::showPromotion);
    }

    /**
     * Definitions control whether the filter and sort buttons show, and each sort parameter
     * emission triggers a refresh through onParameterChanged.
     */
    private void observeFilters() {
        collectionViewModel.getModifierDefinitions().observe(getViewLifecycleOwner(), this::showModifierList);
        collectionViewModel.getSortDefinition().observe(getViewLifecycleOwner(), this::showParameters);
        collectionViewModel.getSortParameter().observe(getViewLifecycleOwner(), this::onParameterChanged);
    }

    /**
     * isSelected is the button's state before the click: true closes the filter panel, false opens
     * it. The button is then flipped to the opposite state.
     */
    private void toggleModifierPanel(boolean isSelected) {
        binding.header.filterButton.setSelected(!isSelected);
        if (isSelected) {
            binding.recyclerTwo.setVisibility(View.GONE);
            if (binding.recyclerThree.getVisibility() == View.VISIBLE) {
                binding.recyclerThree.setVisibility(View.GONE);
            }
            // Clearing the selection means the next onModifierSelected sees null and shows
            // recyclerThree again.
            collectionViewModel.selectModifier(null);
        } else {
            if (binding.footer.sortButton.isSelected()) {
                // Opening one panel first closes the other, since both share recyclerTwo.
                toggleParameterPanel(true);
            }
            binding.recyclerTwo.setAdapter(modifierAdapter);
            binding.recyclerTwo.setVisibility(View.VISIBLE);
        }
        // Closing restores opacity 1.0 and opening sets 0.4. This runs last, so it overrides the
        // 1.0 set by the nested toggleParameterPanel call when the sort panel was open.
        setContentDimmed(isSelected);
    }

    private void setupToggleListeners() {
        binding.header.filterButton.setOnClickListener(this::onModifierToggleClick);
        binding.footer.sortButton.setOnClickListener(this::onParameterToggleClick);
    }

    /**
     * Same contract as toggleModifierPanel. Closing leaves recyclerThree alone. Opening first
     * closes the filter panel, which hides recyclerThree and clears the selected modifier. Nesting
     * goes only one level, because neither close path calls the other toggle.
     */
    private void toggleParameterPanel(boolean isSelected) {
        binding.footer.sortButton.setSelected(!isSelected);
        if (isSelected) {
            binding.recyclerTwo.setVisibility(View.GONE);
        } else {
            if (binding.header.filterButton.isSelected()) {
                toggleModifierPanel(true);
            }
            binding.recyclerTwo.setAdapter(parametroAdapter);
            binding.recyclerTwo.setVisibility(View.VISIBLE);
        }
        setContentDimmed(isSelected);
    }

    private void observeCount() {
        collectionViewModel.getCollectionCount().observe(getViewLifecycleOwner(), this::showCount);
    }

    private void observeContentState() {
        collectionViewModel.getContents().observe(getViewLifecycleOwner(), this::submitPagingData);
    }

    private void observeModifiers() {
        collectionViewModel.getSelectedModifier().observe(getViewLifecycleOwner(), this::selectModifier);
        collectionViewModel.getVisibleModifiers().observe(getViewLifecycleOwner(), this::updateModifiers);
        collectionViewModel.getSelectedParameters().observe(getViewLifecycleOwner(), this::updateSubModifiers);
    }

    private void setupRecyclerScroll() {
        // Fetched once so that onScrolled can compare the bar's background by reference.
        Drawable topBarBg = ContextCompat.getDrawable(requireContext(), R.drawable.background_top_bar);
        binding.recyclerOne.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops within one bar height of the top while the bar is moved,
                // the bar is slid back in 100 ms. For example, with a 56 px bar and offset 40, it
                // is restored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.computeVerticalScrollOffset() <= binding.topBar.getHeight() && binding.topBar.getTranslationY() != 0.0f) {
                    Timber.d("restore bar position");
                    binding.topBar.animate().cancel();
                    // ViewPropertyAnimator skips end actions of a cancelled animation, so active
                    // could stay true after cancel(); it is cleared here before the new animation
                    // sets it again.
                    collectionViewModel.active = false;
                    binding.topBar.animate()
                            .translationY(0)
                            .setDuration(100)
                            .withStartAction(() -> collectionViewModel.active = true)
                            .withEndAction(() -> collectionViewModel.active = false)
                            .start();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING && (binding.recyclerOne.getAlpha() != 1.0f || binding.topLayout.getAlpha() != 1.0f)) {
                    Timber.d("drag and toggle darkness content");
                    setContentDimmed(true);
                    resetPanels();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scrollY = recyclerView.computeVerticalScrollOffset();
                // Cuando estamos en el top (scrollY == 0), quitamos el fondo.
                if (scrollY == 0) {
                    if (binding.topBar.getBackground() != null) {
                        Timber.d("0.0f");
                        binding.topBar.setBackground(null);
                    }
                } else {
                    // Cuando empezamos a scrollear, ponemos el fondo.
                    if (binding.topBar.getBackground() != topBarBg) {
                        Timber.d("ScrollY: %s", scrollY);
                        // The reference check sets the background only when it changes, not on
                        // every scroll frame.
                        binding.topBar.setBackground(topBarBg);
                    }
                }
                // Moves of 10 px or less in either direction leave the bar where it is. Downward
                // scrolls hide it by its full height over 500 ms.
                if (dy > 10) { // Scroll hacia abajo
                    Timber.d("dy > 10");
                    // No new hide starts while an animation runs (active) or while the bar is
                    // already moved.
                    if (collectionViewModel.active || binding.topBar.getTranslationY() != 0) {
                        return;
                    }
                    binding.topBar.animate()
                            .translationY(-binding.topBar.getHeight())
                            .setDuration(500)
                            .setInterpolator(new DecelerateInterpolator())
                            .withStartAction(() -> collectionViewModel.active = true)
                            .withEndAction(() -> collectionViewModel.active = false)
                            .start();
                } else if (dy < -10) { // Scroll hacia arriba
                    Timber.d("dy < 10");
                    // The show animation starts only when none is running and the bar is not
                    // already at 0.
                    if (!collectionViewModel.active && binding.topBar.getTranslationY() != 0) {
                        binding.topBar.animate()
                                .translationY(0)
                                .setDuration(100)
                                .withStartAction(() -> collectionViewModel.active = true)
                                .withEndAction(() -> collectionViewModel.active = false)
                                .start();
                    }
                }
            }
        });
    }

    private void setupTopBar() {
        // ready comes from the isBackToModule argument and chooses the back icon and label over
        // the home ones.
        binding.topBar.setLeftIcon(collectionViewModel.ready ? R.drawable.ic_top_bar_back : R.drawable.ic_top_bar_home,
                collectionViewModel.ready ? R.string.acc_back : R.string.acc_home);
        binding.topBar.setRightIcon(null, null);
        binding.topBar.setTopMenuClickListener(this::onTopBarMenuClick);
    }

    /**
     * true sets full opacity on the list and top layout and false sets 0.4, so callers pass the
     * panel's prior selected state to undim on close.
     */
    private void setContentDimmed(boolean dimmed) {
        if (dimmed) {
            binding.recyclerOne.setAlpha(1.0f);
            binding.topLayout.setAlpha(1.0f);
        } else {
            binding.recyclerOne.setAlpha(0.4f);
            binding.topLayout.setAlpha(0.4f);
        }
    }

    /**
     * Goes through the toggles so that their visibility, selection and opacity side effects run
     * too.
     */
    private void resetPanels() {
        if (binding.header.filterButton.isSelected()) {
            toggleModifierPanel(true);
        }
        if (binding.footer.sortButton.isSelected()) {
            toggleParameterPanel(true);
        }
    }

    private void observeCatalogState() {
        filterViewModel.getState().observe(getViewLifecycleOwner(), this::onLoadState);
    }

    private void createContentAdapter() {
        // Used for collection and promotion sources with fixed flags and the "coleccion_vertical"
        // type. Clicks reach openContent with no module.
        contentAdapter = new CatalogAdapter(
                false,
                false,
                collectionViewModel.hasExteriorTitle(),
                true,
                "coleccion_vertical",
                collectionViewModel,
                this::onContentClick);
    }

    private void playVod(Contenido data) {
        PlayerDataModel metadata = collectionViewModel.toPlayerData(data);
        // Without player metadata the tap is logged and dropped.
        if (metadata == null) {
            Timber.e("Error VoD metadata ");
            return;
        }

        // A true result marks the content as failing, so navigation happens only on false.
        boolean failure = collectionViewModel.checkContentValidity(data);
        if (!failure) {
            // The fragment type passed here was set to COLLECTION in onCreateView.
            FragmentNavigator.navigateToPlayer(navController, metadata, homeViewModel.getFragmentType());
        }
    }

    private void onLoadState(PartnerState state) {
        // Idle states are ignored. Any other state is handed to NavigationHelper, then the view
        // model is asked to reset it.
        if (!(state instanceof PartnerState.Idle)) {
            NavigationHelper.handleState(requireActivity(), getChildFragmentManager(), state);
            filterViewModel.resetState();
        }
    }

    private void onContentClick(Contenido data) {
        openContent(data, null);
    }

    private void showAuraCollection(AuraDataForCollection aura) {
        if (aura != null) {
            binding.topBar.setTitle(aura.getTitle());
            // Each non-null emission builds and attaches a fresh adapter; null is ignored.
            createContentAdapter();
            binding.recyclerOne.setAdapter(contentAdapter);
        }
    }

    private void onModuleContentClick(Modulo modulo, Contenido data) {
        openContent(data, modulo);
    }

    private void showModule(Modulo modulo) {
        if (modulo != null) {
            binding.topBar.setTitle(modulo.getNombre());
            String moduleType = modulo.getTipo();

            // Tablets size the grid from screen width; phones use a fixed count by module type.
            if (getResources().getBoolean(R.bool.isTablet)) {
                int width = getResources().getConfiguration().screenWidthDp; // ancho total en dp
                Timber.d("SCREEN WIDTH: %s", width);

                int toolbarSize = (int) AppUtils.pxToDp(getResources().getDimensionPixelSize(R.dimen.navbar_width), binding.getRoot().getContext());
                Timber.d("NAV BAR WIDTH: %s", toolbarSize);

                // For example, 1024 dp wide with an 80 dp nav bar leaves 944 dp: 944/187 gives 5
                // columns when isHorizontal is set, and 944/133 gives 7 otherwise. Math.max keeps
                // one column when the width is below the divisor.
                int availableWidth = width - toolbarSize;
                int columns;
                if(getResources().getBoolean(R.bool.isHorizontal)) {
                    Timber.d("Is horizontal");
                    columns =  Math.max(1, availableWidth / 187);
                } else {
                    Timber.d("Is not horizontal");
                    columns =  Math.max(1, availableWidth / 133);
                }
                binding.recyclerOne.setLayoutManager(new GridLayoutManager(getContext(), columns));
            } else  if (moduleType.equals("coleccion_vertical")) {
                binding.recyclerOne.setLayoutManager(new GridLayoutManager(getContext(), 3));
            } else if (moduleType.equals("coleccion_horizontal")) {
                binding.recyclerOne.setLayoutManager(new GridLayoutManager(getContext(), 2));
            }

            // The player, bookmark and exterior flags are true only for the exact string "true".
            // hasFlag is true unless the value is exactly "false", so null counts as true.
            boolean isPlayer = "true".equals(modulo.isPlayerModule());
            boolean isBookmark = modulo.isBookmarkModule() != null && modulo.isBookmarkModule().equals("true");
            boolean isExterior = modulo.getOutSideTitle() != null && modulo.getOutSideTitle().equals("true");
            boolean hasFlag = modulo.getFlagTitle() == null || !modulo.getFlagTitle().equals("false");

            contentAdapter = new CatalogAdapter(
                    isPlayer,
                    isBookmark,
                    isExterior,
                    hasFlag,
                    moduleType,
                    collectionViewModel,
                    (contenido) -> onModuleContentClick(modulo, contenido));
            binding.recyclerOne.setAdapter(contentAdapter);
        }
    }

    private void showPromotion(Promocion promocion) {
        if (promocion != null) {
            binding.topBar.setTitle(promocion.getTitulo());
            createContentAdapter();
            binding.recyclerOne.setAdapter(contentAdapter);
        }
    }

    private void showModifierList(List<DefinicionModificador> definicionModificadors) {
        // The filter button is shown only for a non-empty list and hidden for null or empty.
        if (definicionModificadors != null && !definicionModificadors.isEmpty()) {
            modifierAdapter = new ModifierAdapter(data -> onModifierSelected(data));
            modifierAdapter.setModifiers(definicionModificadors);
            binding.header.filterButton.setVisibility(View.VISIBLE);
        } else {
            binding.header.filterButton.setVisibility(View.GONE);
        }
    }

    private void onParameterSelected(Parametro parametro) {
        collectionViewModel.selectSortParameter(parametro);
        binding.footer.sortText.setText(parametro.getNombre());
        // Passes the current selected state, which is true while the panel is open, so the panel
        // closes after a pick.
        toggleParameterPanel(binding.footer.sortButton.isSelected());
    }

    private void showParameters(DefinicionModificador definicionModificador) {
        // A null definition hides the sort button. Otherwise the adapter is rebuilt from the
        // definition's parameters.
        if (definicionModificador == null) {
            binding.footer.sortButton.setVisibility(View.GONE);
        } else {
            binding.footer.sortButton.setVisibility(View.VISIBLE);
            parametroAdapter = new SingleParameterAdapter(definicionModificador.getParametro(), this::onParameterSelected);
        }
    }

    private void onParameterChanged(Parametro parametro) {
        // Emissions that arrive before any sort definition built parametroAdapter are ignored,
        // with no label, store or refresh.
        if (parametroAdapter != null) {
            binding.footer.sortText.setText(parametro.getNombre());
            collectionViewModel.storeSortParameter(parametro);
            parametroAdapter.setSelectedParameter(parametro);
            collectionViewModel.refreshRequest();
        }
    }

    private void onSubParameterSelected(DefinicionModificador definicionModificador, Parametro parametro) {
        // Modifiers typed "filtro_exclusivo" toggle exclusively; the request is refreshed after
        // every toggle.
        boolean isExclusive = definicionModificador.getTipo().equals("filtro_exclusivo");
        collectionViewModel.toggleParameter(definicionModificador, parametro, isExclusive);
        collectionViewModel.refreshRequest();
    }

    private void onModifierSelected(DefinicionModificador definicionModificador) {
        // The previous selection is read before selectModifier below replaces it.
        DefinicionModificador selectedModifier = collectionViewModel.getSelectedModifier().getValue();
        if (selectedModifier == null) {
            binding.recyclerThree.setVisibility(View.VISIBLE);
        } else {
            // Tapping the already selected modifier toggles recyclerThree; a different one, or the
            // first tap, shows it.
            if (definicionModificador.getId().equals(selectedModifier.getId())) {
                if (binding.recyclerThree.getVisibility() == View.VISIBLE) {
                    binding.recyclerThree.setVisibility(View.GONE);
                } else {
                    binding.recyclerThree.setVisibility(View.VISIBLE);

                }
            } else {
                binding.recyclerThree.setVisibility(View.VISIBLE);
            }
        }

        collectionViewModel.selectModifier(definicionModificador);
        // Built before setSelectedParameters so that an update delivered through the
        // getSelectedParameters observer reaches this new instance.
        subModifierAdapter = new ParameterAdapter(
                definicionModificador.getParametro(),
                (parametro) -> onSubParameterSelected(definicionModificador, parametro)
        );
        // Restores the parameters stored for this modifier id as the current selection.
        collectionViewModel.setSelectedParameters(collectionViewModel.getParametersFor(definicionModificador.getId()));
        binding.recyclerThree.setAdapter(subModifierAdapter);
    }

    private void onModifierToggleClick(View view) {
        // The view's state before the click decides open or close.
        toggleModifierPanel(view.isSelected());
    }

    private void onParameterToggleClick(View view) {
        toggleParameterPanel(view.isSelected());
    }

    private void showCount(Integer total) {
        if (total != null) {
            binding.titleText.setText(String.valueOf(total));
            // A zero total hides the list (INVISIBLE keeps its layout space), shows topLayout and
            // disables motion interaction. Any other total reverses all three. A null total
            // changes nothing.
            if (total == 0) {
                binding.motionLayout.setInteractionEnabled(false);
                binding.recyclerOne.setVisibility(View.INVISIBLE);
                binding.topLayout.setVisibility(View.VISIBLE);
            } else {
                binding.motionLayout.setInteractionEnabled(true);
                binding.recyclerOne.setVisibility(View.VISIBLE);
                binding.topLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    private Unit onLoadStateChanged(CombinedLoadStates loadStates) {
        // While the refresh is Loading the list is hidden and busy cleared. Once it is NotLoading or Error
        // state it is shown, and scrollToPosition(0) runs only once per cycle, because busy stays set until the
        // next Loading.
        if (loadStates.getRefresh() instanceof LoadState.Loading) {
            if (binding.rootLayout.getVisibility() != View.INVISIBLE) {
                binding.rootLayout.setVisibility(View.INVISIBLE);
                collectionViewModel.busy = false;
            }
        } else if (loadStates.getRefresh() instanceof LoadState.NotLoading || loadStates.getRefresh() instanceof LoadState.Error) {
            if (binding.rootLayout.getVisibility() != View.VISIBLE) {
                binding.rootLayout.setVisibility(View.VISIBLE);
            }
            if (!collectionViewModel.busy) {
                binding.recyclerOne.scrollToPosition(0);
                collectionViewModel.busy = true;
            }
        }
        // Returning null satisfies the Function1 signature; the result is not used.
        return null;
    }

    private void submitPagingData(PagingData contents) {
        // Relies on contentAdapter having been built by one of the show methods. Removing before
        // adding keeps exactly one registration across repeated emissions.
        if (contents != null) {
            contentAdapter.submitData(getLifecycle(), contents);
            contentAdapter.removeLoadStateListener(loadStateListener);
            contentAdapter.addLoadStateListener(loadStateListener);
        }
    }

    @Override
    public void onAttach(Context context) {
        Timber.d("onAttach");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Timber.d("onCreate");
        super.onCreate(savedInstanceState);
        HomeActivity.resetMenuCache();
        collectionViewModel = new ViewModelProvider(this, viewModelFactory).get(CollectionViewModel.class);
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        filterViewModel = new ViewModelProvider(this, viewModelFactory).get(PartnerLinksViewModel.class);
        CollectionFragmentArgs args = CollectionFragmentArgs.fromBundle(requireArguments());
        // Arguments are checked in order promo, submenu, collection, and only the first non-null
        // one is loaded.
        if (args.getPromo() != null) {
            collectionViewModel.selectPromotion(args.getPromo());
        } else if (args.getSubmenu() != null) {
            submenu = args.getSubmenu();
            collectionViewModel.selectModule(args.getSubmenu());
        } else if (args.getAuraDataForCollection() != null) {
            collectionViewModel.loadCollection(args.getAuraDataForCollection());
        }
        // Back handling is enabled only when the arguments do not mark an aura result.
        collectionViewModel.setLoading(args.isAuraResult());
        backPressedCallback.setEnabled(!collectionViewModel.isLoading());
        collectionViewModel.ready = args.isBackToModule();
    }

    /**
     * Only ever enables the callback, and only while the view model reports loading; it never
     * disables it.
     */
    public void updateBackCallback() {
        // Each check guards a step that may not have run yet: the view model is created in onCreate, and
        // backPressedCallback may still be null.
        if (collectionViewModel != null && collectionViewModel.isLoading() && backPressedCallback != null) {
            backPressedCallback.setEnabled(true);
        }
    }

    public String getToolbarTitle() {
        // Returns null when the binding is not yet created or getTitle throws.
        try {
            return binding.topBar.getTitle();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");

        binding = CollectionFragmentBinding.inflate(inflater);
        // Ties data-binding updates to the view lifecycle rather than the fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // playVod reads this type back when opening the player.
        homeViewModel.setFragmentType(HomeViewModel.FragmentType.COLLECTION);

        setupTopBar();
        setupToggleListeners();

        observeCollection();
        observePromocion();
        observeModulo();
        observeFilters();
        observeModifiers();

        setupRecyclerScroll();

        observeContentState();
        observeCount();
        observeCatalogState();

        // Adds spacing only when recyclerOne has no decoration, so spacing is never stacked.
        if (binding.recyclerOne.getItemDecorationCount() == 0) {
            binding.recyclerOne.addItemDecoration(new SpacingDecoration());
        }

        return binding.getRoot();
    }
}
