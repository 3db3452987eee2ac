package app.repository;

import app.database.dao.CommonValuesDao;

import providers.e_2;
import providers.i_2;

/**
 * Builds CommonValuesRepository. Each get() fetches the DAO again and returns a new repository, so
 * callers never share one through this factory.
 */
public final class CommonValuesRepositoryFactory implements e_2<CommonValuesRepository> {
  private final i_2<CommonValuesDao> commonValuesDao;

  public CommonValuesRepositoryFactory(i_2<CommonValuesDao> commonValuesDao) {
    this.commonValuesDao = commonValuesDao;
  }

  public static CommonValuesRepositoryFactory create(i_2<CommonValuesDao> commonValuesDao) {
    return new CommonValuesRepositoryFactory(commonValuesDao);
  }

  public static CommonValuesRepository newInstance(CommonValuesDao commonValuesDao) {
    return new CommonValuesRepository(commonValuesDao);
  }

  @Override
  public CommonValuesRepository get() {
    return newInstance(commonValuesDao.get());
  }
}
