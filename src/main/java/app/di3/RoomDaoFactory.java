/*
 * Supplies an EndpointStore by passing a MyDatabase from the provider to
 * AppModule.provideEndpointStore. The constructor and create only store references, and each get
 * resolves the database again and reruns the module method.
 */
package app.di3;

import app.database.dao.EndpointStore;
import com.callarix.android.models.database.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RoomDaoFactory implements Factory<EndpointStore> {
  private final AppModule module;

  private final Provider<MyDatabase> databaseProvider;

  public RoomDaoFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoomDaoFactory create(AppModule module, Provider<MyDatabase> databaseProvider) {
    return new RoomDaoFactory(module, databaseProvider);
  }

  public static EndpointStore provideInstance(AppModule module, MyDatabase database) {
    // A null from provideEndpointStore raises NullPointerException here, so a null store is never
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideEndpointStore(database));
  }

  @Override
  public EndpointStore get() {
    return provideInstance(module, databaseProvider.get());
  }
}
