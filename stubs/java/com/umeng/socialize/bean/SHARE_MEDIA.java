/*
 * Stand-in for UMeng Share (com.umeng.socialize), a vendor SDK no public registry serves. Only what
 * the app uses: the platforms a share goes to, each with the package of its app.
 */
package com.umeng.socialize.bean;

/**
 * Only three platforms here, where the SDK's enum lists many more.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("朋友圈", "com.tencent.mm"),
    SINA("新浪微博", "com.sina.weibo");

    private final String label;
    private final String packageName;

    SHARE_MEDIA(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    /** The name the share board shows. */
    public String getLabel() {
        return label;
    }

    /** The app that receives a share to this platform. */
    public String getPackageName() {
        return packageName;
    }
}
