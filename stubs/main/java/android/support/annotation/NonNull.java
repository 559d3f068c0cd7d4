package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the support library's {@code @NonNull} annotation: a marker with no effect at run time. */
@Retention(RetentionPolicy.CLASS)
public @interface NonNull {}
