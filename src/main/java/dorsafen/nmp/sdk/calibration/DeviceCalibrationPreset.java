package dorsafen.nmp.sdk.calibration;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dorsafen.nmp.sdk.NMPLog;
import dorsafen.nmp.sdk.info.DeviceCPU;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chooses a maximum bitrate and decoder type for the running device from JSON profiles: specific
 * profiles matched on build fields first, then generic ones keyed by CPU neon support, core count
 * and frequency.
 */
public class DeviceCalibrationPreset {
	public static final String TAG = "DeviceCalibrationPreset";

	public static final String DEVICE_PROFILES = "DeviceProfiles";
	public static final String SPECIFIC = "Specific";
    public static final String GENERIC = "Generic";

    // device specifics
    public static final String DEVICE_MANUFACTURER = "Manufacturer";
    public static final String DEVICE_MODEL = "Model";
	public static final String DEVICE_PRODUCT = "Product";
	public static final String DEVICE_DEVICE = "Device";
	public static final String DEVICE_BOARD = "Board";
	public static final String DEVICE_HARDWARE = "Hardware";
	public static final String MAX_BITRATE = "MaxBitRate";
	public static final String CODECS = "Codecs";
	public static final String DECODER_TYPE = "Decoder";
	public static final String HW_DECODER = "hardware";
	public static final String SW_DECODER = "software";
	// hardware decoding is enabled if "Decoder" is "hardware" and the system supports it

	// device generics
	public static final String CPU_CORES = "CpuCores";
	public static final String CPU_NEON = "Neon";
	public static final String CPU_FREQ = "CpuFreq";
	public static final String HARDWARE_DECODING_ENABLED = "HardwareDecodingEnabled";

    private static final DeviceInformation CURRENT_DEVICE = new DeviceInformation(
    		android.os.Build.MANUFACTURER,
    		android.os.Build.MODEL,
    		android.os.Build.PRODUCT,
    		android.os.Build.DEVICE,
    		android.os.Build.BOARD,
    		android.os.Build.HARDWARE
    		);

    // a matched field with device  +1
    private static final int FIELD_MATCH = 1;
    // a mismatched field with device  -1
    private static final int FIELD_MISMATCH = -1;
    // null field cannot be used to identify a device 0
    private static final int FIELD_NULL = 0;

/**************************************
 * Attributes
 */
    protected List<Map<String, Object>> mSpecifics;
    protected Map<Integer, List<GenericProfile>> mNeonGenerics;
    protected Map<Integer, List<GenericProfile>> mNormalGenerics;
    
    private boolean mIsHWDecoderProfile = false;

/**************************************
 * Public methods
 */
    public DeviceCalibrationPreset() {
    	mSpecifics = new ArrayList<Map<String, Object>>();
    	mNeonGenerics = new HashMap<Integer, List<GenericProfile>>();
    	mNormalGenerics = new HashMap<Integer, List<GenericProfile>>();
	}

    /*
     * Find the device profile that gives the highest matched score against the device,
     * falling back to the generic profiles; returns 0 if no profile gives a bitrate
     */
    public int calibrateDevice(DeviceCPU deviceCpu) {
    	NMPLog.i(TAG, "Enter");
    	
    	int bitrate = calibrateBySpecificProfile(CURRENT_DEVICE);
    	// The generic CPU-based profiles are tried only when no specific profile matched and the
    	// system does not support hardware decoding.
    	if (bitrate == -1 && deviceCpu != null) {
           	if (!DeviceCalibration.isHWDecodeSupported()) {
            	// no specific profile matched try generic one calculated from CPU value
            	bitrate = calibrateByGenericProfile(deviceCpu);
            }
    	}
    	// -1 means neither step found a bitrate; 0 is returned and the decoder choice follows
    	// system support alone.
    	if (bitrate == -1) {
    		// by default use the hardware decode enabled flag from the system
    		mIsHWDecoderProfile = DeviceCalibration.isHWDecodeSupported();
    		bitrate = 0;
    	}
    	NMPLog.i(TAG, "Leave - bitrate:" + bitrate);
    	
    	return bitrate;
    }
    
