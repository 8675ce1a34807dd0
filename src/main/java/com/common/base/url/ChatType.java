/*
 * String constants naming two chat kinds: private and group.
 */
package com.common.base.url;

public interface ChatType {


    // 私聊
    String PRIVATE = "PRIVATE";

    //群组
    String GROUP = "GROUP";
}
