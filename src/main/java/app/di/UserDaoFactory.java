/*
 * Supplies CommonValuesQueryDao by passing the MyDatabase from its provider to
 * AppModule.provideCommonValuesQueryDao, then null-checking the result.
 */
package app.di;

import com.callarix.android.models.database.MyDatabase;

import app.database.CommonValuesQueryDao;

public final class UserDaoFactory implements dagger.internal.Factory<CommonValuesQueryDao> {
    private final AppModule module;

    /**
     * Requested on every get() and never at construction, so the factory itself holds no database.
     */
    private final javax.inject.Provider<MyDatabase> database;

    public UserDaoFactory(AppModule module, javax.inject.Provider<MyDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static UserDaoFactory create(AppModule module, javax.inject.Provider<MyDatabase> database) {
        return new UserDaoFactory(module, database);
    }

    public static CommonValuesQueryDao proxyProvide(AppModule module, MyDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommonValuesQueryDao(database));
    }

    @Override
    public CommonValuesQueryDao get() {
        // A null from provideCommonValuesQueryDao throws NullPointerException here instead of
        // being handed to the caller.
        return proxyProvide(module, database.get());
    }
}
