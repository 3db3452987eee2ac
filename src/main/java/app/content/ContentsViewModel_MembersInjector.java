/*
 * Writes a SeasonRepository into ContentsViewModel's public dataManager field, replacing the
 * constructor's value.
 */
package app.content;

import app.repository.SeasonRepository;

public final class ContentsViewModel_MembersInjector {
  public static void injectDataManager(ContentsViewModel instance,
      SeasonRepository dataManager) {
    instance.dataManager = dataManager;
  }
}
