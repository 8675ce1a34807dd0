/*
 * Empty Serializable class with no fields of its own.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;

public class Medicine implements Serializable {
}
