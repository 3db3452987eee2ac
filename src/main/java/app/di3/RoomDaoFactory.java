package app.di3;

import app.database.dao.EndpointStore;
import com.callarix.android.models.database.MyDatabase;
import providers.e_2;
import providers.h_2;
import providers.i_2;

/**
 * Supplies EndpointStore through AppModule.provideEndpointStore, using the MyDatabase from
 * databaseProvider.
 */
public final class RoomDaoFactory implements e_2<EndpointStore> {
  private final AppModule module;

  private final i_2<MyDatabase> databaseProvider;

  public RoomDaoFactory(AppModule module, i_2<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoomDaoFactory create(AppModule module, i_2<MyDatabase> databaseProvider) {
    return new RoomDaoFactory(module, databaseProvider);
  }

  /**
   * Static, so it works with a ready MyDatabase and needs no factory instance.
   */
  public static EndpointStore provideInstance(AppModule module, MyDatabase database) {
    return h_2.e(module.provideEndpointStore(database));
  }

  /**
   * Fetches the database on every call; nothing is cached here.
   */
  @Override
  public EndpointStore get() {
    return provideInstance(module, databaseProvider.get());
  }
}
