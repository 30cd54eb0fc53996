/*
 * Runtime-retained marker naming the type a converter serves; nullSafe defaults to true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Converter for given class/type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConverterFor {

    Class value();

    boolean nullSafe() default true;

}
