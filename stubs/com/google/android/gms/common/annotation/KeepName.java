// Stand-in for Google Play services' @KeepName (com.google.android.gms.common.annotation), which is
// not served: marks a class or member whose name a shrinker must keep. Nothing reads it here.
package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface KeepName {
}
