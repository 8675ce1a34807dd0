/*
 * Empty Serializable class with no fields of its own.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class EssentialPointPayloadBean implements Serializable {
}
