/*
 * Sets up Gson support for the java.sql date types once, when the class is loaded. If
 * java.sql.Date can be loaded, the flag is true and the two decorators and three factories are
 * filled in. Otherwise every one of those fields is null, so callers should check
 * SQL_TYPES_SUPPORTED before using them.
 */
package sql.adapters;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

import com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType;

public final class SqlTypeSupport {

    public static final boolean SQL_TYPES_SUPPORTED;

    public static DateType<? extends java.util.Date> dateDecorator;
    public static DateType<? extends java.util.Date> timestampDecorator;

    public static TypeAdapterFactory dateFactory;
    public static TypeAdapterFactory timeFactory;
    public static TypeAdapterFactory timestampFactory;

    static {
        boolean sqlTypesSupported;
        try {
            // Loading the class by name lets this code run where java.sql is absent, since a
            // missing class only clears the flag.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException classNotFound) {
            sqlTypesSupported = false;
        }

        SQL_TYPES_SUPPORTED = sqlTypesSupported;
        if (sqlTypesSupported) {
            dateDecorator = new DateType<Date>(Date.class) {
                @Override protected Date deserialize(java.util.Date deserialized) {
                    // The decorator rebuilds the parsed java.util.Date as a java.sql.Date with the
                    // same milliseconds; the timestamp decorator does the same for Timestamp.
                    return new Date(deserialized.getTime());
                }
            };

            timestampDecorator = new DateType<Timestamp>(Timestamp.class) {
                @Override protected Timestamp deserialize(java.util.Date deserialized) {
                    return new Timestamp(deserialized.getTime());
                }
            };

            // These point to the factories defined by the three adapter classes in this package.
            dateFactory = SqlDateAdapter.FACTORY;
            timeFactory = SqlTimeAdapter.FACTORY;
            timestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            dateDecorator = null;
            timestampDecorator = null;
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }

}
