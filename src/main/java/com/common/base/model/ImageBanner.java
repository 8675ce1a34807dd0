/*
 * Plain image banner record with public fields and no behaviour.
 */
package com.common.base.model;

public class ImageBanner {

    public long id;
    public String url;
    public String position;
    public String dotType;
}
