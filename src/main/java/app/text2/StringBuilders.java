/*
 * Returns a new StringBuilder already holding the given text; a null string is appended as "null".
 */
package app.text2;

public class StringBuilders {

    public static StringBuilder newStringBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        return sb.append(str);
    }

}
