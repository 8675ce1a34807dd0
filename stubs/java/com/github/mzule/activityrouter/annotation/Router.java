/*
 * Stand-in for ActivityRouter's @Router (com.github.mzule.activityrouter:annotation, not served):
 * the route names of a screen or method. The route tables (RouterMapping_*) are committed, so no
 * processor reads it.
 */
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Router {
    // ActivityRouter's @Router also takes typed parameter names; this one takes only route names.
    String[] value();
}
