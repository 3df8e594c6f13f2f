/*
 * Stand-in (stubs/): the obfuscated support-library annotation that AppCompatPreferenceActivity puts on
 * a parameter that may be null. No served jar holds it under this name.
 */
package android.support.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
public @interface ac {
}
