/*
 * Binder interface for a session. SessionStub.asInterface yields an implementation, either an
 * in-process object or a SessionProxy. Only the setters and sendMessage declare RemoteException;
 * the getters declare none.
 */
package castsession;

import android.os.IInterface;
import android.os.RemoteException;
import app.dynamic.ObjectWrapper;

public interface SessionService extends IInterface {
    void setVolumeLevel(int i2) throws RemoteException;

    boolean isConnected();

    void sendMessage(String str) throws RemoteException;

    void setActive(boolean z) throws RemoteException;

    int getState();

    ObjectWrapper getWrapper();

    int getVersion();

    void setSessionFlags(int i2) throws RemoteException;

    boolean isRunning();

    boolean isPaused();

    void setLevel(int i) throws RemoteException;

    boolean isMuted();
}
