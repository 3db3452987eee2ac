package app.ui.voucher;

import es.belbefen.yomvi.R;

import t0.a_2;
import t0.o_2;

public class VoucherFragmentDirections {

    /**
     * An action with no arguments, identified only by its resource id.
     */
    public static o_2 actionVoucherInfoToHome() {
        return new a_2(R.id.action_voucherInfoFragment_to_homeFragment);
    }

}