    public boolean foundHardwareDecoderProfile() {
    	return mIsHWDecoderProfile;
    }
    
    @SuppressWarnings("unchecked")
    public List<String> getCodecList() {
    	NMPLog.d(TAG, "Enter");
    	
		List<String> codecs = new ArrayList<String>();
		// init
		int fieldsMaxMatchedCount = 0;
		// check whether the device profile defines more match
		for (Map<String, Object> currentSpecific : mSpecifics) {
			int devMatchCount = scoreDeviceToProfileMatch(CURRENT_DEVICE, currentSpecific);
			if (devMatchCount > fieldsMaxMatchedCount) {
				fieldsMaxMatchedCount = devMatchCount;
				// A higher-scoring profile without "Codecs" keeps the list from an earlier, lower
				// match. The returned list is the one stored in the profile, so changing it
				// changes the profile.
				if (currentSpecific.containsKey(CODECS))
					codecs = (List<String>) currentSpecific.get(CODECS);
			}
		}
		if (!codecs.isEmpty()) {
			NMPLog.i(TAG, "Matched device: " + CURRENT_DEVICE.getModel());
		}
		
		NMPLog.d(TAG, "Leave with " + codecs);
		return codecs;
    }
    
    public boolean parseJSONData(String jsonData) {
    	NMPLog.always(TAG, "Enter with jsonData: " + jsonData);
    	
        JSONObject obj;
        JSONObject deviceProfiles;
		JSONArray specifics = null;
		JSONArray generics = null;
		
		if (jsonData == null) {
			NMPLog.e(TAG, "Leave with invalid String");
			return false;
		}

		try {
			obj = new JSONObject(jsonData);
			deviceProfiles = obj.getJSONObject(DEVICE_PROFILES);
			
			try {
				// A missing "Specific" array leaves specifics null; "Generic" is still read.
				specifics = deviceProfiles.optJSONArray(SPECIFIC);
				generics = deviceProfiles.getJSONArray(GENERIC);
			} catch(JSONException e) {
				NMPLog.w(TAG, "fetching specifics/generics array failed " + e);
			}
		} catch (JSONException e) {
			NMPLog.e(TAG, "Leave with Error fetching DeviceProfiles: " + e);
			return false;
		}

		try {
			// Specifics are stored before generics are parsed, so a generics error returns false
			// with the new specifics in place and the previous generics kept.
			parseSpecificDeviceProfiles(specifics);
		} catch (JSONException e) {
			NMPLog.e(TAG, "Leave with error parsing device specifics: " + e);
			return false;
		}

		try {    		
			parseGenericProfiles(generics);
		} catch (JSONException e) {
			NMPLog.e(TAG, "Leave with error parsing device generics: " + e);
			return false;
		}
		
		NMPLog.d(TAG, "Leave");
		return true;
    }

/**************************************
 * Protected methods
 */
    /*
     * Compare each field(Model, Product, Manufacturer...) in the device profile
     * Neither one of them is null, the number of fields will add up for each match or mismatch
     */
    protected int compareFieldToProfile(String deviceField, String profileField) {
    	if (deviceField == null || profileField == null) {
    		return FIELD_NULL;
    	}
    	
    	if (deviceField.isEmpty() || profileField.isEmpty()) {
    		return FIELD_NULL;
    	}

    	// Matching ignores case.
    	if (deviceField.equalsIgnoreCase(profileField)) {
    		return FIELD_MATCH;
    	} else {
    		return FIELD_MISMATCH;
    	}
    }

