/*
 * Binds the abstract offline-agent API to native code: every entitlement, listing, certificate,
 * setup and session operation is declared native and runs in the JNI layer, while only getName is
 * implemented in Java. Finalization runs the superclass finalizer and then releaseJniResource, and
 * any throwable from either is printed rather than propagated.
 */
package dorsafen.cpak.wrapper;

import java.util.List;

import dorsafen.cpak.api.PakCoreDescramblingSession;
import dorsafen.cpak.api.PakCoreDrmEntitlement;
import dorsafen.cpak.api.offline.PakCoreOfflineAgent;

class PakCoreOfflineAgentWrapper extends PakCoreOfflineAgent {

	public PakCoreOfflineAgentWrapper(long xNativeReference) {
		this.nativeReference = xNativeReference;
	}
	
    @Override
    protected void finalize ()
    {
      try {
        super.finalize ();
        // Release PakCoreOfflineAgentImpl
        releaseJniResource ();
      } catch (Throwable e) {
        e.printStackTrace ();
      }
    }

    @Override
    public String getName() {
        // Fixed name reported for this extension.
        return "OfflineAgent";
    }

    @Override
    public native PakCoreDrmEntitlement createNewEntitlement(
            String entitlementName, String entitlementId);
    @Override
    public native PakCoreDrmEntitlement getEntitlementByName(
            String entitlementName);
    @Override
    public native void eraseEntitlement(PakCoreDrmEntitlement entitlement);

    @Override
    public native List<PakCoreDrmEntitlement> getDrmEntitlements();

    @Override
    public native String getStbLcmForEntitlement(
            PakCoreDrmEntitlement entitlement);

    @Override
    public native void initializeOffline();

    @Override
    public native PakCoreDescramblingSession openDescramblingSession(
            PakCoreDrmEntitlement entitlement);

    /** Release the JNI Resources used by the underlying C++ implementation.
     */
    public native void releaseJniResource();

    /**
     * Handle to the native-side object; set only by the constructor and not read by any Java code
     * here.
     */
    private long nativeReference;
}
