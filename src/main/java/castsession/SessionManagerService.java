/*
 * Binder interface for the session manager, which SessionManagerProxy implements over a remote
 * binder. It offers two pairs of listener add/remove calls, a state int, two ObjectWrapper getters
 * and a connection-flags setter. Only the listener calls and setConnectionFlags declare
 * RemoteException.
 */
package castsession;

import android.os.IInterface;
import android.os.RemoteException;
import app.dynamic.ObjectWrapper;

public interface SessionManagerService extends IInterface {
    void addListener(SessionEventListener listener) throws RemoteException;

    void removeListener(StateListener listener) throws RemoteException;

    void registerListener(SessionEventListener listener) throws RemoteException;

    void unregisterListener(StateListener listener) throws RemoteException;

    int getState();

    ObjectWrapper getWrapper();

    void setConnectionFlags(boolean first, boolean second) throws RemoteException;

    ObjectWrapper getWrapper2();
}
