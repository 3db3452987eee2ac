/*
 * Static text helpers: case formatting by a numeric mode, digit extraction, styling a whole
 * TextView text as one clickable link, and cutting a string after a delimiter.
 */
package app.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import es.belbefen.yomvi.R;

public class TextFormatter
{


  // Format 1: upper case; 2: capitalize each word; 3: capitalize each sentence
  public static String formatText(String aText, int aFormat) {

    if (aFormat == 1) {

      // Mode 1 returns early. Any mode other than 1, 2 or 3 returns the text unchanged.
      return aText.toUpperCase();
    }

    String[] parts;
    if (aFormat == 3) {


      // Lowercases everything first, then splits on ". ". For example "HELLO. WORLD" becomes
      // "Hello. World", and "NASA" ends up as "Nasa".
      parts = aText.toLowerCase().split("\\. ");


    }

    else if (aFormat == 2) {


      parts = aText.toLowerCase().split(" ");
    }
    else {

      return aText;
    }



    // Empty pieces are dropped, so repeated spaces collapse: "HELLO  WORLD" in format 2 becomes
    // "Hello World". Separators go only between pieces; trim removes surrounding spaces.
    StringBuilder result = new StringBuilder();

    for (String word: parts) {

      if ( word != null && word.length() > 0) {

        if (result.length() > 0) result.append(aFormat == 2 ? " " : ". ");
        result.append(Character.toUpperCase(word.charAt(0)));

        result.append(word.substring(1));
      }
    }

    return result.toString().trim();
  }

  public static String digitsOnly(String aText)  {

    if (TextUtils.isEmpty(aText)) return "";

    // Strips every non-digit run; for example "a1b2" gives "12".
    return aText.replaceAll("\\D+","");
  }

  public static void setClickableText(String aText,
                                      TextView aTextView,
                                      ClickableSpan aClickableSpan)
  {
    SpannableString ss = new SpannableString(aText);

    // The click span and the white color cover the whole text.
    ss.setSpan(aClickableSpan, 0, aText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    ss.setSpan(
        new ForegroundColorSpan(
               ContextCompat.getColor(
            aTextView.getContext(),
            R.color.font_white)),
        0, aText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    int indexOfNewLine = aText.indexOf(System.lineSeparator());
    // Only the text before the first line separator gets the 20 dp size. Text without a separator
    // is sized in full.
    ss.setSpan(
        new AbsoluteSizeSpan(AppUtils.dpToPxInt(aTextView.getContext(), 20)),
        0,  indexOfNewLine < 0? aText.length() : indexOfNewLine , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    aTextView.setText(ss);
    // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight hides
    // the tap background.
    aTextView.setMovementMethod(LinkMovementMethod.getInstance());
    aTextView.setHighlightColor(Color.TRANSPARENT);

  }

  public static String substringAfterChar(String aText, char aDelimiter) {

    if (TextUtils.isEmpty(aText)) return "";

    int potDot = aText.indexOf(aDelimiter);
    // With no delimiter, indexOf gives -1 and substring(0) returns the whole text. For example
    // "a.b" with '.' gives "b".
    String usName = aText.substring(potDot + 1);

    return usName;
  }

}
