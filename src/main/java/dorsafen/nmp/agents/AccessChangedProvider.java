package dorsafen.nmp.agents;

public class AccessChangedProvider{

    private static AccessChangedProvider  gAccessChanged = null;
    private DrmAgent mDrmAgent = null;

    /**
     * Construct an access changed provider.
     * @param xDrmAgent The DRM agent notified when access changes.
     */
    public AccessChangedProvider(final DrmAgent xDrmAgent) {
        mDrmAgent = xDrmAgent;
    }
    
    /**
     * Returns the one shared provider. Once it exists, the agent passed on later calls is ignored,
     * so only the first caller's agent ever gets notified.
     */
    public static AccessChangedProvider instance(final DrmAgent xDrmAgent) {
        if (gAccessChanged == null) 
            gAccessChanged = new AccessChangedProvider(xDrmAgent);
        return gAccessChanged; 
    }
  
  /**
   * Does nothing when the provider was built without an agent.
   */
  public void accessChanged() {
    if(mDrmAgent != null)
    {
        mDrmAgent.sessionChanged();
    }
  }
}
