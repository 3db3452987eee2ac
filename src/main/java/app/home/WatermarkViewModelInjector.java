/*
 * Writes a ContentListRepository into a WatermarkViewModel's package-visible field; the factory
 * calls it right after construction.
 */
package app.home;

import app.repository.ContentListRepository;

public final class WatermarkViewModelInjector {
    public static void injectContentListRepository(WatermarkViewModel instance, ContentListRepository contentListRepository) {
        instance.contentListRepository = contentListRepository;
    }
}
