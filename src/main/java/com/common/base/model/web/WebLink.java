/*
 * Link with title, url and icon; load is boxed and may be null.
 */
package com.common.base.model.web;

public class WebLink {

    public String title;
    public String url;
    public String iconUrl;
    public Boolean load;
}
