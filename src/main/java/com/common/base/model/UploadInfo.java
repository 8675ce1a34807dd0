/*
 * Public-field holder for one upload's key, MD5 text, type name and double size.
 */
package com.common.base.model;

public class UploadInfo {
    public String key;
    public String md5;
    public String typeEnum;
    public double fileSize;
}
