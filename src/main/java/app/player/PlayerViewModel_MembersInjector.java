package app.player;

import app.repository.ContentListRepository;
import app.startup.ContentUseCase;

/**
 * Sets the package-private fields that the PlayerViewModel constructor does not take. It runs
 * after construction.
 */
public final class PlayerViewModel_MembersInjector {
  public static void injectPlayerController(PlayerViewModel instance,
      ContentListRepository playerController) {
    instance.playerController = playerController;
  }

  public static void injectMediaRepository(PlayerViewModel instance,
      ContentUseCase mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }
}
