/*
 * Dagger factory for RootChecker: get() takes a RootDetector from the provider on each call and
 * hands it to newInstance, the only place here that calls the constructor.
 */
package app.repository;

import rootdetection.RootDetector;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class RootCheckerFactory implements Factory<RootChecker> {
	private final Provider<RootDetector> provider;

	public RootCheckerFactory(Provider<RootDetector> provider) {
		this.provider = provider;
	}

	public static RootCheckerFactory create(Provider<RootDetector> provider) {
		return new RootCheckerFactory(provider);
	}

	public static RootChecker newInstance(RootDetector checker) {
		return new RootChecker(checker);
	}

	@Override
	public RootChecker get() {
		return newInstance(provider.get());
	}
}
