/*
 * Keeps a back-stack of navigation states and exposes the current state, the previous state and a
 * home-above-frame visibility flag as LiveData. updateState is the main entry: it pushes a new
 * state, closes the top entry when that same state is selected again, and replaces overlay states
 * (AURA, MENU, SEARCH) instead of stacking them. clearStates strips OTHER entries off the top,
 * while popCurrentState and pushOtherState change the stack directly. Each push and pop through
 * the private helpers logs the resulting stack.
 */
package com.callarix.android.views;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Stack;

public class NavigationStateViewModel extends ViewModel {
    /**
     * Top of the stack is the current state; entries may repeat.
     */
    private final Stack<NavigationState> states = new Stack<>();
    private final MutableLiveData<NavigationState> currentState = new MutableLiveData<>();
    private final MutableLiveData<NavigationState> oldState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> homeAboveFrameState = new MutableLiveData<>(Boolean.valueOf(false));

    public enum NavigationState {
        NORMAL,
        MENU,
        AURA,
        SEARCH,
        OTHER
    }

    /**
     * Stack.pop throws on an empty stack; every caller checks for emptiness first.
     */
    private NavigationState popState() {
        NavigationState poppedState = (NavigationState) this.states.pop();
        timber.log.Timber.d("pop %s | states -> %s", poppedState.toString(), this.states.toString());
        return poppedState;
    }

    private void pushState(NavigationState navigationState) {
        this.states.push(navigationState);
        timber.log.Timber.d("push %s | states -> %s", navigationState.toString(), this.states.toString());
    }

    public void updateState(NavigationState navigationState) {
        // Any navigation change first hides the home-above-frame view if it is showing; a null
        // value counts as hidden.
        if (getHomeAboveFrameVisible().getValue() != null ? ((Boolean) getHomeAboveFrameVisible().getValue()).booleanValue() : false) {
            toggleHomeAboveFrame();
        }
        try {
            // First state ever: it is pushed with no old state recorded.
            if (this.states.isEmpty()) {
                pushState(navigationState);
                this.currentState.p(navigationState);
                return;
            }
            // Lifting AURA to the top means reselecting AURA closes it even when it is buried.
            // Example: [NORMAL, AURA, OTHER] with AURA becomes [NORMAL, OTHER, AURA], the peek
            // matches, AURA is popped and OTHER becomes current.
            if (hasAuraState()) {
                moveAuraToTop();
            }
            NavigationState peekedState = (NavigationState) this.states.peek();
            // Selecting the state already on top closes it and returns to the one below
            if (navigationState == peekedState) {
                // With a single entry the stack empties here and NORMAL takes its place.
                this.oldState.p(popState());
                if (this.states.isEmpty()) {
                    pushState(NavigationState.NORMAL);
                }
                this.currentState.p((NavigationState) this.states.peek());
                return;
            }
            // Overlay states are replaced instead of stacked
            if (peekedState == NavigationState.AURA || peekedState == NavigationState.MENU || peekedState == NavigationState.SEARCH) {
                this.oldState.p(popState());
            } else {
                this.oldState.p(peekedState);
            }
            pushState(navigationState);
            this.currentState.p(navigationState);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    public void toggleHomeAboveFrame() {
        Boolean currentValue = (Boolean) this.homeAboveFrameState.getValue();
        // A null value becomes true without logging; otherwise the value is negated.
        if (currentValue == null) {
            this.homeAboveFrameState.p(Boolean.valueOf(true));
        } else {
            this.homeAboveFrameState.p(Boolean.valueOf(currentValue.booleanValue() ^ true));
            timber.log.Timber.d("homeAboveFrameLayout hidden state: %s", Boolean.valueOf(currentValue.booleanValue() ^ true));
        }
    }

    /**
     * Pops the run of OTHER entries from the top and returns how many were removed, without
     * touching currentState or oldState. Example: [NORMAL, MENU, OTHER, OTHER] becomes [NORMAL,
     * MENU] and returns 2; an empty stack gets NORMAL and returns 0.
     */
    public int clearStates() {
        int numStatesCleaned = 0;
        timber.log.Timber.d("CLEAR STATES");
        if (this.states.isEmpty()) {
            pushState(NavigationState.NORMAL);
        } else {
            NavigationState estadoActual = (NavigationState) this.states.peek();
            while (estadoActual == NavigationState.OTHER) {
                popState();
                numStatesCleaned++;
                // A stack of only OTHER entries is refilled with NORMAL so it is never left empty.
                if (this.states.empty()) {
                    pushState(NavigationState.NORMAL);
                    break;
                }
                estadoActual = (NavigationState) this.states.peek();
            }
        }
        timber.log.Timber.d("AFTER CLEAR STATES -> %s", this.states.toString());
        return numStatesCleaned;
    }

    public LiveData<NavigationState> getCurrentState() {
        timber.log.Timber.d("getCurrentState");
        return this.currentState;
    }

    public LiveData<Boolean> getHomeAboveFrameVisible() {
        return this.homeAboveFrameState;
    }

    public LiveData<NavigationState> getOldState() {
        timber.log.Timber.d("getOldState");
        return this.oldState;
    }

    public boolean hasAuraState() {
        return this.states.contains(NavigationState.AURA);
    }

    public void moveAuraToTop() {
        // Acts only when AURA is present but not on top; Stack.remove(Object) drops the occurrence
        // nearest the bottom, and the push bypasses logging.
        if (peekState() != NavigationState.AURA && this.states.remove(NavigationState.AURA)) {
            this.states.push(NavigationState.AURA);
        }
    }

    public NavigationState peekState() {
        return !this.states.isEmpty() ? (NavigationState) this.states.peek() : null;
    }

    /**
     * Unlike updateState, this neither refills an empty stack with NORMAL nor updates
     * currentState.
     */
    public void popCurrentState() {
        if (this.states.isEmpty()) {
            timber.log.Timber.d("states stack is empty");
            return;
        }
        NavigationState oldNavigationState = popState();
        this.oldState.p(oldNavigationState);
    }

    /**
     * OTHER is pushed even when OTHER is already on top; clearStates later removes such runs.
     */
    public void pushOtherState() {
        pushState(NavigationState.OTHER);
        this.currentState.p(NavigationState.OTHER);
    }
}
