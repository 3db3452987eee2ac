/*
 * Declares the data-access operations for common values: insert and clear, set and read a flag,
 * read text, alternate text and a count, observe the text as LiveData, and load the whole model as
 * an RxJava Single.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface CommonValuesDao {
  void insertCommonValues(CommonValuesModel commonValuesModel);

  void clearCommonValues();

  Completable setCommonValuesFlag(int isInitFinished, boolean isInitPropertiesFinished);

  Boolean getCommonValuesFlag();

  String getCommonValuesText();

  LiveData<String> observeCommonValuesText();

  String getCommonValuesAltText();

  Integer getCommonValuesCount();

  Single<CommonValuesModel> findCommonValues();
}
