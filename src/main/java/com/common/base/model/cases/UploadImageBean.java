/*
 * Describes one image entry, holding a local path, a network URL and an optional tag id and value.
 * Its ordering makes a sort put tagged images before untagged ones.
 */
package com.common.base.model.cases;

import androidx.annotation.NonNull;

import com.common.base.util.StringFormatUtils;

import java.io.Serializable;

public class UploadImageBean implements Serializable ,Comparable{
    /**
     * 网络图片或本地图片
     */
    public String interNetUrl;
    public String nativeUrl;
    public String tagValue;
    public String tagId;

    public UploadImageBean() {
        this.nativeUrl = "";
        this.interNetUrl = "";
        this.tagValue = "";
        this.tagId = "";
    }

    /**
     * Takes only the local path; the other fields start as empty strings rather than null.
     */
    public UploadImageBean(String inturnedUrl) {
        this.nativeUrl = inturnedUrl;
        this.interNetUrl = "";
        this.tagValue = "";
        this.tagId = "";
    }


    public UploadImageBean(String nativeUrl, String interNetUrl, String tagId, String tagValue) {
        this.interNetUrl = interNetUrl;
        this.nativeUrl = nativeUrl;
        this.tagId = tagId;
        this.tagValue = tagValue;
    }

    /**
     * Only whether a tag is present matters. Both tagged or both untagged gives 0, the other
     * tagged and this one not gives 1, and this one tagged and the other not gives -1. So an
     * ascending sort turns [untagged, tagged] into [tagged, untagged]. The cast makes any argument
     * that is not an UploadImageBean throw ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        UploadImageBean stu = (UploadImageBean) o;
        if (StringFormatUtils.isEmpty(stu.tagValue) == StringFormatUtils.isEmpty(this.tagValue)){
            return 0;
        }
        if (!StringFormatUtils.isEmpty(stu.tagValue)){
            return 1;
        }
        return -1;
    }
}
