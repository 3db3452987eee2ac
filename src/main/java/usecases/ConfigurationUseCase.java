package usecases;

/**
 * The app configuration use case App holds; nothing in the app calls it.
 */
public interface ConfigurationUseCase {
}
