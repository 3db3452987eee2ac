/*
 * Drives a collection screen's content list from one of three starts: a menu module, a promotion,
 * or collection data that carries either a URL or a compressed catalog payload. URL starts build a
 * GenericRequestModel on an io thread through Single.create wrappers and post it to queryTrigger
 * as a REMOTE pair, while a decoded payload is posted as a LOCAL pair. getContents switch-maps
 * each pair to either a pager or an in-memory PagingData. For a module, the modifier definitions
 * load on a one-off executor, which splits out the sort definition and seeds selectedParametersMap
 * with preselected values. toggleParameter edits that map, and refreshRequest rebuilds the query
 * from the initial URL with every stored list.
 */
package com.callarix.android.views.collection;

import app.catalog.CatalogRequests;
import app.catalog.GenericRequestModel;
import app.cast3.MediaEntry;
import app.model2.AvailabilityState;
import app.player.media.PlayerUtils;
import app.repository.SessionState;
import app.repository.CatalogRepository;
import app.repository.CfgMenuRepository;
import app.repository.ContentListRepository;
import app.repository.RightsEvaluator;
import app.repository.ServiceDirectoryRepository;
import app.startup.ContentUseCase;
import app.util.AppPreferences;
import app.util.CustomDataParser;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.cfgMenuModel.Consulta;
import com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador;
import com.callarix.android.models.database.entities.cfgMenuModel.Modificador;
import com.callarix.android.models.database.entities.cfgMenuModel.Modulo;
import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.collectionModel.CollectionModel;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;
import com.callarix.android.models.database.entities.promoModel.Promocion;
import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;
import com.callarix.android.models.domain.AuraDataForCollection;
import com.callarix.android.models.domain.RightsInfo;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.paging.PagingData;

import logging.Logger;

import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of a collection screen: the selected module or promotion, its modifier
 * definitions and chosen parameters, and the request whose results feed getContents().
 * contentFilter, contentUseCase and disposables are set by field injection after construction, so they
 * are null inside the constructor.
 */
public class CollectionViewModel extends ViewModel {

    /**
     * Tags a queryTrigger pair: REMOTE carries a GenericRequestModel for the pager, and LOCAL
     * carries a CatalogModel already in memory.
     */
    public enum DataSource {
        REMOTE,
        LOCAL,
    }


    private final CfgMenuRepository modifierSource;
    private final SessionState userSession;
    private final ServiceDirectoryRepository endpointRepository;
    private final CatalogRepository collectionStore;
    private final RightsEvaluator rightsManager;
    /**
     * Read once from config.isUserLogged() in the constructor and never updated. Only when it is
     * true does checkRights consult rightsManager.
     */
    private final boolean isPremium;
    ContentListRepository contentFilter;
    //field injection
    ContentUseCase contentUseCase;
    CompositeDisposable disposables;
    boolean ready;
    boolean active = false;
    boolean busy = false;

    /**
     * The request built most recently by requestModule, requestByUrl or requestByUrlAndSize.
     * refreshRequest rewrites its query string in place, so each new selection replaces the
     * request that refreshRequest works on.
     */
    private GenericRequestModel currentRequest;
    /**
     * hasExteriorTitle stays false until the constructor's context lookup succeeds, so an early
     * call to hasExteriorTitle() sees false.
     */
    private boolean loading,hasExteriorTitle;


    private final MutableLiveData<Modulo> selectedModule = new MutableLiveData<>(null);
    private final MutableLiveData<Promocion> selectedPromotion = new MutableLiveData<>(null);
    private final MutableLiveData<AuraDataForCollection> collectionData = new MutableLiveData<>(null);
    private final MutableLiveData<List<Modificador>> modifiers = new MutableLiveData<>(null);
    private final MutableLiveData<List<DefinicionModificador>> modifierDefinitions = new MutableLiveData<>(null);

    private final MutableLiveData<DefinicionModificador> sortDefinition = new MutableLiveData<>(null);
    /**
     * Has no initial value, so getValue() is null until applyOrdering or selectSortParameter sets
     * it.
     */
    private final MutableLiveData<Parametro> sortParameter= new MutableLiveData<>();

