/*
 * Turns an error's type, code, detail, subtype and optional list of error codes into a pair of
 * localized title and message strings, and sends the four scalar fields through Android Parcels.
 * describeError switches on type, then tests subtype, the error-code list or exact code/detail
 * pairs in a fixed order. The first match builds both strings from resources and adds a suffix in
 * parentheses. If nothing matches, it returns null. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package app.stb.error;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.callarix.android.App;
import com.callarix.android.R;

import java.util.ArrayList;

public class ErrorDetails implements Parcelable {

    /**
     * These are boxed, so null means absent, and each branch checks code, detail or subtype for
     * null before unboxing. type is the exception: the switch unboxes it, so it must be non-null
     * when describeError runs.
     */
    private final Integer type, code, subtype;
    /**
     * Separates variants of one code, for example 503.1f from 503.2f, and is always compared by
     * exact float equality against literals.
     */
    private final Float detail;
    /**
     * When this list is non-empty, it takes priority over code and detail in types 8 and 9 with a
     * positive subtype, and in type 11. It is printed with ArrayList.toString, so [3, 7] becomes
     * the suffix ([3, 7]).
     */
    private ArrayList<Integer> errorCodes = null;

    public ErrorDetails(Integer type, Integer code, Float detail, ArrayList<Integer> errorCodes , Integer subtype){
        this.type = type;
        this.code = code;
        this.detail = detail;
        // The caller's list reference is stored as is, so later changes to that list change what
        // describeError prints.
        this.errorCodes = errorCodes;
        this.subtype = subtype;
    }

    /**
     * Returns (title, message), or null when no branch matches. Inside each type, checks run top
     * to bottom and the first matching branch wins, so moving a branch can change which text a
     * pair gets.
     */
    public Pair<String, String> describeError() {

        // Both strings stay null unless some branch assigns them, and the final test relies on
        // that.
        String title = null;
        String message = null;

        // A value other than 0 to 4, 8, 9 or 11 matches no case, so title and message stay null
        // and the method returns null.
        switch (type) {

            case 0:
                // If either code or detail is null, type 0 produces null.
                if (code != null && detail != null) {
                    // Code and detail must both match. For example, code 404 with detail 404.5f
                    // skips this branch, matches nothing below and gives null.
                    if (code == 404 && detail == 404f) {
                        title = App.appContext.getString(R.string.no_content_error_title);
                        // Concatenating the Float calls Float.toString, so detail 404f appends
                        // (404.0).
                        message = App.appContext.getString(R.string.no_content_error_message) + "(" + detail + ")";

                    } else if ((code == 401 && detail == 401f) || (code == 440 && detail == 440f)) {
                        title = App.appContext.getString(R.string.stb_backend_expired_session_error_title);
                        message = App.appContext.getString(R.string.stb_backend_expired_session_error_message);

                        // Only 401 or 440 reach this point, so the else always means 440.
                        if (detail == 401f) {
                            message += "(401.0)";
                        } else {
                            message += "(440.0)";
                        }
                    } else if ((code == 503 && detail == 503.2f)) {
                        title = App.appContext.getString(R.string.session_limit_min_error_title);
                        message = App.appContext.getString(R.string.session_limit_min_error_message) + "(" + detail + ")";

                    } else if ((code == 500 && detail == 500f) || (code == 501 && detail == 501f) || (code == 503 && detail == 503.1f)
                            || (code == 400 && detail == 400f) || (code == 412 && detail == 412f)
                            || (code == 599 && detail == 599f) || (code == 0 && detail == 0f)) {
                        title = App.appContext.getString(R.string.unexpected_error_title);
                        message = App.appContext.getString(R.string.unexpected_error_message);

                        // These suffixes repeat the detail as fixed text. Every other detail in
                        // the condition is tested first, so the final else can only be the 0/0
                        // pair.
                        if (detail == 500f) {
                            message += "(500.0)";
                        } else if (detail == 501f) {
                            message += "(501.0)";
                        } else if (detail == 503.1f) {
                            message += "(503.1)";
                        } else if (detail == 400f) {
                            message += "(400.0)";
                        } else if (detail == 412f) {
                            message += "(412.0)";
                        } else if (detail == 599f) {
                            message += "(599.0)";
                        } else {
                            message += "(0.0)";
                        }
                    } else if (code == -1 && detail == -1f) {
                        title = App.appContext.getString(R.string.no_content_error_title);
                        message = App.appContext.getString(R.string.no_content_error_message) + "(TM)";
                    }
                }
                break;

            // Uses the same table as type 0, with one extra first check for 205/205f that passes
            // int literals straight to getString.
            case 1:
                if (code != null && detail != null) {
                    if (code == 205 && detail == 205f) {
                        title = App.appContext.getString(2131952478);
                        message = App.appContext.getString(2131952477) + "(" + detail + ")";

                    } else if (code == 404 && detail == 404f) {
                        title = App.appContext.getString(R.string.no_content_error_title);
                        message = App.appContext.getString(R.string.no_content_error_message) + "(" + detail + ")";

                    } else if ((code == 401 && detail == 401f) || (code == 440 && detail == 440f)) {
                        title = App.appContext.getString(R.string.stb_backend_expired_session_error_title);
                        message = App.appContext.getString(R.string.stb_backend_expired_session_error_message);

                        if (detail == 401f) {
                            message += "(401.0)";
                        } else {
                            message += "(440.0)";
                        }
                    } else if ((code == 503 && detail == 503.2f)) {
                        title = App.appContext.getString(R.string.session_limit_min_error_title);
                        message = App.appContext.getString(R.string.session_limit_min_error_message) + "(" + detail + ")";

                    } else if ((code == 500 && detail == 500f) || (code == 501 && detail == 501f) || (code == 503 && detail == 503.1f)
                            || (code == 400 && detail == 400f) || (code == 412 && detail == 412f)
                            || (code == 599 && detail == 599f) || (code == 0 && detail == 0f)) {
                        title = App.appContext.getString(R.string.unexpected_error_title);
                        message = App.appContext.getString(R.string.unexpected_error_message);

                        if (detail == 500f) {
                            message += "(500.0)";
                        } else if (detail == 501f) {
                            message += "(501.0)";
                        } else if (detail == 503.1f) {
                            message += "(503.1)";
                        } else if (detail == 400f) {
                            message += "(400.0)";
                        } else if (detail == 412f) {
                            message += "(412.0)";
                        } else if (detail == 599f) {
                            message += "(599.0)";
                        } else {
                            message += "(0.0)";
                        }
                    } else if (code == -1 && detail == -1f) {
                        title = App.appContext.getString(R.string.no_content_error_title);
                        message = App.appContext.getString(R.string.no_content_error_message) + "(TM)";
                    }
                }
                break;

            // A smaller table than types 0 and 1: there are no 404, 503.2 or 599 entries, and
            // -1/-1 maps to the unexpected-error text, not the no-content text.
            case 2:
                if (code != null && detail != null) {
                    if ((code == 401 && detail == 401f) || (code == 440 && detail == 440f)) {
                        title = App.appContext.getString(R.string.stb_backend_expired_session_error_title);
                        message = App.appContext.getString(R.string.stb_backend_expired_session_error_message);

                        if (detail == 401f) {
                            message += "(401.0)";
                        } else {
                            message += "(440.0)";
                        }
                    } else if ((code == 500 && detail == 500f) || (code == 501 && detail == 501f) || (code == 503 && detail == 503.1f)
                            || (code == 400 && detail == 400f) || (code == 412 && detail == 412f) || (code == 0 && detail == 0f)) {
                        title = App.appContext.getString(R.string.unexpected_error_title);
                        message = App.appContext.getString(R.string.unexpected_error_message);

                        if (detail == 500f) {
                            message += "(500.0)";
                        } else if (detail == 501f) {
                            message += "(501.0)";
                        } else if (detail == 503.1f) {
                            message += "(503.1)";
                        } else if (detail == 400f) {
                            message += "(400.0)";
                        } else if (detail == 412f) {
                            message += "(412.0)";
                        } else {
                            message += "(0.0)";
                        }
                    } else if (code == -1 && detail == -1f) {
                        title = App.appContext.getString(R.string.unexpected_error_title);
                        message = App.appContext.getString(R.string.unexpected_error_message) + "(TM)";
                    }
                    // This break sits inside the if, so a present code/detail pair that matches
                    // nothing still ends the switch here and returns null.
                    break;
                }
                // Without code and detail, type 2 is resolved like type 3

            case 3:
                // subtype takes priority: when it is set, code and detail are ignored, and any
                // subtype other than 0, 1 or 2 gives null.
                if (subtype != null) {
                    if (subtype == 0) {
                        title = App.appContext.getString(R.string.streaming_config_seek_issue_error_title);
                        message = App.appContext.getString(R.string.streaming_config_seek_issue_error_message);

                    } else if (subtype == 1 || subtype == 2) {
                        title = App.appContext.getString(R.string.unexpected_error_streaming_config_seek_issue_title);
                        message = App.appContext.getString(R.string.unexpected_error_streaming_config_seek_issue_message);
                    }
                } else if (code != null && detail != null) {

                    // The detail here is a five-digit value that extends the code. Concatenation
                    // prints 40101f as (40101.0).
                    if ( (code == 401 && detail == 40101f)) {
                        title = App.appContext.getString(R.string.session_close_error_title);
                        message = App.appContext.getString(R.string.session_close_error_message) + "(" + detail + ")";
                    }

                    else if ( (code == 500 && detail == 50002f) || (code == 500 && detail == 500f) ||
                            (code == 502 && detail == 502f) || (code == 502 && detail == -2f)) {

                        title = App.appContext.getString(R.string.session_close_error_title);
                        message = App.appContext.getString(R.string.session_close_error_message);

                        // After the three earlier tests, only the 502 with detail -2 pair can
                        // reach the final else.
                        if (detail == 50002f) {
                            message += "(50002.0)";
                        } else if (detail == 500f) {
                            message += "(500.0)";
                        } else if (detail == 502f) {
                            message += "(502.0)";
                        } else {
                            message += "(-2.0)";
                        }
                    }

                    else if (code == 404 && detail == 40411f) {
                        title = App.appContext.getString(R.string.session_close_error_title);
                        message = App.appContext.getString(R.string.session_close_error_message) + "(" + detail + ")";

                    } else if (code == -1 && detail == -1f) {

                        title = App.appContext.getString(R.string.session_close_error_title);
                        message = App.appContext.getString(R.string.session_close_error_message) + "(TM)";
                    }
                }
                break;

            // Behaves like type 3 except that subtype 2 matches nothing here and so returns null.
            case 4:
                if (subtype != null) {
                    if (subtype == 0) {
                        title = App.appContext.getString(R.string.streaming_config_seek_issue_error_title);
                        message = App.appContext.getString(R.string.streaming_config_seek_issue_error_message);

                    } else if (subtype == 1) {
                        title = App.appContext.getString(R.string.unexpected_error_streaming_config_seek_issue_title);
                        message = App.appContext.getString(R.string.unexpected_error_streaming_config_seek_issue_message);
                    }
                } else if (code != null && detail != null) {

                    if ( (code == 401 && detail == 40101f)) {
                        title = App.appContext.getString(R.string.session_close_error_title);
                        message = App.appContext.getString(R.string.session_close_error_message) + "(" + detail + ")";
                    }

                    else if ( (code == 500 && detail == 50002f) || (code == 500 && detail == 500f) ||
                            (code == 502 && detail == 502f) || (code == 502 && detail == -2f)) {

                        title = App.appContext.getString(R.string.session_close_error_title);
                        message = App.appContext.getString(R.string.session_close_error_message);

                        if (detail == 50002f) {
                            message += "(50002.0)";
                        } else if (detail == 500f) {
                            message += "(500.0)";
                        } else if (detail == 502f) {
                            message += "(502.0)";
                        } else {
                            message += "(-2.0)";
                        }
                    }

                    else if (code == 404 && detail == 40411f) {
                        title = App.appContext.getString(R.string.session_close_error_title);
                        message = App.appContext.getString(R.string.session_close_error_message) + "(" + detail + ")";

                    } else if (code == -1 && detail == -1f) {

                        title = App.appContext.getString(R.string.session_close_error_title);
                        message = App.appContext.getString(R.string.session_close_error_message) + "(TM)";
                    }
                }
                break;

            // Types 8 and 9 share one table that needs a subtype. With a null, zero or negative
            // subtype, the result is null.
            case 8:
            case 9:
                if (subtype != null) {
                    if (subtype == 1) {
                        // An empty list counts as absent, so the code falls back to the
                        // code/detail pair.
                        if (errorCodes != null && !errorCodes.isEmpty()) {
                            title = App.appContext.getString(2131952476);
                            message = App.appContext.getString(2131952475) + "(" + errorCodes.toString() + ")";

                        } else if (code != null && detail != null) {
                            // Unlike types 0 to 2, code 503 here matches detail 503f, and 405/405f
                            // is also accepted.
                            if ((code == 500 && detail == 500f) || (code == 501 && detail == 501f) || (code == 503 && detail == 503f)
                                    || (code == 400 && detail == 400f) || (code == 405 && detail == 405f) || (code == 0 && detail == 0f)) {
                                title = App.appContext.getString(2131952476);
                                message = App.appContext.getString(2131952475);

                                if (detail == 500f) {
                                    message += "(500.0)";
                                } else if (detail == 501f) {
                                    message += "(501.0)";
                                } else if (detail == 503f) {
                                    message += "(503.0)";
                                } else if (detail == 400f) {
                                    message += "(400.0)";
                                } else if (detail == 405f) {
                                    message += "(405.0)";
                                } else {
                                    message += "(0.0)";
                                }
                            } else if (code == -1 && detail == -1f) {
                                title = App.appContext.getString(2131952476);
                                message = App.appContext.getString(2131952475) + "(TM)";
                            }
                        }
                    } else if (subtype > 1) {
                        if (errorCodes != null && !errorCodes.isEmpty()) {
                            title = App.appContext.getString(2131952476);
                            message = App.appContext.getString(2131952475) + "(" + errorCodes.toString() + ")";

                        } else if (code != null && detail != null) {
                            if (code == -1 && detail == -1f) {
                                title = App.appContext.getString(2131952476);
                                message = App.appContext.getString(2131952475) + "(TM)";
                            } else {
                                title = App.appContext.getString(2131952476);
                                message = App.appContext.getString(2131952475) + "(" + detail + ")";
                            }
                        }
                    }
                }
                break;

            // Needs no subtype. The list is checked first, then code and detail, and any pair not
            // listed still falls to the else and prints its detail. A null result therefore needs
            // a null or empty list plus a null code or detail.
            case 11:
                if (errorCodes != null && !errorCodes.isEmpty()) {
                    title = App.appContext.getString(2131952468);
                    message = App.appContext.getString(2131952467) + "(" + errorCodes.toString() + ")";

                } else if (code != null && detail != null) {
                    if (code == 401 && detail == 401f) {
                        title = App.appContext.getString(2131952468);
                        message = App.appContext.getString(2131952467) + "(" + detail + ")";

                    } else if (code == 412 && detail == 412f) {
                        // 412/412f is the only type 11 case that uses a different pair of string
                        // ids.
                        title = App.appContext.getString(2131952466);
                        message = App.appContext.getString(2131952465) + "(" + detail + ")";

                    } else if (code == -1 && detail == -1f) {
                        title = App.appContext.getString(2131952468);
                        message = App.appContext.getString(2131952467) + "(TM)";

                    } else {
                        title = App.appContext.getString(2131952468);
                        message = App.appContext.getString(2131952467) + "(" + detail + ")";
                    }
                }
                break;

        }

        // Every branch assigns title and message together, so this is null only when no branch
        // matched.
        if (title != null || message != null)
            return new Pair<String, String>(title, message);
        else
            return null;
    }

    /**
     * Reads type, code, detail and subtype in the order writeToParcel writes them. Each value
     * follows a presence byte, where 0 means null and no value follows. Changing the order on only
     * one side shifts every later field.
     */
    protected ErrorDetails(Parcel in) {
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        if (in.readByte() == 0) {
            code = null;
        } else {
            code = in.readInt();
        }
        if (in.readByte() == 0) {
            detail = null;
        } else {
            detail = in.readFloat();
        }
        if (in.readByte() == 0) {
            subtype = null;
        } else {
            subtype = in.readInt();
        }
    }

    /**
     * No file descriptors or other special objects are written, so the mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. For example, type 3, code null, detail 40101f and subtype null write 1,
     * 3, 0, 1, 40101.0, 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (type == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(type);
        }
        if (code == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(code);
        }
        if (detail == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(detail);
        }
        if (subtype == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(subtype);
        }
    }

    /**
     * The Parcelable contract needs this static field under the name CREATOR. newArray only
     * allocates an array of nulls of the given size.
     */
    @SuppressWarnings("unused")
    public static final Creator<ErrorDetails> CREATOR = new Creator<ErrorDetails>() {
        @Override
        public ErrorDetails createFromParcel(Parcel in) {
            return new ErrorDetails(in);
        }

        @Override
        public ErrorDetails[] newArray(int size) {
            return new ErrorDetails[size];
        }
    };

}
