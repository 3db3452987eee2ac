/*
 * Turns a set-top-box status report into a localized title and subtitle pair, and carries that
 * report across Android Parcels. The report is made of a main code, a sub code with its float
 * value, an optional list of codes and a box state. getTitleAndSubtitle reads only the fields: it
 * switches on mainCode, then matches subCode and subCodeValue as exact pairs, and builds both
 * strings from App.appContext resources, mostly with the code value appended in parentheses.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. All fields
 * but codeList are final, and only the public constructor sets codeList.
 */
package stb.status;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.callarix.android.App;

import es.belbefen.yomvi.R;

import java.util.ArrayList;

public class StbStatusMessage implements Parcelable {

    /**
     * Android rebuilds messages through this CREATOR when reading a Parcel; createFromParcel
     * delegates to the protected Parcel constructor, so the read order there must mirror
     * writeToParcel.
     */
    public static final Creator<StbStatusMessage> CREATOR = new Creator<StbStatusMessage>() {
        @Override
        public StbStatusMessage createFromParcel(Parcel in) {
            return new StbStatusMessage(in);
        }

        @Override
        public StbStatusMessage[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as the Parcelable
            // contract expects.
            return new StbStatusMessage[size];
        }
    };
    /**
     * Selects the branch in getTitleAndSubtitle; it must be non-null there, because switching on a
     * null Integer throws NullPointerException.
     */
    private final Integer mainCode;
    private final Integer subCode;
    /**
     * Compared by exact float equality, so under subCode 503 the values 503.1f and 503.2f pick
     * different messages, and 503.0f matches neither in cases 0 to 2.
     */
    private final Float subCodeValue;
    /**
     * Consulted for mainCode 3, 4, 8 and 9, and for 2 through fall-through; in cases 3 and 4 a
     * non-null value overrides the sub codes entirely.
     */
    private final Integer stbState;
    /**
     * Not written by writeToParcel, so a message read back from a Parcel keeps this null
     * initializer.
     */
    private ArrayList<Integer> codeList = null;

    /**
     * Argument order differs from field order: valor00 is mainCode, valor11 is subCode, valor10 is
     * subCodeValue, and stbState comes after codeList.
     */
    public StbStatusMessage(Integer valor00, Integer valor11, Float valor10, ArrayList<Integer> codeList, Integer stbState) {
        this.mainCode = valor00;
        this.subCode = valor11;
        this.subCodeValue = valor10;
        this.codeList = codeList;
        this.stbState = stbState;
    }

