package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel;

/**
 * Data Access Object (DAO) for interacting with the Searcher Results table.
 * Provides methods for inserting, querying, and deleting search results.
 */
public interface SearcherResultsDao {
    /**
     * Inserts the given SearcherResultsModel into the database,
     * replacing any conflicting entry.
     *
     * @param searcherResultsModel The searcher results model to insert.
     */
    void insertSearcherResults(SearcherResultsModel searcherResultsModel);

    /**
     * Observes the stored searcher results.
     *
     * @return LiveData of the stored SearcherResultsModel, or null if there is none.
     */
    LiveData<SearcherResultsModel> getSearcherResults();

    /**
     * Deletes all entries from the searcher results table.
     */
    void clearSearcherResults();
}