    /**
     * Any field present on both sides that differs drops the score to 0, so one mismatch rules a
     * profile out; absent or empty fields are ignored. Example: manufacturer and model match,
     * product absent, board differs gives 0; without the board entry it gives 2.
     */
    private int scoreDeviceToProfileMatch(DeviceInformation deviceInformation, Map<String, Object> deviceProfile) {
    	int deviceMatchedFieldCount = 0;
    	List<Integer> compareResults = new ArrayList<Integer>();
    	compareResults.add(compareFieldToProfile(deviceInformation.getManufacturer(), (String)deviceProfile.get(DEVICE_MANUFACTURER)));
    	compareResults.add(compareFieldToProfile(deviceInformation.getModel(), (String)deviceProfile.get(DEVICE_MODEL)));
    	compareResults.add(compareFieldToProfile(deviceInformation.getProduct(), (String)deviceProfile.get(DEVICE_PRODUCT)));
    	compareResults.add(compareFieldToProfile(deviceInformation.getDevice(), (String)deviceProfile.get(DEVICE_DEVICE)));
    	compareResults.add(compareFieldToProfile(deviceInformation.getBoard(), (String)deviceProfile.get(DEVICE_BOARD)));
    	compareResults.add(compareFieldToProfile(deviceInformation.getHardware(), (String)deviceProfile.get(DEVICE_HARDWARE)));
    	
    	for (Integer result:compareResults) {
    		if (result == FIELD_MATCH) {
    			deviceMatchedFieldCount++;
    		}else if(result == FIELD_MISMATCH) {
    			// score 0 if a field doesn't match
    			deviceMatchedFieldCount = FIELD_NULL;
    			break;
    		}
    	}

    	return deviceMatchedFieldCount;
	 }

    protected int calibrateBySpecificProfile(DeviceInformation deviceInformation) {
    	int bitrate = -1;
    	
    	// init
		int fieldsMaxMatchedCount = 0;
		// check whether the device profile defines more match
		for (Map<String, Object> currentSpecific : mSpecifics) {
			int devMatchCount = scoreDeviceToProfileMatch(deviceInformation, currentSpecific);
			// Strict greater-than means a profile must match at least one field to be chosen, and
			// on equal scores the earlier profile in the list wins.
			if (devMatchCount > fieldsMaxMatchedCount) {
				fieldsMaxMatchedCount = devMatchCount;
				bitrate = (Integer) currentSpecific.get(MAX_BITRATE);
				if (currentSpecific.containsKey(HARDWARE_DECODING_ENABLED)) {
					// Hardware decoding needs both system support and the profile's flag; a
					// profile without the flag leaves the choice to system support alone.
					mIsHWDecoderProfile = DeviceCalibration.isHWDecodeSupported() && (Boolean)currentSpecific.get(HARDWARE_DECODING_ENABLED); 
				} else {
					mIsHWDecoderProfile = DeviceCalibration.isHWDecodeSupported();
				}				
			}
		}

		if (bitrate >= 0) {
			NMPLog.i(TAG, "Matched device: " + deviceInformation.getModel() + ", max bitrate: " + bitrate + ", decoder: " + (mIsHWDecoderProfile ? HW_DECODER : SW_DECODER));
		}

		return bitrate;	
    }
    
