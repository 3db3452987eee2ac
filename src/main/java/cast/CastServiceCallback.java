/*
 * Binder interface with one callback that takes a Bundle.
 */
package cast;

import android.os.Bundle;
import android.os.IInterface;

public interface CastServiceCallback extends IInterface {
    void onServiceResponse(Bundle bundle);
}
