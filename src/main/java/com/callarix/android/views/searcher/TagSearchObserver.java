/*
 * Completes a tag search request once user data is available. It builds the URL from the tag
 * endpoint's address with a limit of 20, stores that URL as both the current and initial query,
 * and posts the request to the view model's searchResultsLiveData.
 */
package com.callarix.android.views.searcher;

import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.catalog.CatalogRequests;
import app.catalog.GenericRequestModel;

import logging.Logger;

class TagSearchObserver implements SingleObserver<UserDataModel> {

    final SearcherViewModel viewModel;
    final GenericRequestModel request;

    TagSearchObserver(SearcherViewModel viewModel, GenericRequestModel request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) { }

    @Override
    public void onSuccess(UserDataModel userDataModel) {
        // postValue is used because these callbacks run on whatever thread the user-data Single
        // emits on.
        request.setUserDataModel(userDataModel);
        String query = CatalogRequests.buildUrl(request.getEndpoint().getAddress(), null, userDataModel, "20", null);
        request.setQueryString(query);
        request.setInitialQuery(query);
        Logger.debug("URL search tag: %s", request.getQueryString());
        viewModel.searchResultsLiveData.postValue(request);
    }

    @Override
    public void onError(Throwable e) {
        // A user-data failure still posts the search, with no user data in the URL and none set on
        // the request, so the tag search still produces a result.
        String query = CatalogRequests.buildUrl(request.getEndpoint().getAddress(), null, null, "20", null);
        request.setQueryString(query);
        request.setInitialQuery(query);
        Logger.debug("URL search tag: %s", request.getQueryString());
        viewModel.searchResultsLiveData.postValue(request);
    }
}