    private final MutableLiveData<DefinicionModificador> selectedModifier = new MutableLiveData<>();
    /**
     * Starts as an empty list. addVisibleModifier and removeVisibleModifier mutate this same list
     * object and repost it.
     */
    public final MutableLiveData<List<DefinicionModificador>> visibleModifiers = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<Parametro>> selectedParameters = new MutableLiveData<>();
    /**
     * Maps a modifier id to its chosen parameters, with the sort choice stored under the key
     * "ordenacion". refreshRequest applies every non-empty list here in HashMap iteration order.
     */
    private final Map<String, List<Parametro>> selectedParametersMap = new HashMap<>();
    /**
     * Each new pair replaces the source behind getContents through switchMap.
     */
    private final MutableLiveData<Pair<DataSource, Object>> queryTrigger = new MutableLiveData<>();

    CollectionViewModel(CfgMenuRepository modifierSource,
                        SessionState userSession,
                        ServiceDirectoryRepository endpointRepository,
                        AppPreferences config,
                        RightsEvaluator rightsManager,
                        CatalogRepository collectionStore) {
        this.modifierSource = modifierSource;
        this.userSession = userSession;
        this.endpointRepository = endpointRepository;
        this.rightsManager = rightsManager;
        this.collectionStore = collectionStore;
        isPremium= config.isUserLogged();



        // Runs on an io thread, and its only effect is to set hasExteriorTitle.
        endpointRepository.findContext().subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Context>() {

            @Override
            public void onSubscribe(Disposable subscription) {
            }

            @Override
            public void onSuccess(Context it) {
                // Only the exact string "true" counts, so a null or any other value gives false.
                hasExteriorTitle= (it.getTituloExterior() !=null && it.getTituloExterior().equals("true"));
            }

            @Override
            public void onError(Throwable t) {
                // A failed lookup falls back to no exterior title.
                hasExteriorTitle= false;
            }

        });



    }

    /**
     * Resolves the endpoint from the query's service and endpoint refs, sets a page size of 20 and
     * passes the module's own parameters into buildUrl. The built URL becomes both the current and
     * the initial query. refreshRequest then reapplies any stored parameters and posts the REMOTE
     * query itself, so a subscriber does not need to post it. A null URL or any thrown exception
     * reaches the emitter as an error.
     */
    private void requestModule(Modulo module, SingleEmitter<GenericRequestModel> emitter) {
        try {
            Consulta consulta = module.getConsulta();
            Endpoint endpoint = endpointRepository.findEndpoint(consulta.getServiceRef(), consulta.getEndpointRef());
            UserDataModel userData = userSession.getUserData();
            currentRequest = new GenericRequestModel(endpoint, module.getConsulta().getParametro(), null);
            currentRequest.setMax("20");
            currentRequest.setUserDataModel(userData);
            final String updatedUrl = CatalogRequests.buildUrl(currentRequest.getEndpoint().getAddress(), consulta.getParametro(), userData, currentRequest.getMax(), null);
            // A null result from buildUrl becomes an IllegalArgumentException for the subscriber,
            // and currentRequest keeps its unbuilt query.
            if (updatedUrl == null) {
                emitter.onError(new IllegalArgumentException());
                return;
            }
            currentRequest.setQueryString(updatedUrl);
            currentRequest.setInitialQuery(updatedUrl);
            refreshRequest();
            emitter.onSuccess(currentRequest);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Wraps a bare URL in a fresh Endpoint. The page size of 20 is stored on the request but is
     * not passed to buildUrl. Stored parameters are not applied here; the subscriber posts the
     * result.
     */
    private void requestByUrl(String url, SingleEmitter<GenericRequestModel> emitter) {
        try {
            Endpoint endpoint = new Endpoint();
            endpoint.setAddress(url);

            currentRequest = new GenericRequestModel(endpoint, null, null);
            currentRequest.setMax("20");
            UserDataModel userData = userSession.getUserData();
            currentRequest.setUserDataModel(userData);
            final String updatedUrl = CatalogRequests.buildUrl(currentRequest.getEndpoint().getAddress(), null, userData, null, null);

            if (updatedUrl == null) {
                emitter.onError(new IllegalArgumentException());
                return;
            }
            currentRequest.setQueryString(updatedUrl);
            currentRequest.setInitialQuery(updatedUrl);
            emitter.onSuccess(currentRequest);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Works like requestByUrl, but passes pageSize both to the request and to buildUrl. For
     * example, loadCollection passes data.getPageSize() as a string, or "20" when it is missing.
     */
    private void requestByUrlAndSize(String url, String pageSize, SingleEmitter<GenericRequestModel> emitter) {
        try {
            Endpoint endpoint = new Endpoint();
            endpoint.setAddress(url);

            currentRequest = new GenericRequestModel(endpoint, null, null);
            currentRequest.setMax(pageSize);
            UserDataModel userData = userSession.getUserData();
            currentRequest.setUserDataModel(userData);
            final String updatedUrl = CatalogRequests.buildUrl(currentRequest.getEndpoint().getAddress(), null, userData, pageSize==null ? null : pageSize, null);

            if (updatedUrl == null) {
                emitter.onError(new IllegalArgumentException());
                return;
            }
            currentRequest.setQueryString(updatedUrl);
            currentRequest.setInitialQuery(updatedUrl);
            emitter.onSuccess(currentRequest);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }


    /**
     * REMOTE pairs go to contentUseCase's pager and LOCAL pairs to an in-memory list. A null pair
     * returns null, which leaves the switchMap result without a source.
     */
    private LiveData fetchFromSource(Pair<DataSource, Object> queryPair) {
        if (queryPair != null) {
            switch (queryPair.first) {
                case REMOTE:
                    return contentUseCase.getSearchPager((GenericRequestModel) queryPair.second);
                case LOCAL:
                    return localContentResults((CatalogModel) queryPair.second);
            }

        }
        return null;
    }




    /**
     * Runs on the executor from startOrderingTask, so it publishes only through postValue. It
     * removes the definition of type "ordenacion", then publishes the rest as modifierDefinitions
     * and that one as sortDefinition. For each modifier with a preselected value, it stores the
     * matching parameter under the definition's id and marks that definition visible. Errors are
     * only logged, and the executor is shut down either way.
     */
    private void applyOrdering(List<String> modifierIds, List<Modificador> modifiers, ExecutorService taskExecutor) {
        try {
            List<DefinicionModificador> modifierList = modifierSource.getDefinitionsByIds(modifierIds);
            DefinicionModificador orderModifier = null;

            for (final Iterator<DefinicionModificador> iterator = modifierList.iterator(); iterator.hasNext(); ) {
                DefinicionModificador defModifier = iterator.next();
                // If several definitions have type "ordenacion", all of them are removed and the
                // last one becomes the sort definition.
                if (defModifier.getTipo().equals("ordenacion")) {
                    orderModifier = defModifier;
                    iterator.remove();
                }
            }
            modifierDefinitions.postValue(modifierList);

            if (orderModifier != null) {
                sortDefinition.postValue(orderModifier);

                for (Modificador modificador : modifiers) {
                    // Sort modifiers are matched by an id that contains "ordenacion", not by
                    // equality. Each sort parameter whose value equals the modifier's selected
                    // value is posted, so the last match wins.
                    if (modificador.getId().contains("ordenacion")) {
                        for (Parametro parametro : orderModifier.getParametro()) {
                            if (parametro.getValue() != null && modificador.getSelected() != null && parametro.getValue().equals(modificador.getSelected())) {
                                sortParameter.postValue(parametro);
                            }
                        }
                    }

                }
            } else {
                sortDefinition.postValue(null);
            }

            for (DefinicionModificador modificator : modifierList) {
                for (Modificador modificador : modifiers) {
                    if (modificador.getId().equals(modificator.getId())) {
                        if (modificator.getParametro()!=null) {
                            for (Parametro parametro : modificator.getParametro()) {
                                if (modificador.getSelected() != null &&
                                        modificador.getSelected().equals(parametro.getValue())) {

                                    // Each match stores a one-element list, so a later match for
                                    // the same id replaces an earlier one.
                                    List<Parametro> parameters = new ArrayList<>();
                                    parameters.add(parametro);
                                    storeParameters(modificator.getId(), parameters);

                                    if (!parameters.isEmpty()) {
                                        addVisibleModifier(modificator);
                                    }
                                }
                            }
                        }
                    }

                }
            }

        } catch (Exception e) {
            Logger.error(e);
        }
        // The single-thread executor ends after its only task, even when the lookup threw.
        taskExecutor.shutdown();
    }


    /**
     * setValue requires the main thread. loadCollection calls this synchronously on its caller's
     * thread.
     */
    private void postLocalResult(CatalogModel data) {
        Logger.d("launchQuery()");
        Pair<DataSource, Object> queryPair = new Pair<>(DataSource.LOCAL, data);
        queryTrigger.setValue(queryPair);
    }

    /**
     * postValue lets this run from the io thread, through refreshRequest inside requestModule, as
     * well as from main-thread subscribers.
     */
    private void postRemoteResult(GenericRequestModel request) {
        Logger.d("launchQuery()");
        Pair<DataSource, Object> queryPair = new Pair<>(DataSource.REMOTE, request);
        queryTrigger.postValue(queryPair);
    }

    /**
     * Does nothing when the current module has no modifiers. Otherwise it copies their ids and
     * starts applyOrdering on a new single-thread executor.
     */
    private void startOrderingTask() {
        List<Modificador> modifiers = this.modifiers.getValue();
        if (modifiers == null || modifiers.isEmpty()) {
            return;
        }

        List<String> ids = new ArrayList<>();
        for (Modificador modificador : modifiers) {
            ids.add(modificador.getId());
        }

        ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
        taskExecutor.execute(() -> applyOrdering(ids, modifiers, taskExecutor));
    }

    private void refreshModifiers() {
        Modulo module = this.selectedModule.getValue();
        if (module != null) {
            // setValue is synchronous, so startOrderingTask reads this list back straight away.
            // This means the method must run on the main thread.
            modifiers.setValue(module.getModificadores());
            startOrderingTask();
        }
    }

    /**
     * Decompresses the Base64 payload, then parses the JSON string under the "data" key into a
     * CatalogModel. It returns null when decompression fails, when "data" is missing or not a
     * string, or when parsing fails. loadCollection still posts that null as a LOCAL pair, which
     * gives results that hold no value.
     */
    private CatalogModel parseCatalogModel(String compressedData) {
        String decompressed = CustomDataParser.decompressFromBase64(compressedData);
        if (decompressed != null) {
            try {
                JSONObject root = new JSONObject(decompressed);
                CatalogModel catalogModel = CustomDataParser.createGson().fromJson(root.getString("data"), CatalogModel.class);
                if (catalogModel != null) {
                    return catalogModel;
                }
            } catch (JSONException | JsonParseException e) {
                Logger.error(e);
            }
        }
        return null;
    }

    /**
     * Single.create is lazy, so requestModule runs only on subscription, on the scheduler that
     * subscribeOn picks.
     */
    private Single<GenericRequestModel> buildModuleRequest(Modulo module) {
        return Single.create((SingleEmitter<GenericRequestModel> b) -> requestModule(module, b));
    }

    private Single<GenericRequestModel> buildUrlRequest(String url) {
        Logger.d("Request URL: %s", url);
        return Single.create((SingleEmitter<GenericRequestModel> b) -> requestByUrl(url, b));
    }

    private Single<GenericRequestModel> buildUrlRequestWithSize(String url, String size) {
        Logger.d("Request URL: %s", url);
        return Single.create((SingleEmitter<GenericRequestModel> b) -> requestByUrlAndSize(url, size, b));
    }


    /**
     * Wraps the catalog's contents in one static PagingData and saves a CollectionModel with uid 1
     * and the catalog's count. A null model or an empty content list returns a LiveData with no
     * value and saves nothing.
     */
    private LiveData<PagingData<Contenido>> localContentResults(CatalogModel model) {
        MutableLiveData<PagingData<Contenido>> results = new MutableLiveData<>();
        if (model != null && model.getContenidos() != null && !model.getContenidos().isEmpty()) {
            results.setValue(PagingData.from(model.getContenidos()));

            CollectionModel collectionModel = new CollectionModel();
            collectionModel.setUid(1);
            collectionModel.setTotalCount(model.getCount());

            collectionStore.saveCollection(collectionModel);
        }
        return results;
    }

    public LiveData<Modulo> getSelectedModule() {
        return selectedModule;
    }

    public LiveData<DefinicionModificador> getSortDefinition() {
        return sortDefinition;
    }

    /**
     * Each call builds a new switchMap over queryTrigger, so each caller gets its own mapped
     * LiveData. The latest pair decides whether the pager or a local list backs it.
     */
    public LiveData<PagingData<Contenido>> getContents() {
        return Transformations.switchMap(queryTrigger, (Pair<DataSource, Object> input) -> fetchFromSource(input));
    }

    public LiveData<Promocion> getSelectedPromotion() {
        return selectedPromotion;
    }

    /**
     * The first value says whether the content may be used. Null content, external content and
     * non-premium sessions are all allowed with no rights info. Only premium sessions ask
     * rightsManager, whose availability flag becomes the first value.
     */
    public Pair<Boolean, RightsInfo> checkRights(Contenido content) {
        if (content == null) {
            return new Pair<>(true, null);
        } else if (content.isExternalContent()) {
            return new Pair<>(true, null);
        } else if (isPremium) {
            Pair<AvailabilityState, RightsInfo> rights = rightsManager.rightsForContent(content);
            return new Pair<>(rights.first.isAvailableState(), rights.second);
        } else {
            return new Pair<>(true, null);
        }
    }

    public LiveData<DefinicionModificador> getSelectedModifier() {
        return selectedModifier;

    }

    public LiveData<Parametro> getSortParameter() {
        return sortParameter;
    }


    public LiveData<List<Parametro>> getSelectedParameters() {

        return selectedParameters;


    }

    public LiveData<Integer> getCollectionCount() {
        return contentUseCase.getCountLiveData();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasExteriorTitle() {
        return hasExteriorTitle;
    }

    /**
     * With no stored list, the parameter alone becomes the selection. Otherwise, clearSelected
     * empties the list first, the null-value rules below apply, and the parameter is then removed
     * if one with the same name is present, or added if not. The result is stored and shown, or
     * removed and hidden if it is empty, and is always published as selectedParameters. This
     * method does not call refreshRequest.
     */
    public synchronized void toggleParameter(DefinicionModificador modifier, Parametro parameter, boolean clearSelected) {

        String modifierId = modifier.getId();
        List<Parametro> parametros = getParametersFor(modifierId);


        if (parametros == null) {

            parametros = new ArrayList<>();
            parametros.add(parameter);

        } else {

            if (clearSelected) {

                parametros.clear();
            }
            // A null-valued parameter wipes the list and is added back below, so [A, B] plus N
            // gives [N]. A valued parameter evicts a null-valued entry, so [N] plus A gives [A].
            if (parameter.getValue() == null) {

                parametros.clear();

            } else {

                int pos = -1;
                // pos ends at the last null-valued entry, so only that one is removed.
                for (int i = 0; i < parametros.size(); i++) {

                    Parametro parametro = parametros.get(i);

                    if (parametro.getValue() == null) {
                        pos = i;
                    }

                }
                if (pos != -1) {
                    parametros.remove(pos);
                }
            }


            int position = -1;
            // The loop stops at the first entry with the same name, so toggling A on [A, B]
            // removes it and gives [B].
            for (int i = 0; position == -1 && i < parametros.size(); i++) {

                Parametro parametro = parametros.get(i);

                if (parametro.getNombre().equals(parameter.getNombre())) {
                    position = i;
                }
            }

            if (position != -1) {
                parametros.remove(position);
            } else {
                parametros.add(parameter);
            }

            // An emptied list falls back to the definition's null-valued parameters. For example,
            // untoggling the only chosen A gives [N] when the definition has N.
            if (parametros.isEmpty()) {

                for (Parametro parametro : modifier.getParametro()) {
                    if (parametro.getValue() == null) {
                        parametros.add(parametro);
                    }
                }
            }

        }

        // Can be empty only when the definition has no null-valued parameter.
        if (parametros.isEmpty()) {

            removeVisibleModifier(modifier);
            removeParameters(modifier.getId());

        } else {
            addVisibleModifier(modifier);
            storeParameters(modifierId, parametros);
        }

        setSelectedParameters(parametros);


    }

    /**
     * Stores a copy, so the caller's later edits don't reach the map, and a repeated id replaces
     * its previous entry. The loop only logs.
     */
    public synchronized void storeParameters(String id, List<Parametro> parametro) {

        selectedParametersMap.put(id, new ArrayList<>(parametro));

        for (Map.Entry<String, List<Parametro>> entry : selectedParametersMap.entrySet()) {
            Logger.d(entry.toString());
        }

    }
    /**
     * Replaces the sort choice with a one-element list, which refreshRequest applies like any
     * other entry.
     */
    public synchronized void storeSortParameter(Parametro parameter) {
        ArrayList<Parametro> params= new ArrayList<>();
        params.add(parameter);
        selectedParametersMap.put("ordenacion", params);
    }


    /**
     * Removes the modifier from the live list in place and reposts the same object. postValue lets
     * callers use it off the main thread.
     */
    public synchronized void removeVisibleModifier(DefinicionModificador modifier) {

        List<DefinicionModificador> modifiers = visibleModifiers.getValue();
        if (modifiers != null) {
            modifiers.remove(modifier);
        }

        visibleModifiers.postValue(modifiers);

    }

    public synchronized void removeParameters(String id) {

        selectedParametersMap.remove(id);
        for (Map.Entry<String, List<Parametro>> entry : selectedParametersMap.entrySet()) {
            Logger.d(entry.toString());
        }
    }

    /**
     * Must run on the main thread because of setValue. A self URL takes priority: its request is
     * built on an io thread with the page size or "20" and posted as REMOTE on the main thread.
     * Without a self URL, the compressed payload is decoded on the calling thread and posted as
     * LOCAL. With neither, nothing changes, including collectionData.
     */
    public void loadCollection(AuraDataForCollection data) {

        if (data.getSelfUrl()!= null) {
            collectionData.setValue(data);
            contentUseCase.clearRepo();
            String pageSize = "20";
            if (data.getPageSize() != null) {
                pageSize = data.getPageSize().toString();
            }

            // Adding the subscription to disposables lets onCleared cancel a build still in
            // progress.
            Disposable subscription = buildUrlRequestWithSize(data.getSelfUrl(), pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::postRemoteResult, Logger::error);

            disposables.add(subscription);
        } else {
            if (data.getAuraCompressedResponse()!=null) {
                collectionData.setValue(data);
                contentUseCase.clearRepo();
                CatalogModel collectionModel = parseCatalogModel(data.getAuraCompressedResponse());
                postLocalResult(collectionModel);
            }
        }

    }


    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Only the first module of the submenu is used, and an empty module list does nothing. The
     * success value is ignored because requestModule already posts the REMOTE query through
     * refreshRequest.
     */
    public void selectModule(Submenu submenu) {
        if (!submenu.getModulo().isEmpty()) {
            this.selectedModule.setValue(submenu.getModulo().get(0));
            refreshModifiers();
            contentUseCase.clearRepo();
            buildModuleRequest(this.selectedModule.getValue()).subscribeOn(Schedulers.io()).subscribe(request -> { }, Logger::error);
        }
    }

    /**
     * A type of "Contenidos" builds a request sized 20, and "Busqueda" builds one without a size.
     * Any other type only records the promotion and clears the repository. Both requests are built
     * on io and posted on the main thread.
     */
    public void selectPromotion(Promocion promocion) {

        this.selectedPromotion.setValue(promocion);
        contentUseCase.clearRepo();
        if (promocion.getTipo().equals("Contenidos")) {
            Disposable subscription = buildUrlRequestWithSize(promocion.getUrlContenido(), "20").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::postRemoteResult, Logger::error);
            disposables.add(subscription);
        } else if (promocion.getTipo().equals("Busqueda")) {
            Disposable subscription = buildUrlRequest(promocion.getUrlContenido()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::postRemoteResult, Logger::error);
            disposables.add(subscription);
        }
    }

    public void selectModifier(DefinicionModificador modifier) {
        selectedModifier.setValue(modifier);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels request builds still pending from loadCollection and selectPromotion.
        disposables.dispose();
    }

    public void selectSortParameter(Parametro parameter) {
        sortParameter.setValue(parameter);
    }

    /**
     * A null list is ignored, so selectedParameters keeps its last value.
     */
    public void setSelectedParameters(List<Parametro> parametros) {
        if (parametros != null) {
            selectedParameters.setValue(parametros);
        }


    }

    /**
     * Adds the modifier only when equals finds no match, so repeated preselection doesn't
     * duplicate it. It reposts even when nothing changed.
     */
    public synchronized void addVisibleModifier(DefinicionModificador modifier) {

        List<DefinicionModificador> modifiers = visibleModifiers.getValue();
        if (modifiers != null && !modifiers.contains(modifier)) {
            modifiers.add(modifier);
        }

        visibleModifiers.postValue(modifiers);

    }

    /**
     * Reapplies the stored parameters to the initial query of the current request and posts it as a
     * REMOTE query. Each non-empty entry is built onto the query string left by the previous entry. An empty entry
     * resets the query to the initial one when they differ. If buildUrl returns null, nothing is
     * posted.
     */
    public synchronized void refreshRequest() {

        String newUrl = null;

        if (currentRequest != null) {

            // Starting from the initial query on every call keeps earlier applications from piling
            // up.
            currentRequest.setQueryString(currentRequest.getInitialQuery());

            for (Map.Entry<String, List<Parametro>> entry : selectedParametersMap.entrySet()) {

                if (entry.getValue() != null && !entry.getValue().isEmpty()) {

                    // Each entry is built onto the query produced by the previous entries, so
                    // entries for two modifiers both end up in one URL.
                    newUrl = CatalogRequests.buildUrl(currentRequest.getQueryString(), entry.getValue(), currentRequest.getUserDataModel(), currentRequest.getMax(), null);

                    if (newUrl == null) {
                        return;
                    }

                    currentRequest.setQueryString(newUrl);

                } else if (currentRequest != null && !currentRequest.getInitialQuery().equals(currentRequest.getQueryString())) {

                    newUrl = currentRequest.getInitialQuery();
                    currentRequest.setQueryString(currentRequest.getInitialQuery());

                }
            }

            Logger.d("New Url: %s", newUrl);
            // Posts even when no entry changed the query, so an empty map reposts the initial
            // query.
            postRemoteResult(currentRequest);
        }

    }

    /**
     * Requires the injected contentFilter. It builds media entries for the content and asks
     * contentFilter whether it holds them.
     */
    public Boolean checkContentValidity(Contenido content) {
        List<MediaEntry> items = contentFilter.buildContentItems(content);
        return contentFilter.containsItems(items);
    }

    public LiveData<List<DefinicionModificador>> getVisibleModifiers() {
        return visibleModifiers;
    }

    public MutableLiveData<AuraDataForCollection> getCollectionData() {
        return collectionData;
    }

    public LiveData<List<DefinicionModificador>> getModifierDefinitions() {
        return modifierDefinitions;
    }

    /**
     * Returns the map's own list, not a copy, so toggleParameter edits the stored selection in
     * place. Returns null when nothing is stored for the id.
     */
    public synchronized List<Parametro> getParametersFor(String modifierId) {
        return selectedParametersMap.get(modifierId);
    }

    public PlayerDataModel toPlayerData(Contenido contenido) {
        return PlayerUtils.contentToPlayerModel(contenido, rightsManager);
    }


}