    protected int calibrateByGenericProfile(DeviceCPU deviceCpu) {
    	NMPLog.d(TAG, "Enter with cpu " + deviceCpu);
    	
    	Map<Integer, List<GenericProfile>> generics = null;
 		int bitrate_result = -1;

 		// generic profiles are based on cpu-neon/freq/cores
 		if (deviceCpu.neon) {
 			generics = mNeonGenerics;
 		}else {
 			generics = mNormalGenerics;
 		}
 		
 		// if no generic profiles were parsed
 		if (generics.isEmpty()) {
 			NMPLog.e(TAG, "Leave with no valid generic profiles based on neon/non-neon");
     		return bitrate_result;
        }

 		// first search on cpu cores
 		List<Integer> cores = new ArrayList<Integer>(generics.keySet());
 		// sort to ascending order
 		Collections.sort(cores, new SortInteger());
 		
 		// from highest-to-lowest cores until match within capability
 		int cpuInMhz = (int)(deviceCpu.frequency*1000000);
 		
 		// Core counts are tried from highest to lowest, skipping any above the device's. Example:
 		// keys {2, 4, 8} on a 6-core CPU try 4, then 2 if no frequency entry under 4 fits.
 		// cpuInMhz is frequency times 1000000, so 1.5 becomes 1500000, and "CpuFreq" values must
 		// use that scale.
 		for (int i=cores.size()-1; i>=0; i--) {
 			int coreNum = (int)(cores.get(i));
 			if (coreNum > deviceCpu.cores) {
 	 			continue;
 			}
 			
 			// closest cores which are less than or equal with current cores
 			NMPLog.i(TAG, "closest generic cores: " + coreNum);

 			List<GenericProfile> genericList = generics.get(coreNum);
			bitrate_result = findBitrateByCores(cpuInMhz, genericList);
 			if (bitrate_result >= 0) {
 				// generic profiles always use the software decoder
	 			mIsHWDecoderProfile = false;
				break;
 			}
		}

 		// if no bitrate found, it will return -1
 		NMPLog.d(TAG, "Leave with " + bitrate_result);
 		return bitrate_result;
    }

/**************************************
 * Private methods
 */
    private int findBitrateByCores(int cpuFreq, List<GenericProfile> genericList) {
		// find the bitrate based on frequency
		// sort genericList to ascending order
		Collections.sort(genericList, new SortGenericProfile());

		// The sort above reorders the stored profile list in place. The result is the bitrate of
		// the highest CPUFreq not above cpuFreq, or -1 when every entry is above it.
		int bitrate = -1;

		// from highest to lowest freq until match within capability
		for (int i=genericList.size()-1; i>=0; i--) {
			GenericProfile item = genericList.get(i);
			if (item.CPUFreq <= cpuFreq) {
				// closest freq that is less than or equal to current cpu freq
				NMPLog.i(TAG, "closest max bitrate: " + item.MaxBitrate);
				
				bitrate = item.MaxBitrate;
				break;
			}
		}
		
		return bitrate;
    }

    private void parseGenericProfiles(JSONArray generics) throws JSONException {
		Map<Integer, List< GenericProfile>> neon = new HashMap<Integer, List<GenericProfile>>();
	    Map<Integer, List<GenericProfile>> nonneon = new HashMap<Integer, List<GenericProfile>>();
    	
    	JSONObject obj;
		if (generics != null) {
			for (int j = 0; j < generics.length(); j++) {					
				obj =(JSONObject) generics.getJSONObject(j);
				
				GenericProfile genericProfile = new GenericProfile();
				genericProfile.CPUCores = getIntegerField(obj, CPU_CORES);				
				genericProfile.CPUNeon = getIntegerField(obj, CPU_NEON);				
				genericProfile.CPUFreq = getIntegerField(obj, CPU_FREQ);
				genericProfile.MaxBitrate = getIntegerField(obj, MAX_BITRATE);
				
				Map<Integer, List<GenericProfile>> list;
				// Only a "Neon" value of 1 counts as neon; 0 or any other value files the profile
				// as non-neon.
				if (genericProfile.CPUNeon == 1) {
					list = neon;
				}else {
					list = nonneon;
				}
				
				// no list yet for this core count
				List<GenericProfile> pList = list.get(genericProfile.CPUCores);
				// Entries with the same core count share one list, which is later searched by
				// frequency.
				if (pList == null) {
					pList = new ArrayList<GenericProfile>();
					list.put(genericProfile.CPUCores, pList);
				}
				pList.add(genericProfile);
			}
		}
    	
    	//fill in class member for using
		mNeonGenerics = neon;
		mNormalGenerics = nonneon;
    }

    
	private void addFieldToProfile(JSONObject obj, String field, Map<String, Object> deviceProfile) throws JSONException {
		// A missing device field is left out of the profile and scored as absent; each specific
		// profile must still carry "MaxBitRate", or parseJSONData returns false.
		if (obj.has(field)) {
			deviceProfile.put(field, obj.getString(field));
		}
	}
	
