/*
 * Dagger factory that builds a CommonValuesRepository from a Provider of CommonValuesDao. get()
 * asks the provider on each call and wraps the result in a new repository, while newInstance lets
 * callers build one from a DAO they already hold.
 */
package app.repository;

import app.database.dao.CommonValuesDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommonValuesRepositoryFactory implements Factory<CommonValuesRepository> {
  private final Provider<CommonValuesDao> commonValuesDao;

  public CommonValuesRepositoryFactory(Provider<CommonValuesDao> commonValuesDao) {
    this.commonValuesDao = commonValuesDao;
  }

  public static CommonValuesRepositoryFactory create(Provider<CommonValuesDao> commonValuesDao) {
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
