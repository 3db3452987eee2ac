/*
 * Dagger factory for SessionStore: get takes MyDatabase from its provider and returns
 * AppModule.provideSessionStore for it.
 */
package app.di;

import app.database.SessionStore;

import com.callarix.android.models.database.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<SessionStore> {
    private final AppModule appModule;

    private final Provider<MyDatabase> databaseProvider;

    public SessionStoreFactory(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        this.appModule = appModule;
        this.databaseProvider = databaseProvider;
    }

    public static SessionStoreFactory create(AppModule appModule, Provider<MyDatabase> databaseProvider) {
        return new SessionStoreFactory(appModule, databaseProvider);
    }

    public static SessionStore provideSessionStore(AppModule appModule, MyDatabase myDatabase) {
        // A null store from the module fails fast here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.provideSessionStore(myDatabase));
    }

    @Override
    public SessionStore get() {
        // Resolution is deferred to get, so creating this factory does not open or build the
        // database.
        return provideSessionStore(appModule, databaseProvider.get());
    }
}
