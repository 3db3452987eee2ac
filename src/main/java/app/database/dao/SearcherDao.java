/*
 * Declares how searcher results are saved, observed as LiveData, and cleared.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel;

public interface SearcherDao {
    void insertResults(final SearcherResultsModel results);

    LiveData<SearcherResultsModel> observeResults();

    void clearResults();
}
