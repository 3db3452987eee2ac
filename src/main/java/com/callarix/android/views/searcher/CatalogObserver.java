/*
 * Turns a fetched catalog into a search-results record and passes it to the view model's catalog
 * repository to save. A failure is only logged. The cold-start load in the view model subscribes
 * it, and its callbacks run on the main thread.
 */
package com.callarix.android.views.searcher;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

import logging.Logger;

class CatalogObserver implements SingleObserver<CatalogModel> {

    final SearcherViewModel viewModel;

    CatalogObserver(SearcherViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onSuccess(CatalogModel catalogModel) {
        // Each success builds a new record with the fixed uid 1 and the cold-start flag set.
        SearcherResultsModel wrapper = new SearcherResultsModel();
        wrapper.setTotalCount(catalogModel.getTotalCount());
        wrapper.setListTags(catalogModel.getTags());
        wrapper.setUid(1);
        wrapper.setColdStart(true);
        viewModel.catalogRepository.saveSearchResults(wrapper);
    }

    @Override
    public void onError(Throwable e) {
        // Only the stack trace frames are logged, not the exception message.
        Logger.warning(Arrays.toString(e.getStackTrace()));
    }
}
