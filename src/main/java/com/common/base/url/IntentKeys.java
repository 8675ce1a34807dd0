/*
 * Holds the key strings that one screen uses to put values into an Android Intent and the next
 * screen uses to read them back, grouped by feature in nested interfaces. Both sides must use the
 * same constant, since a lookup under any other text finds nothing.
 */
package com.common.base.url;

/**
 * 这里存放各功能模块之间跳转所用到的 Intent 参数的 Key
 */

public interface IntentKeys {
    interface ScanKeys {
        String scanResult = "scanResult";
    }

    /**
     * Key for member select
     */
    interface MemberSelectKeys {
        /**
         * Two keys carry the members passed in, split into editable and not editable, and three
         * carry what comes back: the full selection, the members added and the members removed.
         */
        String existMemberEditable = "existMemberEditable";
        String existMemberNotEditable = "existMemberNotEditable";
        String resultSelectedMemberList = "resultSelectedMemberList";
        String resultAddMemberList = "resultAddMemberList";
        String resultDeleteMemberList = "resultDeleteMemberList";
    }

    interface PaymentKeys {
        /**
         * 购买的订单号
         */
        String paymentOrderId = "paymentOrderId";
        /**
         * 购买完成后跳转的路由页面
         */
        String paidSuccessRouter="paidSuccessRouter";
    }


    /**
     * intent key for mention member multi choice
     */
    interface MentionKeys {
        String mentionMemberImTargetId = "MENTION_MEMBER_IM_TARGET_ID";
        String mentionMemberName = "MENTION_MEMBER_NAME";
        String mentionMemberAvatarUrl = "MENTION_MEMBER_AVATAR_URL";
    }
    interface TargetKeys{
        /**
         * 根据类别跳转到加载不同数据的页面
         */
        String targetType = "targetType";
    }

    /**
     * 展示图片的key
     */
    interface ImageKeys {
        String imageUrlExtra = "EXTRA_IMAGE_URL";
        String picture = "picture";
    }

    /**
     * 标签编辑
     */
    interface TagEditKeys {
        /**
         * type and title are very generic key texts, so putting another value under the same text
         * into the same Intent replaces this one.
         */
        String type = "type";
        /**页面的标题*/
        String title = "title";
        /**可以重复*/
        String allowRepeat = "ALLOW_REPEAT";
        /**需要提交*/
        String needCommit = "NEED_COMMIT";
        String maxTagsSize = "MAX_TAGS_SIZE";
        String isCertify="isCertify";
        /**进入的是认证界面*/
        String isChangeTip = "isChangeTip";
        /**所擅长疾病*/
        String skilledDiseases="skilledDiseases";
        /**编辑单位，擅长疾病*/
        String skilledDisease="skilledDisease";
        /**是专家疾病的界面*/
        String isSkilledDisease="isSkilledDisease";
    }
}
