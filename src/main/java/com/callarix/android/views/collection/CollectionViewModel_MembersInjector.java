/*
 * Writes the three field-injected dependencies into a CollectionViewModel, one static method per
 * field. The fields are package-private, so this class must stay in the same package, and each
 * call overwrites the previous value.
 */
package com.callarix.android.views.collection;

import app.repository.ContentListRepository;
import app.startup.ContentUseCase;

import io.reactivex.disposables.CompositeDisposable;

public final class CollectionViewModel_MembersInjector {
  public static void injectContentFilter(CollectionViewModel instance,
      ContentListRepository contentFilter) {
    instance.contentFilter = contentFilter;
  }

  public static void injectContentUseCase(CollectionViewModel instance, ContentUseCase contentUseCase) {
    instance.contentUseCase = contentUseCase;
  }

  public static void injectDisposables(CollectionViewModel instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
