/*
 * Returns two action objects, each built from its own fixed integer identifier.
 */
package app.settings.ui;

import r1.a_2;
import r1.o_2;

public class ActionFactory {
    public static o_2 downloadsAction() {
        return new a_2(2131361940);
    }

    public static o_2 notificationsAction() {
        return new a_2(2131361941);
    }
}
