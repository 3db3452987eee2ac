package dorsafen.nmp.utils;

/**
 * DESCRIPTION:  Debugging options
 */ 
public class Config {
    /*---------------------------------------------------------------------------*
     *--If LOGGING is false, debug, info and warning logs are skipped------------*
     *---------------------------------------------------------------------------*/
    public static final boolean LOGGING = true;
	
	public static final boolean FILELOG = false;
    
}
