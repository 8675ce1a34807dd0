/*
 * Stand-in for ActivityRouter's @Module (com.github.mzule.activityrouter:annotation, not served):
 * the module whose route table (RouterMapping_<module>) holds a class's routes.
 */
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Module {
    String value();
}