	@TargetApi(21)
	private void parseSpecificDeviceProfiles(JSONArray specifics) throws JSONException {
		List<Map<String, Object>> specificList = new ArrayList<Map<String, Object>>();
		JSONObject obj;
		int version = android.os.Build.VERSION.SDK_INT;
		if (specifics != null) {
			for (int i = 0; i < specifics.length(); i++) {
				obj = (JSONObject) specifics.getJSONObject(i);
				Map<String, Object> deviceProfile = new HashMap<String, Object>();
				 
				addFieldToProfile(obj, DEVICE_MANUFACTURER, deviceProfile);
				addFieldToProfile(obj, DEVICE_MODEL, deviceProfile);
				addFieldToProfile(obj, DEVICE_PRODUCT, deviceProfile);
				addFieldToProfile(obj, DEVICE_DEVICE, deviceProfile);
				addFieldToProfile(obj, DEVICE_BOARD, deviceProfile);
				addFieldToProfile(obj, DEVICE_HARDWARE, deviceProfile);
				
				// A "Decoder" value other than hardware or software leaves the flag unset, so
				// system support decides later.
				if (obj.has(DECODER_TYPE)) {
					if (HW_DECODER.equalsIgnoreCase(obj.getString(DECODER_TYPE))) {
						deviceProfile.put(HARDWARE_DECODING_ENABLED, true);
					} else if (SW_DECODER.equalsIgnoreCase(obj.getString(DECODER_TYPE))) { 
						deviceProfile.put(HARDWARE_DECODING_ENABLED, false);
					}				
				}
				
				if (obj.get(MAX_BITRATE) != null) {
					deviceProfile.put(MAX_BITRATE, obj.getInt(MAX_BITRATE));
				}

				// Codecs are read only on API 21 and later; on older releases getCodecList always
				// returns an empty list.
				if (version >= Build.VERSION_CODES.LOLLIPOP) {
					if (obj.has(CODECS)) {
						JSONArray codecs = obj.getJSONArray(CODECS);
						List<String> codecsList = new ArrayList<String>();
						for (int k = 0; k < codecs.length(); k++) {
							codecsList.add(codecs.get(k).toString());
						}
						if (!codecsList.isEmpty()) {
							deviceProfile.put(CODECS, codecsList);
						}
					}
				}

				specificList.add(deviceProfile);
			} // end of for
		}
		
		// fill in the specifics to class member for using
		mSpecifics = specificList;	
	}
	
	private int getIntegerField(JSONObject obj, String field) throws JSONException {
		// A missing key throws here too, so each generic entry needs "CpuCores", "Neon", "CpuFreq"
		// and "MaxBitRate".
		if (obj.get(field) != null) {
			return obj.getInt(field);
		} else {
			return FIELD_NULL;
		}
	}
	
	/************************************************************
	 * Data sorting SortInteger for sorting core order in ascending order
	 */
	@SuppressWarnings("rawtypes")
	private class SortInteger implements Comparator {		
		@Override
		public int compare(Object arg0, Object arg1) {
			int p0 = ((Integer) arg0).intValue();
			int p1 = ((Integer) arg1).intValue();
			
			if (p0 > p1) {
				return 1;
			}
			if (p0 < p1) {
				return -1;
			}
			return 0;
		}
	}
	
	/************************************************************
	 * Data sorting SortGenericProfile for sorting CPUFreq value
	 * in ascending order
	 */
	@SuppressWarnings("rawtypes")
	private class SortGenericProfile implements Comparator {		
		@Override
		public int compare(Object arg0, Object arg1) {
			GenericProfile p0 = (GenericProfile) arg0;
			GenericProfile p1 = (GenericProfile) arg1;
			int diff = (int)(p0.CPUFreq - p1.CPUFreq);
			
			if (diff > 0) {
				return 1;
			}
			if (diff < 0) {
				return -1;
			}
			return 0;
		}
	}
}
