/*
 * Sets the two package-private fields of PlayerViewModel directly. The factory calls both right
 * after construction.
 */
package app.player;

import app.repository.ContentListRepository;
import app.startup.ContentUseCase;

public final class PlayerViewModel_MembersInjector {
  public static void injectContentListRepository(PlayerViewModel instance,
      ContentListRepository contentListRepository) {
    instance.contentListRepository = contentListRepository;
  }

  public static void injectContentUseCase(PlayerViewModel instance,
      ContentUseCase contentUseCase) {
    instance.contentUseCase = contentUseCase;
  }
}
