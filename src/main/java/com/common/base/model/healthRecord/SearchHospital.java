/*
 * Empty class with no fields or methods; only its type is used.
 */
package com.common.base.model.healthRecord;

public class SearchHospital {
}
