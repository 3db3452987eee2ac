/*
 * Keeps what the user typed on the login screens (user, pass, voucher, account number), an attempt
 * counter and the last voucher info in a ViewModel. Login and unlink outcomes are published as
 * LiveData; observers get read-only views, and the setters use setValue, so they must be called on
 * the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;

public class LoginSharedViewModel extends ViewModel {
    public String user = "";
    public String pass = "";
    public String voucher = "";
    public String accountNumber;

    /**
     * Leaves user as it is and sets accountNumber to "" rather than null.
     */
    public void clearCredentials() {
        this.pass = "";
        this.accountNumber = "";
        this.voucher = "";
    }

    public void resetAttempts() {
        attempts = 0;
    }

    private final MutableLiveData<Boolean> loginResult = new MutableLiveData<>();

    private int attempts = 0;
    private final MutableLiveData<Boolean> unlinkResult = new MutableLiveData<>();
    private VoucherInfoModel voucherInfo;

    public LiveData<Boolean> getLoginResult() {
        return loginResult;
    }

    public int getAttempts() {
        return attempts;
    }

    public LiveData<Boolean> getUnlinkResult() {
        return unlinkResult;
    }

    public VoucherInfoModel getVoucherInfo() {
        return voucherInfo;
    }

    /**
     * True only when both fields are null. Empty strings, which are the initial values and what
     * clearCredentials leaves in pass, count as present.
     */
    public boolean hasNoCredentials() {
        return user == null && pass == null;
    }

    public void setLoginResult(boolean result) {
        loginResult.setValue(result);
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setUnlinkResult(boolean result) {
        unlinkResult.setValue(result);
    }

    public void setVoucherInfo(VoucherInfoModel voucherInfo) {
        this.voucherInfo = voucherInfo;
    }

    @Override
    public String toString() {
        // Never prints the password: a non-empty pass shows as ***, and voucher and attempts are
        // left out.
        return "LoginSharedViewModel{" +
                "user='" + user + '\'' +
                ", pass='" + (pass == null || pass.isEmpty() ? "" : "***") + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
