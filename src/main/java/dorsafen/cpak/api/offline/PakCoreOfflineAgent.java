package dorsafen.cpak.api.offline;

import java.util.List;

import dorsafen.cpak.api.IPakCoreEntitlementState;
import dorsafen.cpak.api.IPakCorePakState;
import dorsafen.cpak.api.PakCoreDescramblingSession;
import dorsafen.cpak.api.PakCoreDrmEntitlement;
import dorsafen.cpak.api.PakCoreExtension;

/** This agent allows to perform accesses to Dorsafen DRM proprietary functions.
 * It takes care of managing the device Entitlements and Keys.
 * 
 */
public abstract class PakCoreOfflineAgent extends PakCoreExtension {
	
    /** Create a new DRM entitlement.
     * If the entitlement already exists, it will be overwritten by the one created.
     * @param cryptoCheckVaultId a pattern used to restrict the choice of crypto channel id.
     * @param cryptoPatchName a pattern used to restrict the choice of the crypto/LCM patch.
     * @return null if the allocation failed. Otherwise a non-null PakCoreDrmEntitlement
     */
	public abstract PakCoreDrmEntitlement createNewEntitlement(String cryptoCheckVaultId, String cryptoPatchName);

    /** Get a DRM entitlement.
     * This method does not try to create a new DRM entitlement
     * @param cryptoCheckVaultId crypto-check vault ID used by the entitlement to retrieve.
     * @return null if the entitlement does not exist or is unreadable.
     */
	public abstract PakCoreDrmEntitlement getEntitlementByName(String cryptoCheckVaultId);

    /** After the call, the device's entitlement and associated acquired keys are erased.
     * @warning calling this method irreversibly erase the entitlement, and the associated
     * acquired keys. You must recreate a new entitlement.
     * @param entitlement entitlement to be erased.
     */
    public abstract void eraseEntitlement(PakCoreDrmEntitlement entitlement);

	/** Obtain the list of the DRM Entitlements not associated to an LCM.
	 * The list may be null or empty if no DRM Entitlements exists in the device.
	 * @return a list of PakCoreDrmEntitlement
	 */
	public abstract List<PakCoreDrmEntitlement> getDrmEntitlements();
	
	/** Get an STB certificate for the entitlement.
	 * @return the certificate as an Hex-String, or null upon failure.
	 */ 
	public abstract String getStbLcmForEntitlement(PakCoreDrmEntitlement entitlement);
	
	/** Offline processing only.
	 * Opens the device for descrambling an entitlement.
	 * @param entitlement Entitlement to use.
	 * Please check the PakCoreOfflineAgent.EPakStateOffline result returned by getState()
	 * before performing an account activation attempt.
	 */
	public abstract PakCoreDescramblingSession openDescramblingSession(PakCoreDrmEntitlement entitlement);
	
	/** Offline processing only.
	 * Allows a one-off device setup. This method should be called once in the lifetime of the application
	 * after calling PakCore.start(). This method can be used to initialize eventually the 
	 * central key that will be used to encrypt the data on the local storage of the device.
	 */
	public abstract void initializeOffline();
	
	/** An Enumeration of possible PakCoreOfflineAgent states.
	 */
	public enum EPakStateOffline implements IPakCorePakState {
		/** The PakCoreOfflineAgent is ready for descrambling content
		 */
		READY,
        /** The STB needs to connect to perform an account activation.
         */
		ERROR_CONNECTION_REQUIRED,
		/** Generic non-recoverable state
		 */
		FATAL_ERROR,
		/** Generic non-recoverable state
		 */
		FATAL_ERROR_OPERATOR,
		/** Current Entitlement is active, but the server advises to connect for Entitlement refresh.
		 */
		READY_CONNECTION_RECOMMENDED
	}
	
	/** Entitlement usability state.  
	 */
	public enum EEntitlementStateOffline implements IPakCoreEntitlementState {
		/** PakCoreDrmEntitlement not yet acquired for this operator. Can acquire the Entitlement.
		 */
		MISSING,
		/** PakCoreDrmEntitlement acquired, usable. Can descramble.
		 */
		USABLE,
		/** PakCoreDrmEntitlement not readable by this operator application. Reason could be:
		 *  <ul>
		 * 	<li>The application does not have enough privilege to read the entitlement.
		 *  <li>The entitlement is defect
		 *  </ul>
		 *  The content cannot be descrambled because the entitlement is not usable.
		 */
		UNREADABLE,
		/** PakCoreDrmEntitlement readable but local content key expired or missing.
		 *  Can access to the stored entitlement but the key is not usable.
		 *  Advises to connect to refresh the entitlement. CAS cannot descramble the content.
		 */
		RENEWABLE,
		/** Entitlement is readable but has expired after a Provisioning server configuration update.
		 */
		EXPIRED,
		/** PakCoreDrmEntitlement erased by the application. CAS Cannot descramble.
		 */
		ERASED
	}
}
