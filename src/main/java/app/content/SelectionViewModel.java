/*
 * Holds a selection's enabled flag, its position and a single key-to-value mapping, using -1 as
 * the unset marker for each int.
 */
package app.content;

import androidx.lifecycle.ViewModel;

public class SelectionViewModel extends ViewModel {

    private boolean enabled = false;
    private int position = -1;
    private int lookupKey = -1;
    private int lookupValue = -1;

    @Override
    protected void onCleared() {
        // Clearing resets only the position to -1; the enabled flag and the mapping keep their
        // values.
        setPosition(-1);
        super.onCleared();
    }

    public int valueForKey(int key) {
        // Only the last pair from setMapping is kept, e.g. after setMapping(3, 7), valueForKey(3)
        // returns 7 and any other key returns -1.
        if (lookupKey == key) {
            return lookupValue;
        }
        return -1;

    }

    public int getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMapping(int key, int value) {
        this.lookupKey = key;
        this.lookupValue = value;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
