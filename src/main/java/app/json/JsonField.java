/*
 * Runtime-visible field annotation with two flags, serialize and deserialize, both true unless a
 * use sets them otherwise.
 */
package app.json;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {

    boolean serialize() default true;
    boolean deserialize() default true;

}
