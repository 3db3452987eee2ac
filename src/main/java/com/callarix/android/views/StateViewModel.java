/*
 * Tracks which overlay or screen the home UI shows by keeping a stack of ScreenState values and
 * publishing the current state, the state just left, and whether the upper home area is hidden as
 * LiveData. navigateTo toggles overlays: choosing the state already on top pops it, and moving
 * from MENU, SEARCH or AURA to another state drops the overlay. clearStates, dismissState and
 * pushOtherState change the stack directly.
 */
package com.callarix.android.views;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Stack;

import logging.Logger;

public class StateViewModel extends ViewModel {

    public enum ScreenState {
        NORMAL,
        MENU,
        AURA,
        SEARCH,
        OTHER
    }

    /**
     * Its top is the current screen. When anything is popped until the stack is empty, NORMAL is
     * pushed back.
     */
    private final Stack<ScreenState> states = new Stack<>();
    private final MutableLiveData<ScreenState> currentState = new MutableLiveData<>();
    private final MutableLiveData<ScreenState> oldState = new MutableLiveData<>();
    /**
     * Starts as false, so the upper home area begins visible.
     */
    private final MutableLiveData<Boolean> homeAboveHidden = new MutableLiveData<>(false);

    private ScreenState popState() {
        final ScreenState popped = states.pop();
        Logger.d("pop %s | states -> %s", popped.toString(), states.toString());
        return popped;
    }

    private void pushState(ScreenState state) {
        states.push(state);
        Logger.d("push %s | states -> %s", state.toString(), states.toString());
    }

    public void navigateTo(ScreenState state) {
        // Any navigation first makes a hidden upper area visible again.
        if (getHomeAboveHidden().getValue() != null ? getHomeAboveHidden().getValue() : false) {
            toggleHomeAbove();
        }
        try {
            if (!states.isEmpty()) {
                // An AURA anywhere in the stack is moved to the top first, so the overlay check
                // below drops it. For example, [AURA, NORMAL] followed by navigateTo(MENU) becomes
                // [NORMAL, AURA], AURA is popped into oldState, and the stack ends as [NORMAL,
                // MENU].
                if (hasAura()) {
                    moveAuraToTop();
                }
                final ScreenState currentState = states.peek();
                if (state != currentState) {
                    // Overlay states are dropped from the stack when leaving them
                    if (currentState != ScreenState.AURA && currentState != ScreenState.MENU
                            && currentState != ScreenState.SEARCH) {
                        oldState.setValue(currentState);
                    } else {
                        oldState.setValue(popState());
                    }
                    pushState(state);
                    this.currentState.setValue(state);
                } else {
                    // Choosing the top state again closes it. For example, [NORMAL, MENU] followed
                    // by navigateTo(MENU) pops MENU into oldState and publishes NORMAL as current.
                    oldState.setValue(popState());
                    if (states.isEmpty()) {
                        pushState(ScreenState.NORMAL);
                    }
                    this.currentState.setValue(states.peek());
                }
            } else {
                pushState(state);
                this.currentState.setValue(state);
            }
        } catch (Exception ex) {
            Logger.e(ex);
        }
    }

    public void toggleHomeAbove() {
        final Boolean homeAboveHiddenValue = homeAboveHidden.getValue();
        // A null value counts as not hidden, so the first toggle hides the area.
        if (homeAboveHiddenValue == null) {
            homeAboveHidden.setValue(true);
        } else {
            homeAboveHidden.setValue(!homeAboveHiddenValue);
            Logger.d("homeAboveFrameLayout hidden state: %s", !homeAboveHiddenValue);
        }
    }

    /**
     * Pops only the OTHER entries lying on top and returns how many were removed, without
     * publishing a new current state. For example, [NORMAL, OTHER, OTHER] returns 2 and leaves
     * [NORMAL], while [OTHER] returns 1 and leaves [NORMAL]. An empty stack gets NORMAL pushed and
     * returns 0.
     */
    public int clearStates() {
        int count = 0;
        Logger.d("CLEAR STATES");
        if (!states.isEmpty()) {
            ScreenState currentState = states.peek();
            while (currentState == ScreenState.OTHER) {
                popState();
                count++;
                if (states.empty()) {
                    pushState(ScreenState.NORMAL);
                    break;
                }
                currentState = states.peek();
            }
        } else {
            pushState(ScreenState.NORMAL);
        }

        Logger.d("AFTER CLEAR STATES -> %s", states.toString());

        return count;
    }

    public LiveData<ScreenState> getCurrentState() {
        Logger.d("getCurrentState");
        return currentState;
    }

    public LiveData<Boolean> getHomeAboveHidden() {
        return homeAboveHidden;
    }

    public LiveData<ScreenState> getOldState() {
        Logger.d("getOldState");
        return oldState;
    }

    public boolean hasAura() {
        return states.contains(ScreenState.AURA);
    }

    public void moveAuraToTop() {
        if (peekState() != ScreenState.AURA) {
            // Stack.remove takes out only the first AURA found, and it is pushed back only if one
            // was removed.
            if (states.remove(ScreenState.AURA)) {
                states.push(ScreenState.AURA);
            }
        }
    }

    public ScreenState peekState() {
        if (!states.isEmpty()) {
            return states.peek();
        }
        return null;
    }

    /**
     * Records the removed state as oldState but leaves currentState unchanged, so observers of the
     * current state are not notified.
     */
    public void dismissState() {
        if (!states.isEmpty()) {
            final ScreenState removed = states.peek();
            popState();
            oldState.setValue(removed);
        } else {
            Logger.d("states stack is empty");
        }
    }

    /**
     * Unlike navigateTo, this always pushes, so repeated calls stack several OTHER entries, which
     * clearStates later removes.
     */
    public void pushOtherState() {
        pushState(ScreenState.OTHER);
        currentState.setValue(ScreenState.OTHER);
    }
}
