/*
 * Supplies the argument-free navigation action from the voucher info screen to home by wrapping
 * its action id in ActionOnlyNavDirections.
 */
package app.ui.voucher;

import es.belbefen.yomvi.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class VoucherFragmentDirections {

    public static NavDirections actionVoucherInfoToHome() {
        return new ActionOnlyNavDirections(R.id.action_voucherInfoFragment_to_homeFragment);
    }

}
