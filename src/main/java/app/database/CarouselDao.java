/*
 * Declares storage for carousels, their modules and collections, with results returned in four
 * forms: plain values, LiveData to observe, RxJava Single or Completable, and void for writes that
 * report nothing back.
 */
package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.catalogModel.ModuleModel;
import com.callarix.android.models.database.entities.collectionModel.CollectionModel;
import com.callarix.android.models.database.entities.promoModel.CarruselModel;

import io.reactivex.Single;

import java.util.List;

/**
 * DAO interface for carousel-related database operations.
 * Includes methods for managing carousels and modules.
 */
public interface CarouselDao {

    List<CarruselModel> getCarousels();

    void insertCarousels(List<CarruselModel> carousels);

    /**
     * Unlike the void inserts here, the result of this write reaches the caller as an RxJava
     * Completable, which signals either completion or an error.
     */
    io.reactivex.Completable insertModule(ModuleModel module);

    LiveData<CarruselModel> getCarousel(String id);

    LiveData<Integer> getCarouselCount();

    LiveData<List<ModuleModel>> getModules(String idCarousel);

    Single<ModuleModel> getModule(String id);

    void deleteModule(String id);

    void clearModules();

    io.reactivex.Completable deleteCarousel(String id);

    void clearAll();

    void deleteExpired();

    io.reactivex.Completable clearCarousels();

    void insertCollection(CollectionModel collection);
}
