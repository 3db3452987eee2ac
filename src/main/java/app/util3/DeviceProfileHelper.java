/*
 * Works out a maximum bitrate for the running device from a JSON table bundled as a raw resource.
 * getMaxBitRate parses that table with Gson and first looks for an entry matching the exact
 * manufacturer and model. If none matches, it probes the hardware (core count from sysfs, cpu0's
 * maximum frequency, NEON from /proc/cpuinfo) and walks the generic entries by cores, NEON and
 * frequency. Finding no match, or an IOException while reading, yields 0.
 */
package app.util3;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.e_2;
import com.callarix.android.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Pattern;

import deviceprofiles.BitrateConfig;
import deviceprofiles.GenericProfile;
import deviceprofiles.ProfilesConfig;
import deviceprofiles.SpecificProfile;
import logging.Logger;

public class DeviceProfileHelper {

    public static int getMaxBitRate(Context context) {
        return resolveMaxBitRate(context);
    }

    /**
     * Get the number of CPU cores from /sys/devices/system/cpu/
     *
     * @return The number of CPU cores, or -1 if failed to get result
     */
    private static int countCpuCores() {
        // Counts sysfs entries named cpu followed by exactly one digit, so at most ten cores (cpu0
        // to cpu9) are seen. Any exception, including the one raised on a null listing when the
        // directory can't be read, yields -1.
        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            File[] files = dir.listFiles(file -> isCpuDirectory(file));
            // Return the number of cores (virtual CPU devices)
            return files.length;
        } catch (Exception e) {
        }
        return -1;
    }


    private static boolean isCpuDirectory(File pathname) {
        return Pattern.matches("cpu[0-9]", pathname.getName());
    }

    /**
     * Checks whether the CPU features listed in /proc/cpuinfo include NEON
     */
    public static boolean hasNeonSupport() {
        // Reports true on the first line whose key, after trimming and turning spaces into
        // underscores, is Features and whose value contains neon. A file without such a line gives
        // false.
        boolean neonSupport = false;

        BufferedReader reader = null;
        try {

            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(":");

                if ((parts.length > 1) && parts[0].trim().replace(" ", "_").equals("Features")) {
                    Logger.i(" data : "+parts[1].trim());
                    if (parts[1].contains("neon")) {
                        neonSupport = true;
                        break;
                    }
                }
            }

            reader.close();
        } catch (Throwable t) {
            // Any failure is rethrown unchecked. An IOException raised here during
            // resolveMaxBitRate reaches that method's IOException handler, which makes the result
            // 0.
            throw sneakyThrow(t);
        }

        return neonSupport;
    }

    /**
     * Tries to get the maximum CPU frequencies
     */
    private static int readCpuFrequency(int cpuNumber) {
        return (readIntegerFile("/sys/devices/system/cpu/cpu" + cpuNumber + "/cpufreq/cpuinfo_max_freq"));
    }

    /**
     * Gets the maximum frequency of the first CPU
     */
    private static long getCpuMaxFrequency() {
        Logger.d(" ---> getDeviceTotalCpuFrequency()");
        // Only cpu0 is read, and its maximum frequency is used as the device frequency.
        return (readCpuFrequency(0));
    }

    private static int readIntegerFile(String filePath) {
        // Reads the first line of the file as a decimal int. A missing file, an empty file or
        // non-numeric text is logged and yields 0, so a failed read can't be told apart from a
        // stored 0.
        int data = 0;

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)), 1000);
            String str = reader.readLine();
            reader.close();
            data = Integer.parseInt(str);
        } catch (Exception ex) {
            Logger.e("readIntegerFiel : "+ex);
        }

        return data;
    }

    private static int resolveMaxBitRate(Context context){
        Logger.d(" ---> parseProfileDevices()");
        new e_2().b();
        // The resource lines are joined without separators before parsing, which JSON tolerates
        // because line breaks are only whitespace there.
        InputStream profileDeviceParams= context.getResources().openRawResource(R.raw.profiles_params);
        BufferedReader reader = new BufferedReader(new InputStreamReader(profileDeviceParams));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();

            //Convert json to object
            BitrateConfig params = new Gson().fromJson(sb.toString(), BitrateConfig.class);

            //Get the parts of json config file
            if (params !=null) {
                ProfilesConfig profiles = params.getProfiles();
                if(profiles != null){
                    List<SpecificProfile> specificProfiles = profiles.getSpecificProfiles();
                    List<GenericProfile> genericProfiles = profiles.getGenericProfiles();

                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    // A failed core count of -1 matches no generic entry with a real core count. A
                    // failed frequency of 0 makes the first matching entry with a positive
                    // frequency end the search.
                    int cpuCores = countCpuCores();
                    long frequency = getCpuMaxFrequency();
                    boolean neonIsSupported = hasNeonSupport();
                    Logger.i(" DeviceInformation : manufacturer: %s model: %s cpuCores: %d frequency: %d" +
                                    "neonIsSupported: %b",manufacturer,model,cpuCores,frequency,neonIsSupported);
                    if(!specificProfiles.isEmpty()){
                        for (SpecificProfile specificProfile : specificProfiles){
                            // A specific entry needs a non-empty manufacturer and model equal to
                            // Build.MANUFACTURER and Build.MODEL, case included. The first such
                            // entry wins, and its bitrate string must be numeric or
                            // NumberFormatException reaches the caller.
                            if(!(specificProfile.getManufacturer().isEmpty()) &&
                                    !(specificProfile.getModel().isEmpty()) &&
                                    (specificProfile.getManufacturer().compareTo(manufacturer) ==0) &&
                                    (specificProfile.getModel().compareTo(model) ==0 )){
                                Logger.i(" Device found into the Specific Profiles part. Return MaxBitRate : %s", specificProfile.getMaxBitRate());
                                return Integer.valueOf(specificProfile.getMaxBitRate());
                            }
                        }
                    }
                     Logger.i(" Device not found into the Specific Profiles part. Keep on with Generic part");
                    if(!genericProfiles.isEmpty()){
                        String previousMaxBitRate = "";
                        // The result depends on list order, because the walk stops at the first
                        // matching entry above the device frequency. Entries with an empty core,
                        // frequency or NEON field are skipped.
                        for (GenericProfile genericProfile : genericProfiles){
                            //Check if some fields are empty and continue
                            if((genericProfile.getCpuCores().isEmpty()) ||
                                    (genericProfile.getCpuFrequency().isEmpty()) ||
                                    (genericProfile.getNeonSupport().isEmpty()))
                                continue;
                            int cpuCoresGeneric =  Integer.valueOf(genericProfile.getCpuCores());
                            double cpuFrequencyGeneric =  Double.valueOf(genericProfile.getCpuFrequency());
                            // Only the text 1, in any case, means NEON is supported; any other
                            // value means it is not.
                            boolean neonIsSupportedGeneric =  genericProfile.getNeonSupport().equalsIgnoreCase("1");

                            // Example: a 4-core NEON device at 1500000, with matching entries at
                            // 1200000 (bitrate 2000) and 1800000 (bitrate 3000), saves 2000 and
                            // then returns it at the higher entry. At exactly 1800000 it would
                            // return 3000.
                            if(cpuCoresGeneric == cpuCores &&
                                    neonIsSupportedGeneric == neonIsSupported){
                                //If cpuFrequencyGeneric upper than device frequency return
                                // previous MaxBitRate value
                                if(cpuFrequencyGeneric > frequency) {
                                    Logger.i(" Generic CpuFreq upper than device CpuFreq. Returns previous MaxBitRate value %s", previousMaxBitRate);
                                    // If the first matching entry is already above the device
                                    // frequency, nothing has been saved and the result is 0.
                                    return (!previousMaxBitRate.isEmpty()) ? Integer.valueOf(previousMaxBitRate) : 0;
                                }else if(cpuFrequencyGeneric == frequency){
                                    Logger.i(" Device found into the Generic Profiles part. Return MaxBitRate : %s", genericProfile.getMaxBitRate());
                                    return Integer.valueOf(genericProfile.getMaxBitRate());
                                }else {
                                    // If every matching entry is below the device frequency, the
                                    // loop ends and the last saved bitrate is returned.
                                    previousMaxBitRate = genericProfile.getMaxBitRate();
                                }
                            }
                        }
                        if (!previousMaxBitRate.isEmpty()) {
                            return Integer.valueOf(previousMaxBitRate);
                        }
                    }
                }
            }

        }catch (IOException e) {
            Logger.exception(e);
        }
        // Reached when the config or its profiles are null, nothing matched, or reading failed.
        return 0;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged while the
        // compiler sees no checked exception. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
