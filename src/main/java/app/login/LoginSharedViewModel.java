/*
 * Holds login form state (user, password, voucher, account number), an attempt counter, the last
 * error and voucher info in one ViewModel that several screens share, and exposes two Boolean
 * signals for login and voucher results.
 */
package app.login;

import androidx.lifecycle.E_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;
import com.callarix.android.models.domain.ErrorResponse;

public class LoginSharedViewModel extends ViewModel {

    public String user = "";
    public String pass = "";
    public String voucher = "";

    public String accountNumber;
    private int loginAttempts = 0;

    private ErrorResponse error;
    private final E_2<Boolean> loginSignal =new E_2<>();


    private final E_2<Boolean> voucherSignal =new E_2<>();
    private VoucherInfoModel voucherInfo;

    /**
     * True only when both user and pass are null; both start as empty strings, so this is false
     * until something sets them to null.
     */
    public boolean hasNoCredentials() {
        return user == null && pass == null;
    }

    /**
     * Clears password, account number and voucher to empty strings but keeps user.
     */
    public void clearCredentials() {
        pass = "";
        accountNumber = "";
        voucher = "";
    }

    public void resetErrorState() {
        loginAttempts = 0;
        error = null;
    }

    /**
     * Masks a non-empty password as *** and leaves out the voucher, so the password text never
     * appears in the output.
     */
    @Override
    public String toString() {
        return "LoginSharedViewModel{" +
                "user='" + user + '\'' +
                ", pass='" + (pass == null || pass.isEmpty() ? "" : "***") + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                '}';
    }

    public LiveData<Boolean> getLoginSignal() {
        return loginSignal;
    }


    public int getLoginAttempts() {
        return loginAttempts;
    }
    public ErrorResponse getError(){
        return error;
    }

    public LiveData<Boolean> getVoucherSignal() {
        return voucherSignal;
    }
    public VoucherInfoModel getVoucherInfo() {
        return voucherInfo ;
    }


    /**
     * Pushes the flag into loginSignal, which getLoginSignal exposes as read-only LiveData.
     */
    public void postLoginResult(boolean error) {
        loginSignal.p(error);
    }

    public void setLoginAttempts(int loginAttempts) {
        this.loginAttempts = loginAttempts;
    }

    public void setError(ErrorResponse error) {
        this.error = error;
    }

    public void postVoucherResult(boolean result) {
        voucherSignal.p(result);
    }

    public void setVoucherInfo(VoucherInfoModel voucherInfo) {
        this.voucherInfo = voucherInfo;
    }
}
