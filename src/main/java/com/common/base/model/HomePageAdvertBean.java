/*
 * Home-page advert with an icon plus two target links, one web and one native, all getter-only.
 */
package com.common.base.model;

public class HomePageAdvertBean {

    private String icon;
    private String h5Link;
    private String nativeLink;

    public String getIcon() {
        return icon;
    }

    public String getH5Link() {
        return h5Link;
    }

    public String getNativeLink() {
        return nativeLink;
    }
}
