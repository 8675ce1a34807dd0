/*
 * Holds a single long treatyId, defaulting to 0 when unset.
 */
package com.common.base.model.user;

public class TreatyBody {
  public long treatyId;
}
