/*
 * Empty class with no fields; only its type carries meaning.
 */
package com.common.base.event;

public class SelectHealthTestTarget {
}
