/*
 * Chooses a maximum bit rate for this device from the profiles JSON raw resource. findMaxBitRate
 * first looks for an entry matching the exact manufacturer and model. Otherwise it scans generic
 * entries that match the device's CPU core count and NEON support, and uses core 0's maximum
 * frequency to pick a rate. The hardware facts come from sysfs and /proc/cpuinfo. Failed reads
 * yield -1 cores, 0 frequency, or an IOException for NEON, and the fallback result is 0.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.belbefen.yomvi.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Pattern;

import app.model.DeviceProfiles;
import app.model.GenericDevice;
import app.model.ProfileResponse;
import app.model.SpecificDevice;
import logging.Logger;

public class DeviceProfileResolver {

    /**
     * Counts entries under /sys/devices/system/cpu whose whole name is cpu plus one digit. cpu0 to
     * cpu9 count, while cpu10 or cpufreq do not. Any exception, such as listFiles returning null,
     * gives -1.
     */
    private static int countCpuCores() {
        try {
            return new File( "/sys/devices/system/cpu/" ).listFiles(file -> isCpuDirectory(file)).length;
        } catch(Exception e) {
            return -1;
        }
    }

    /**
     * Parses the first line of the file as an int. A missing file, an empty file or non-numeric
     * text all give 0 after logging.
     */
    private static int readIntegerFile(String filePath) {
        int readValue = 0;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)), 1000);
            String line = reader.readLine();
            reader.close();
            readValue = Integer.parseInt(line);
        } catch( Exception e) {
            Logger.e( "readIntegerFiel : " + e  );
            readValue = 0;
        }
        return readValue;
    }


    /**
     * Reads the sysfs maximum frequency of the given core; the result is 0 when it cannot be read.
     */
    private static int readCpuFrequency(int cpuCore) {
        return readIntegerFile( "/sys/devices/system/cpu/cpu" + cpuCore + "/cpufreq/cpuinfo_max_freq" );
    }

    /**
     * Reads core 0's maximum frequency, in kHz as sysfs reports it, rather than a maximum across
     * cores.
     */
    private static long readMaxCpuFrequency() {
        Logger.d( " ---> getDeviceTotalCpuFrequency()" );
        return readCpuFrequency( 0 );
    }

    public static int getMaxBitRate( Context context ) {
        return findMaxBitRate( context );
    }

    private static boolean isCpuDirectory( File f) {
        boolean returnValue = false;
        if (Pattern.matches("cpu[0-9]", f.getName())) {
            returnValue = true;
        }

        return returnValue;
    }


    /**
     * Scans /proc/cpuinfo for a Features line whose value contains neon. The file is opened before
     * the try, so a failure to open throws IOException. The finally closes the reader both on the
     * early true return and at end of file.
     */
    public static boolean hasNeonSupport() throws IOException {
        BufferedReader reader = null;
        String[] data;
        reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
        try {

        String clave;
        String linea;
        while ((linea = reader.readLine()) != null)
        {
            data = linea.split(":");
            if (data.length > 1){
                // Spaces in the key become underscores, so only a key that is exactly Features
                // after trimming matches. For example, "Features : fp neon" splits into Features
                // and the flag list.
                clave = data[0].trim().replace(" ", "_");
                if(clave.equals("Features")) {
                    Logger.i( " data : " +  data[1].trim() );
                    if(data[1].contains("neon")){
                        return true;
                    }
                }
            }
        }
        } finally {
            reader.close();
        }
        return false;
    }


    /**
     * Reads the resource line by line and joins the lines without separators, which the JSON
     * parser tolerates. An IOException from reading or from hasNeonSupport ends the search with 0.
     */
    private static int findMaxBitRate( Context context ) {
        Logger.d( " ---> parseProfileDevices()" );
        new GsonBuilder().create();
        InputStream profiles = context.getResources().openRawResource(R.raw.profiles);
        BufferedReader in = new BufferedReader(new InputStreamReader(profiles));
        StringBuilder jsonBuilder = new StringBuilder();
        String line;
        try {
            while ((line = in.readLine()) != null) {
                jsonBuilder.append(line);
            }
            in.close();
            ProfileResponse profileResponse = new Gson().fromJson(jsonBuilder.toString(), ProfileResponse.class);

            if (profileResponse != null) {

                DeviceProfiles deviceProfiles = profileResponse.getDeviceProfiles();
                if (deviceProfiles != null) {
                    List<SpecificDevice> specificDevices = deviceProfiles.getSpecificProfiles();
                    List<GenericDevice> genericDevices = deviceProfiles.getGenericProfiles();
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    int cpuCores = countCpuCores();
                    long frequency = readMaxCpuFrequency();
                    boolean neonIsSupported = hasNeonSupport();
                    Logger.i( " DeviceInformation : manufacturer: %s model: %s cpuCores: %d frequency: %d" +
                            "neonIsSupported: %b", manufacturer, model, cpuCores, frequency, neonIsSupported);

                    // A specific entry needs a non-empty manufacturer and model that equal the
                    // Build values exactly, case included. The first such entry wins.
                    if (!specificDevices.isEmpty()) {
                        for (SpecificDevice specificDevice : specificDevices) {
                            if (!specificDevice.getManufacturer().isEmpty() && !specificDevice.getModel().isEmpty() &&
                                    specificDevice.getManufacturer().compareTo(manufacturer) == 0 &&
                                    specificDevice.getModel().compareTo(model) == 0) {
                                Logger.i(" Device found into the Specific Profiles part. Return MaxBitRate : %s", specificDevice.getMaxBitRate());
                                return Integer.valueOf(specificDevice.getMaxBitRate());
                            }
                        }
                    }

                    Logger.i( " Device not found into the Specific Profiles part. Keep on with Generic part" );

                    // Generic entries must be in ascending frequency order, because the first
                    // matching entry above the device frequency returns the previous entry's rate.
                    // E.g. entries at 1000000 → 2000 and 1500000 → 3000 with a device at 1300000
                    // return 2000. A device above every entry gets the last matching entry's rate.
                    if (!genericDevices.isEmpty()) {
                        // Holds the rate of the last matching entry whose frequency is below the
                        // device's. Empty means no such entry has been seen yet.
                        String previousMaxBitRate = "";
                        for (GenericDevice genericDevice : genericDevices) {
                            if (!genericDevice.getCpuCores().isEmpty() && !genericDevice.getCpuFreq().isEmpty() &&
                                    !genericDevice.getNeon().isEmpty()) {
                                int giCpuCores = Integer.valueOf(genericDevice.getCpuCores());
                                double giCpuFreq = Double.valueOf(genericDevice.getCpuFreq());
                                boolean giNeon = genericDevice.getNeon().equalsIgnoreCase("1");
                                // Entries with a different core count or NEON flag are skipped and
                                // leave previousMaxBitRate unchanged.
                                if (giCpuCores == cpuCores && giNeon == neonIsSupported) {

                                    if (giCpuFreq > frequency) {
                                        Logger.i( " Generic CpuFreq upper than device CpuFreq. " +
                                                "Returns previous MaxBitRate value %s", previousMaxBitRate );
                                        // If even the first matching entry is above the device
                                        // frequency, the result is 0.
                                        return !previousMaxBitRate.isEmpty() ? Integer.valueOf(previousMaxBitRate) : 0;

                                    } else if (giCpuFreq == frequency) {
                                        Logger.i( " Device found into the Generic Profiles part. Return MaxBitRate : %s", genericDevice.getMaxBitRate() );
                                        return Integer.valueOf(genericDevice.getMaxBitRate());

                                    } else {
                                        previousMaxBitRate = genericDevice.getMaxBitRate();
                                    }
                                } // if
                            } // if
                        } // for
                        // Reached when no matching entry's frequency was equal to or above the
                        // device frequency.
                        if (!previousMaxBitRate.isEmpty()) {
                            return Integer.valueOf(previousMaxBitRate);
                        }
                    } // if
                } // if
            } // if

        } catch (IOException e) {
            Logger.e( e );
        }

        // Returned when the resource parses to null, has no device profiles or no matching entry,
        // or reading fails.
        return 0;
    }

}
