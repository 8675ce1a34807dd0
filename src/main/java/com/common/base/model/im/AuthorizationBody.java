/*
 * Holds an auditor and a type as two public, unvalidated string fields.
 */
package com.common.base.model.im;

public class AuthorizationBody {
      public String auditor;
      public String type;
   }
