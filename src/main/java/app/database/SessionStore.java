package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

/**
 * Token and user data each come as a direct getter and through Single; the token can also be
 * observed.
 */
public interface SessionStore {
    void saveAuthToken(AuthenticateByTokenModel tokenModel);

    void clearSession();

    LiveData<String> observeToken();

    io.reactivex.Single<String> getTokenAsync();

    io.reactivex.Single<UserDataModel> getUserDataAsync();

    String getToken();

    String getAccountId();

    String getUserId();

    UserDataModel getUserData();
}
