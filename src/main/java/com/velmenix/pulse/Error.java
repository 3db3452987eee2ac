package com.velmenix.pulse;

public class Error {
  /**
   * Error domains. These define the scope of the value of the {@code code}.
   */
  public static class Category {
    public static String CORE = "Core";
    public static String REQUEST = "Request";
    public static String USER = "User";
  }

  /**
   * Domain specific error codes.
   */
  public static class ErrorCode {
    public static int GENERAL = 5;

    public static int DUPLICATE_PLAYBACK_POSITION = 6;

    public static int CODE_7 = 7;

    public static int CODE_8 = 8;

    public static int CODE_9 = 9;

    public static int CODE_10 = 10;

    public static int CODE_12 = 12;

    public static int CODE_13 = 13;

    public static int CODE_14 = 14;

    public static int CODE_15 = 15;

    public static int CODE_16 = 16;

    public static int INVALID_DURATION = 17;

    public static int CODE_20 = 20;

    public static int CODE_22 = 22;

    public static int CODE_30 = 30;
  };

  /**
   * Special status codes used internally to describe certain states that could
   * result in the creation of an {@link Error}.
   */
  public static class Status {
    /**
     * Status code for an unknown error.
     */
    public static int UNKNOWN_STATUS = -1;

    /**
     * Internal status code for when a request times out.
     */
    public static int TIMEOUT_STATUS = -1001;

    /**
     * Internal status code for a general request failure.
     */
    public static int FAILED_STATUS = -2001;
  }

  public String domain;
  /**
   * Holds an ErrorCode, a negative Status value, or an HTTP status code from HttpRequest; REQUEST
   * errors use the latter two.
   */
  public int code;
  public String message;

  /**
   * Message-only errors get domain USER and code 0, a code no ErrorCode or Status constant uses.
   */
  public Error(final String message) {
    this.domain = Category.USER;
    this.code = 0;
    this.message = message;
  }

  public Error(final String domain, final int code, final String message) {
    this.domain = domain;
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getDomain() {
    return domain;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Example: "(Core:6) Some playback positions were excluded ...".
   */
  public String toString() {
    return String.format("(%s:%d) %s", this.domain, this.code, this.message);
  }
}
