/*
 * Declares the storage operations for carousels, collections and modules: inserts, lookups by id
 * or key, a count, and deletes. Results come back in several forms, as plain values, as LiveData,
 * or as RxJava Single and Completable, so each caller handles a result according to its type.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.catalogModel.ModuleModel;
import com.callarix.android.models.database.entities.collectionModel.CollectionModel;
import com.callarix.android.models.database.entities.promoModel.CarruselModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The two delete-by-key methods differ only in return type: one returns a Completable, the other
 * returns nothing.
 */
public interface CarouselDao {

    void insertCarousels(List<CarruselModel> carousels);

    void insertCollection(CollectionModel collections);

    Completable insertModule(final ModuleModel module);

    LiveData<List<ModuleModel>> observeModules(String data);

    Single<ModuleModel> getModuleById(String moduleId);

    List<CarruselModel> getAllCarousels();

    LiveData<CarruselModel> observeCarousel(String carouselKey);

    LiveData<Integer> observeCarouselCount();

    Completable deleteAll();

    void clearCarousel();

    Completable deleteByKey(String key);

    void deleteCarouselByKey(String key);

    void deleteAllModules();

    void deleteAllCollections();
}
