/*
 * Implemented by list items that supply their name via getSearchName.
 */
package com.common.base.model.cases;

public interface ISearchList {

    String getSearchName();
}
