/*
 * Declares session storage: saving an authenticate-by-token result, reading the session token
 * directly or as LiveData, reading the session key, and reading user data synchronously or as an
 * RxJava Single.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.Single;

public interface SessionStore{
    void saveAuthentication(AuthenticateByTokenModel authenticateByTokenModel);
    LiveData<String> getSessionTokenLive();

    void clearSession();

    Single<UserDataModel> fetchUserData();

    String getSessionToken();

    Single<UserDataModel> fetchUserDataFresh();

    UserDataModel getUserData();

    String getSessionKey();
}
