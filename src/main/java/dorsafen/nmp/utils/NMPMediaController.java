/*
 * Extends the platform media controller with hooks that reach its private state by reflection.
 * setTime writes a formatted position into the controller's current-time label, and setDragging
 * sets its internal dragging flag. Lookups go through getClass().getSuperclass(), so they find
 * MediaController's members only when the object's class is exactly this one. It also records
 * whether an anchor view was ever set.
 */
package dorsafen.nmp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * DESCRIPTION: MediaController contains controllers of video player
 *              (pause/play, fast forward, rewind, time progress, etc)
 */
public class NMPMediaController extends MediaController {

    private boolean _anchored = false;
    private TextView _currentTime = null;
    private Method _stringForTimeMethod = null;

    public NMPMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NMPMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    public NMPMediaController(Context context) {
        // Passes true, so the fast-forward and rewind buttons are shown.
        this(context, true);
    }

    public void setTime(int xPosition) {
        // Setup current time string
        try {
            // The label field is looked up on every call, while the formatting method is found
            // once and cached in _stringForTimeMethod.
            Field f = getClass().getSuperclass().getDeclaredField("mCurrentTime");
            f.setAccessible(true);
            _currentTime = (TextView) f.get(this);
            if (_stringForTimeMethod == null) {
               _stringForTimeMethod = getClass().getSuperclass().getDeclaredMethod(
                       "stringForTime", int.class);
               _stringForTimeMethod.setAccessible(true);
            }
            // stringForTime turns the millisecond position into the controller's time text; a null
            // label is skipped.
            String timeString = (String) _stringForTimeMethod.invoke(this, xPosition);
            if (_currentTime != null) {
                _currentTime.setText(timeString);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
           e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void setAnchorView(View view) {
        // The flag is set before delegating and never cleared, so anchored() tells whether this
        // has ever been called.
        _anchored = true;
        super.setAnchorView(view);
    }

    public boolean anchored() {
        return _anchored;
    }

    public void setDragging(boolean xDragging) {
        // Set the dragging flag of the base controller
        try {
            Field f = getClass().getSuperclass().getDeclaredField("mDragging");
            f.setAccessible(true);
            f.set(this, xDragging);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
