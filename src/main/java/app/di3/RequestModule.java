/*
 * Builds the detail repository: provideRequest constructs a new DetailRepository on every call
 * from the catalog API and three DAOs and returns it as DetailRepository2.
 */
package app.di3;

import app.database.dao.LoginDao;
import app.database.dao.SdDao;
import app.database.dao.SeasonDao;
import app.network.CatalogApi;
import app.repository.DetailRepository;
import app.repository.DetailRepository2;

public class RequestModule {
  DetailRepository2 provideRequest(
      CatalogApi api, LoginDao token, SeasonDao user, SdDao session) {
    return new DetailRepository(api, token, user, session);
  }
}
