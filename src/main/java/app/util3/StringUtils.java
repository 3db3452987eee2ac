package app.util3;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class StringUtils {

    //Function created to convert strings to capital letters, or to capitalize the first letter of each word or sentence
    //option: 1 upper case, 2 capitalize every word, 3 capitalize every sentence split by ". "
    public static String formatText(String text, int option) {
        // Options other than 1, 2 or 3 return text unchanged. A null text throws for options 1 to
        // 3. Case mapping uses the default locale.
        if (option == 1)
            return text.toUpperCase();
        else if (option == 3) {
            StringBuilder builder = new StringBuilder();
            // Only ". " separates sentences, and the rest of each sentence is lowercased. For
            // example, "hELLO. wORLD" becomes "Hello. World".
            String[] loweredSplit = text.toLowerCase().split("\\. ");
            for (String p : loweredSplit) {
                if (p != null && p.length() > 0) {
                    if (builder.length() > 0) builder.append(option == 2 ? " " : ". ");
                    builder.append(Character.toUpperCase(p.charAt(0)));
                    builder.append(p.substring(1));
                }
            }
            return builder.toString().trim();
        } else if (option == 2) {
            StringBuilder builder = new StringBuilder();
            // Empty pieces are skipped, so runs of spaces collapse. For example, "tHE  bIG"
            // becomes "The Big".
            String[] loweredSplit = text.toLowerCase().split(" ");
            for (String p : loweredSplit) {
                if (p != null && p.length() > 0) {
                    builder.append(Character.toUpperCase(p.charAt(0)));
                    builder.append(p.substring(1));
                    builder.append(option == 2 ? " " : ". ");
                }
            }
            return builder.toString().trim();
        }
        return text;

    }

    /**
     * Returns the string passed as parameter without non-numeric characters (@, -, _, etc...)
     * For example: +00 848 5450 => 008485450
     *
     * @param input String to clear from non-numeric characters
     * @return String Numeric string cleaned without characters
     */
    @NonNull
    public static String digitsOnly(String input) {
        if (TextUtils.isEmpty(input)) return "";
        return input.replaceAll("\\D+", "");
    }
    /**
     *
     * @param msisdn - Text
     * @param character - Character
     * @return input.substring(indexOfChar + 1), an empty string if msisdn is null or empty,
     *     or the whole text if the character isn't found
     */
    public static String substringAfterChar(String msisdn, char character) {
        if(TextUtils.isEmpty(msisdn))
            return "";

        // Uses the first occurrence. "34:600" with ':' gives "600". When the character is missing,
        // indexOf returns -1, so substring(0) returns the whole text.
        int indexOfChar = msisdn.indexOf(character);
        return msisdn.substring(indexOfChar + 1);
    }
}