    /**
     * Returns null when no branch matched, otherwise a Pair of title and description. Each lookup
     * goes through the static App.appContext, so that context must be set before this is called.
     */
    public Pair<String,String> getTitleAndSubtitle() {
        String title = null;
        String description = null;

        // Main codes without a case label, such as 5 or 10, skip every branch and the method
        // returns null.
        switch(mainCode) {
            case 0:
                // Both sub fields must be present; each comparison below unboxes them, and an int
                // literal such as 404 is promoted to float before it is compared with
                // subCodeValue.
                if (subCode != null && subCodeValue != null) {
                    if(subCode == 404 && subCodeValue == 404){
                        title = App.appContext.getString(R.string.stb_channelProgramNotAvailable_title);
                        // Float concatenation prints a decimal point, so subCodeValue 404f yields
                        // a description ending in (404.0).
                        description = App.appContext.getString(R.string.stb_channelProgramNotAvailable_subtitle) + "(" + subCodeValue + ")";
                    }else if((subCode == 401 && subCodeValue == 401) || (subCode == 440 && subCodeValue == 440)){
                        // token error
                        title = App.appContext.getString(R.string.stb_tokenError_title);
                        description = App.appContext.getString(R.string.stb_tokenError_subtitle);
                        // Only the 401/401 and 440/440 pairs reach this branch, so the else always
                        // means 440.
                        if(subCodeValue == 401){
                            description += "(401.0)";
                        }else{
                            description += "(440.0)";
                        }
                    }else if((subCode == 503 && subCodeValue == 503.2f)) {
                        // Only the exact pair 503 with 503.2f lands here; 503 with 503.1f goes to
                        // the generic branch below, and 503 with any other value matches nothing.
                        title = App.appContext.getString(R.string.stb_360NotAvailable_title);
                        description = App.appContext.getString(R.string.stb_360NotAvailable_subtitle) + "(" + subCodeValue + ")";
                    }else if((subCode == 500 && subCodeValue == 500) || (subCode == 501 && subCodeValue == 501) || (subCode == 503 && subCodeValue == 503.1f) || (subCode == 400 && subCodeValue == 400.0) || (subCode == 412 && subCodeValue == 412) || (subCode == 599 && subCodeValue == 599) || (subCode == 0 && subCodeValue == 0)){
                        // The suffix is picked from subCodeValue alone, which is enough because
                        // each listed subCode is paired with its own value; the final else is
                        // reached only by the 0/0 pair.
                        title = App.appContext.getString(R.string.stb_generic_title);
                        description = App.appContext.getString(R.string.stb_generic_subtitle);
                        if(subCodeValue == 500){
                            description += "(500.0)";
                        }else if(subCodeValue == 501){
                            description += "(501.0)";
                        }else if(subCodeValue == 503.1f){
                            description += "(503.1)";
                        }else if(subCodeValue == 400){
                            description += "(400.0)";
                        }else if(subCodeValue == 412){
                            description += "(412.0)";
                        }else if(subCodeValue == 599){
                            description += "(599.0)";
                        }else {
                            description += "(0.0)";
                        }
                    }else if(subCode == -1 && subCodeValue == -1){
                        title = App.appContext.getString(R.string.stb_channelProgramNotAvailable_title);
                        // The pair -1/-1 gets the literal suffix (TM) instead of a number.
                        description = App.appContext.getString(R.string.stb_channelProgramNotAvailable_subtitle) + "(TM)";
                    }
                }
                // A sub code pair matching none of the branches leaves both strings null, so the
                // method returns null.
                break;
            // Same mapping as case 0, plus 205/205 for a box that is already playing; the other
            // branches and their suffixes repeat case 0.
            case 1:
                if (subCode != null && subCodeValue != null) {
                    if (subCode == 205 && subCodeValue == 205) {
                        title = App.appContext.getString(R.string.stb_playTo_alreadyReproducing_title);
                        description = App.appContext.getString(R.string.stb_playTo_alreadyReproducing_subtitle) + "(" + subCodeValue + ")";
                    } else if (subCode == 404 && subCodeValue == 404) {
                        title = App.appContext.getString(R.string.stb_channelProgramNotAvailable_title);
                        description = App.appContext.getString(R.string.stb_channelProgramNotAvailable_subtitle) + "(" + subCodeValue + ")";
                    } else if (subCode == 401 && subCodeValue == 401 || subCode == 440 && subCodeValue == 440) {
                        // token error
                        title = App.appContext.getString(R.string.stb_tokenError_title);
                        description = App.appContext.getString(R.string.stb_tokenError_subtitle);
                        if (subCodeValue == 401) {
                            description += "(401.0)";
                        } else {
                            description += "(440.0)";
                        }
                    } else if (subCode == 503 && subCodeValue == 503.2f) {
                        title = App.appContext.getString(R.string.stb_360NotAvailable_title);
                        description = App.appContext.getString(R.string.stb_360NotAvailable_subtitle) + "(" + subCodeValue + ")";
                    } else if (subCode == 500 && subCodeValue == 500 || subCode == 501 && subCodeValue == 501 || subCode == 503 && subCodeValue == 503.1f || subCode == 400 && subCodeValue == 400.0 || subCode == 412 && subCodeValue == 412 || subCode == 599 && subCodeValue == 599 || subCode == 0 && subCodeValue == 0) {
                        title = App.appContext.getString(R.string.stb_generic_title);
                        description = App.appContext.getString(R.string.stb_generic_subtitle);
                        if (subCodeValue == 500) {
                            description += "(500.0)";
                        } else if (subCodeValue == 501) {
                            description += "(501.0)";
                        } else if (subCodeValue == 503.1f) {
                            description += "(503.1)";
                        } else if (subCodeValue == 400) {
                            description += "(400.0)";
                        } else if (subCodeValue == 412) {
                            description += "(412.0)";
                        } else if (subCodeValue == 599) {
                            description += "(599.0)";
                        } else {
                            description += "(0.0)";
                        }
                    } else if (subCode == -1 && subCodeValue == -1) {
                        title = App.appContext.getString(R.string.stb_channelProgramNotAvailable_title);
                        description = App.appContext.getString(R.string.stb_channelProgramNotAvailable_subtitle) + "(TM)";
                    }
                }
                break;
            // Narrower than cases 0 and 1: there is no entry for 404, 503.2f or 599, and -1/-1
            // maps to the generic title rather than the not-available one.
            case 2:
                if (subCode != null && subCodeValue != null) {
                    if (subCode == 401 && subCodeValue == 401 || subCode == 440 && subCodeValue == 440) {
                        // token error
                        title = App.appContext.getString(R.string.stb_tokenError_title);
                        description = App.appContext.getString(R.string.stb_tokenError_subtitle);
                        if (subCodeValue == 401) {
                            description += "(401.0)";
                        } else {
                            description += "(440.0)";
                        }
                    } else if ((subCode == 500 && subCodeValue == 500) || (subCode == 501 && subCodeValue == 501) || (subCode == 503 && subCodeValue == 503.1f) || (subCode == 400 && subCodeValue == 400.0) || (subCode == 412 && subCodeValue == 412) || (subCode == 0 && subCodeValue == 0)) {
                        title = App.appContext.getString(R.string.stb_generic_title);
                        description = App.appContext.getString(R.string.stb_generic_subtitle);
                        if (subCodeValue == 500) {
                            description += "(500.0)";
                        } else if (subCodeValue == 501) {
                            description += "(501.0)";
                        } else if (subCodeValue == 503.1f) {
                            description += "(503.1)";
                        } else if (subCodeValue == 400) {
                            description += "(400.0)";
                        } else if (subCodeValue == 412) {
                            description += "(412.0)";
                        } else {
                            // Only 0/0 reaches this else, since 599 is absent from the condition
                            // above.
                            description += "(0.0)";
                        }
                    } else if (subCode == -1 && subCodeValue == -1) {
                        title = App.appContext.getString(R.string.stb_generic_title);
                        description = App.appContext.getString(R.string.stb_generic_subtitle) + "(TM)";
                    }
                    // This break sits inside the null check, so any message with both sub fields
                    // set exits here and returns null if unmatched; only a missing sub field
                    // continues into case 3.
                    break;
                }
                // without a sub code this falls through to the STB device mapping of case 3
            case 3:
                // A non-null stbState wins over the sub codes: values 0, 1 and 2 pick device
                // strings, and any other state returns null without looking at subCode.
                if(stbState != null){
                    if(stbState == 0){
                        // no STB found
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_noStb_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_noStb_subtitle);
                    }else if(stbState == 1){
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_stbWithoutAssociationCode_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_stbWithoutAssociationCode_subtitle);
                    }else if(stbState == 2){
                        // State 2 shows the same strings as state 1.
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_stbWithoutAssociationCode_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_stbWithoutAssociationCode_subtitle);
                    }
                } else if (subCode != null && subCodeValue != null) {
                    // Here subCodeValue carries a longer detail code than subCode, e.g. 404 with
                    // 40411f, whose description ends in (40411.0).
                    if (subCode == 404 && subCodeValue == 40411) {
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_subtitle) + "(" + subCodeValue + ")";
                    } else if (subCode == 401 && subCodeValue == 40101) {
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_subtitle) + "(" + subCodeValue + ")";
                    } else if ((subCode == 500 && subCodeValue == 50002) || (subCode == 500 && subCodeValue == 500) || (subCode == 502 && subCodeValue == 502) || (subCode == 502 && subCodeValue == -2)) {
                        // Four pairs share this branch; the suffix must come from subCodeValue
                        // because 500 and 502 each appear with two different values.
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_subtitle);
                        if (subCodeValue == 50002) {
                            description += "(50002.0)";
                        } else if (subCodeValue == 500) {
                            description += "(500.0)";
                        } else if (subCodeValue == 502) {
                            description += "(502.0)";
                        } else {
                            // Only 502 with -2 remains for this else.
                            description += "(-2.0)";
                        }
                    } else if (subCode == -1 && subCodeValue == -1) {
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_subtitle) + "(TM)";
                    }
                }
                break;
            // Same as case 3 except that stbState 2 has no entry, so a case 4 message with state 2
            // returns null.
            case 4:
                if(stbState != null){
                    if(stbState == 0){
                        // no STB found
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_noStb_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_noStb_subtitle);
                    }else if(stbState == 1){
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_stbWithoutAssociationCode_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_stbWithoutAssociationCode_subtitle);
                    }
                } else if (subCode != null && subCodeValue != null) {
                    if (subCode == 404 && subCodeValue == 40411) {
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_subtitle) + "(" + subCodeValue + ")";
                    } else if (subCode == 401 && subCodeValue == 40101) {
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_subtitle) + "(" + subCodeValue + ")";
                    } else if ((subCode == 500 && subCodeValue == 50002) || (subCode == 500 && subCodeValue == 500) || (subCode == 502 && subCodeValue == 502) || (subCode == 502 && subCodeValue == -2)) {
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_subtitle);
                        if (subCodeValue == 50002) {
                            description += "(50002.0)";
                        } else if (subCodeValue == 500) {
                            description += "(500.0)";
                        } else if (subCodeValue == 502) {
                            description += "(502.0)";
                        } else {
                            description += "(-2.0)";
                        }
                    } else if (subCode == -1 && subCodeValue == -1) {
                        title = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_title);
                        description = App.appContext.getString(R.string.stb_iptvDevicesManual_generic_subtitle) + "(TM)";
                    }
                }
                break;
            // ping result
            case 8:
            // Codes 8 and 9 share one mapping, which needs a non-null stbState; a state of 0 or
            // below produces no message.
            case 9:
                if(stbState != null){
                    if(stbState == 1){
                        // A non-empty codeList takes priority over the sub codes and is printed by
                        // ArrayList.toString, so a list of 3 and 7 gives a description ending in
                        // ([3, 7]).
                        if(codeList!=null && !codeList.isEmpty()){
                            title = App.appContext.getString(R.string.stb_ping_generic_title);
                            description = App.appContext.getString(R.string.stb_ping_generic_subtitle) + "("+codeList.toString()+")";
                        }else{
                            if(subCode != null && subCodeValue != null) {
                                // Unlike cases 0 to 2, 503 must be paired with exactly 503 here,
                                // and 405 is accepted while 412 and 599 are not.
                                if ((subCode == 500 && subCodeValue == 500) || (subCode == 501 && subCodeValue == 501) || (subCode == 503 && subCodeValue == 503) || (subCode == 400 && subCodeValue == 400) || (subCode == 405 && subCodeValue == 405) || (subCode == 0 && subCodeValue == 0)) {
                                    title = App.appContext.getString(R.string.stb_ping_generic_title);
                                    description = App.appContext.getString(R.string.stb_ping_generic_subtitle);
                                    if (subCodeValue == 500) {
                                        description += "(500.0)";
                                    } else if (subCodeValue == 501) {
                                        description += "(501.0)";
                                    } else if (subCodeValue == 503) {
                                        description += "(503.0)";
                                    } else if (subCodeValue == 400) {
                                        description += "(400.0)";
                                    } else if (subCodeValue == 405) {
                                        description += "(405.0)";
                                    } else {
                                        // Only 0/0 reaches this else.
                                        description += "(0.0)";
                                    }
                                }else if (subCode == -1 && subCodeValue == -1) {
                                    title = App.appContext.getString(R.string.stb_ping_generic_title);
                                    description = App.appContext.getString(R.string.stb_ping_generic_subtitle) + "(TM)";
                                }
                            }
                        }
                    }else if(stbState > 1){
                        // Above state 1 the same list rule applies, but any sub code pair then
                        // produces a message.
                        if(codeList!=null && !codeList.isEmpty()){
                            title = App.appContext.getString(R.string.stb_ping_generic_title);
                            description = App.appContext.getString(R.string.stb_ping_generic_subtitle) + "("+codeList.toString()+")";
                        }else{
                            if(subCode != null && subCodeValue != null) {
                                if (subCode == -1 && subCodeValue == -1) {
                                    title = App.appContext.getString(R.string.stb_ping_generic_title);
                                    description = App.appContext.getString(R.string.stb_ping_generic_subtitle) + "(TM)";
                                }else{
                                    title = App.appContext.getString(R.string.stb_ping_generic_title);
                                    // Any pair other than -1/-1 shows the raw value, so
                                    // subCodeValue 418f gives (418.0).
                                    description = App.appContext.getString(R.string.stb_ping_generic_subtitle) + "("+subCodeValue+")";
                                }
                            }
                        }
                    }
                }
                break;
            // hello result
            case 11:
                // The hello result ignores stbState; a non-empty codeList wins, otherwise both sub
                // fields are needed.
                if (codeList != null && !codeList.isEmpty()) {
                    title = App.appContext.getString(R.string.stb_hello_generic_title);
                    description = App.appContext.getString(R.string.stb_hello_generic_subtitle) + "(" + codeList.toString() + ")";
                } else if (subCode != null && subCodeValue != null) {
                    if (subCode == 401 && subCodeValue == 401) {
                        title = App.appContext.getString(R.string.stb_hello_generic_title);
                        description = App.appContext.getString(R.string.stb_hello_generic_subtitle) + "(" + subCodeValue + ")";
                    } else if (subCode == 412 && subCodeValue == 412) {
                        // 412/412 is the only pair with its own strings; 401/401 above shows the
                        // generic hello text with (401.0).
                        title = App.appContext.getString(R.string.stb_hello_dateDelayed_title);
                        description = App.appContext.getString(R.string.stb_hello_dateDelayed_subtitle) + "(" + subCodeValue + ")";
                    } else if (subCode == -1 && subCodeValue == -1) {
                        title = App.appContext.getString(R.string.stb_hello_generic_title);
                        description = App.appContext.getString(R.string.stb_hello_generic_subtitle) + "(TM)";
                    } else {
                        // Every other pair gets the same generic text and (TM) suffix as -1/-1.
                        title = App.appContext.getString(R.string.stb_hello_generic_title);
                        description = App.appContext.getString(R.string.stb_hello_generic_subtitle) + "(TM)";
                    }
                }
                break;
        }

        // Every branch assigns title and description together, so checking both is the same as
        // checking either, and a returned Pair holds both strings.
        if(title == null && description == null){
            return null;
        }
        return new Pair<>(title,description);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order mainCode, subCode, subCodeValue, stbState, each behind a 0 or 1 byte, must
        // match the Parcel constructor exactly or later fields are read from the wrong bytes.
        if (mainCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mainCode);
        }
        if (subCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subCode);
        }
        if (subCodeValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // The float is written unchanged, so exact comparisons like 503.2f still match after a
            // round trip.
            dest.writeFloat(subCodeValue);
        }
        if (stbState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(stbState);
        }
    }

    /**
     * Reads the four fields in writeToParcel's order; codeList stays null, so ping and hello
     * messages rebuilt here fall back to their sub code branches.
     */
    protected StbStatusMessage(Parcel in) {
        // Any nonzero presence byte counts as present, though writeToParcel only writes 0 or 1.
        if (in.readByte() == 0) {
            mainCode = null;
        } else {
            mainCode = in.readInt();
        }
        if (in.readByte() == 0) {
            subCode = null;
        } else {
            subCode = in.readInt();
        }
        if (in.readByte() == 0) {
            subCodeValue = null;
        } else {
            subCodeValue = in.readFloat();
        }
        if (in.readByte() == 0) {
            stbState = null;
        } else {
            stbState = in.readInt();
        }
    }
}
