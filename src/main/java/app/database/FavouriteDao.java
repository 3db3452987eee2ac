/*
 * Declares the favourites store: inserting one favourite or a list of them, checking for or
 * fetching the favourites of one profile whose content ids are in a list, and deleting those or
 * every favourite.
 */
package app.database;

import com.callarix.android.models.database.entities.favouriteModel.Favourite;

import java.util.List;

import io.reactivex.Single;

public interface FavouriteDao {

    public void insertFavourite( Favourite favourite );

    public Single<Boolean> hasFavouritesForProfile(List<String> ids, int selectedProfileId );

    public List<Favourite> getFavouritesForProfile(List<String> ids, int selectedProfileId );


    public void deleteAllFavourites();

    public void deleteFavouritesForProfile(List<String> ids, int selectedProfileId );

    public void insertAllFavourites(List<Favourite> favouritesList);

}
