/*
 * Runtime-visible annotation for classes and fields that names a class in value, with a nullSafe
 * flag that defaults to true.
 */
package app.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAdapter {

    Class<?> value();
    boolean nullSafe() default true;

}
