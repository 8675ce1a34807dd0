/*
 * Chooses which web page to open for each kind of paid content. If the current user has purchased
 * the item, it is free (price 0), or the user is its creator, the item's id-based detail page
 * opens. Otherwise a subject page opens, built from the product id plus an optional "=" and
 * medical subject code. The creator test compares the logged-in user id from UserInfoManager with
 * the publisher id, ignoring case in most methods. openGroup instead picks a group page by group
 * type, or delegates to the shared chat resolver when native chat is off.
 */
package com.lorvario.router.certify;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.url.AppConfig;
import com.common.base.model.cases.AcademicMarket;
import com.common.base.model.cases.CaseMarket;
import com.common.base.model.cases.ProductSummaryDTOV2;
import com.common.base.model.doctor.DoctorPublish;
import com.common.base.model.doctor.HotArticle;
import com.common.base.util.user.UserInfoManager;

public class ProductRouter {

    /**
     * 打开学术营销品详情
     */
    public static void openAcademicMarket(Context context, AcademicMarket academicMarket) {
        // The creator check runs only when both the publisher and the logged-in user id exist. For
        // example, "AB12" matches a publisher id of "ab12".
        boolean isProductCreater = false;
        AcademicMarket.PublishedByBean publishBy = academicMarket.publishedBy;
        if (publishBy != null && UserInfoManager.getInstance().getUserId() != null) {
            isProductCreater = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(publishBy.id);
        }
        // All three must hold to show the subject page. For example, unpurchased, price 9.9 and
        // not the creator goes to the subject URL. Price 0 goes to the id page even when
        // unpurchased.
        if (!academicMarket.purchased && academicMarket.price != 0 && !isProductCreater) {
            String medicalSubjectCode = "";
            if (academicMarket.summary != null && !TextUtils.isEmpty(academicMarket.summary.medicalSubjectCode)) {
                // The suffix is either "" or "=" plus the code, so SUBJECT_FORMAT's second
                // argument is, for example, "=C01", or nothing when the summary or code is
                // missing.
                medicalSubjectCode = "=" + academicMarket.summary.medicalSubjectCode;
            }
            // The URL constant passed second fills openWebViewCompat's title parameter. That
            // method discards it and opens only the formatted URL.
            WebRouter.openWebViewCompat(context, AppConfig.ProductDetailUrls.SUBJECT_URL, String.format(AppConfig.ProductDetailUrls.SUBJECT_FORMAT, academicMarket.productId, medicalSubjectCode));
        } else {
            WebRouter.openWebViewCompat(context, AppConfig.ProductDetailUrls.ID_URL, String.format(AppConfig.ProductDetailUrls.ID_FORMAT, academicMarket.productId));
        }
    }

    /**
     * 打开学术营销品详情
     */
    public static void openProductSummary(Context context, ProductSummaryDTOV2 academicMarket) {
        boolean isProductCreater = false;
        // Here the item itself is null-guarded and its creatorUserId is compared, instead of a
        // nested publisher object.
        if (academicMarket != null && UserInfoManager.getInstance().getUserId() != null) {
            isProductCreater = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(academicMarket.creatorUserId);
        }
        // The same access rule as openAcademicMarket, written as the positive case, so the id page
        // is the first branch.
        if (academicMarket != null && (academicMarket.purchased || academicMarket.price == 0 || isProductCreater)) {
            WebRouter.openWebViewCompat(context, AppConfig.ProductDetailUrls.ID_URL, String.format(AppConfig.ProductDetailUrls.ID_FORMAT, academicMarket.productId));
        } else {
            WebRouter.openWebViewCompat(context, AppConfig.ProductDetailUrls.SUBJECT_URL, String.format(AppConfig.ProductDetailUrls.SUBJECT_FORMAT, academicMarket.productId, TextUtils.isEmpty(academicMarket.medicalSubjectCode) ? "" : "=" + academicMarket.medicalSubjectCode));
        }
    }

    /**
     * 打开名医通详情
     */
    public static void openDoctorPublish(Context context, DoctorPublish doctorPublish) {
        boolean isProductCreater = false;
        DoctorPublish.PublishedByBean publishBy = doctorPublish.publishedBy;
        if (publishBy != null && UserInfoManager.getInstance().getUserId() != null) {
            isProductCreater = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(publishBy.id);
        }
        // The non-short-circuit | evaluates both operands but gives the same truth value as ||.
        // Overall: a nonzero price, not the creator and not purchased.
        if (doctorPublish.price != 0 && !(isProductCreater | doctorPublish.purchased)) {
            WebRouter.openWebViewCompat(context, AppConfig.ProductDetailUrls.SUBJECT_URL, String.format(AppConfig.ProductDetailUrls.SUBJECT_FORMAT, doctorPublish.productId, TextUtils.isEmpty(doctorPublish.medicalSubjectCode) ? "" : "=" + doctorPublish.medicalSubjectCode));
        } else {
            WebRouter.openWebViewCompat(context, AppConfig.ProductDetailUrls.ID_URL, String.format(AppConfig.ProductDetailUrls.ID_FORMAT, doctorPublish.productId));
        }
    }

    /**
     * 医生热点文章
     */
    public static void openHotArticle(Context context, HotArticle hotArticle) {
        boolean isProductCreater = false;
        HotArticle.PublishedByBean publishBy = hotArticle.publishedBy;
        if (publishBy != null && UserInfoManager.getInstance().getUserId() != null) {
            isProductCreater = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(publishBy.id);
        }

        if (!hotArticle.purchased && hotArticle.price != 0 && !isProductCreater) {
            WebRouter.openWebViewCompat(context, AppConfig.ProductDetailUrls.SUBJECT_URL, String.format(AppConfig.ProductDetailUrls.SUBJECT_FORMAT, hotArticle.productId, TextUtils.isEmpty(hotArticle.medicalSubjectCode) ? "" : "=" + hotArticle.medicalSubjectCode));
        } else {
            WebRouter.openWebViewCompat(context, AppConfig.ProductDetailUrls.ID_URL, String.format(AppConfig.ProductDetailUrls.ID_FORMAT, hotArticle.productId));
        }
    }

    /**
     * 病例
     */
    public static void openCaseMarket(Context context, CaseMarket caseMarket) {
        // A null case is ignored and nothing opens.
        if (caseMarket != null) {
            boolean isProductCreater = false;
            CaseMarket.PublishedByBean publishBy = caseMarket.publishedBy;
            if (UserInfoManager.getInstance().getUserId() != null && publishBy != null) {
                isProductCreater = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(publishBy.id);
            }
            // Case items use the ProductUrls formats rather than ProductDetailUrls.
            if (caseMarket.purchased || caseMarket.price == 0 || isProductCreater) {
                WebRouter.openWebViewCompat(context, AppConfig.ProductUrls.PRODUCT_ID_URL, String.format(AppConfig.ProductUrls.PRODUCT_ID_FORMAT, caseMarket.productId));
            } else {
                // The subject suffix is always empty here, so no medical subject code is ever
                // appended.
                WebRouter.openWebViewCompat(context, AppConfig.ProductUrls.PRODUCT_SUBJECT_URL, String.format(AppConfig.ProductUrls.PRODUCT_SUBJECT_FORMAT, caseMarket.productId, ""));
            }
        }
    }

    /**
     * 会议详情
     */
    public static void openDoctorPublishDetail(Context context, DoctorPublish doctorPublish) {
        boolean isProductCreater = false;
        DoctorPublish.PublishedByBean publishBy = doctorPublish.publishedBy;
        if (UserInfoManager.getInstance().getUserId() != null && publishBy != null) {
            isProductCreater = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(publishBy.id);
        }
        if (doctorPublish.purchased || doctorPublish.price == 0 || isProductCreater) {
            WebRouter.openWebViewCompat(context, AppConfig.ProductUrls.PRODUCT_ID_URL, String.format(AppConfig.ProductUrls.PRODUCT_ID_FORMAT, doctorPublish.productId));
        } else {
            // The subject code is read through its getter, with the same empty-or-"=code" suffix
            // rule.
            WebRouter.openWebViewCompat(context, AppConfig.ProductUrls.PRODUCT_SUBJECT_URL, String.format(AppConfig.ProductUrls.PRODUCT_SUBJECT_FORMAT, doctorPublish.productId, TextUtils.isEmpty(doctorPublish.getMedicalSubjectCode()) ? "" : "=" + doctorPublish.getMedicalSubjectCode()));
        }
    }

    public static void openProductPrice(Context context, String creatorId, boolean isBought, double price, long productId) {
        // This is an exact, case-sensitive comparison, unlike the equalsIgnoreCase checks in the
        // other methods.
        boolean equals = UserInfoManager.getInstance().getUserId().equals(creatorId);
        if (isBought || price == 0 || equals) {
            WebRouter.openWebViewCompat(context, AppConfig.ProductUrls.PRODUCT_ID_URL, String.format(AppConfig.ProductUrls.PRODUCT_ID_FORMAT, productId));
        } else {
            // As with cases, the subject page gets an empty suffix.
            WebRouter.openWebViewCompat(context, AppConfig.ProductUrls.PRODUCT_SUBJECT_URL, String.format(AppConfig.ProductUrls.PRODUCT_SUBJECT_FORMAT, productId, ""));
        }
    }

    public static void openGroup(Context context, String groupId, String groupName, String groupType, String layer) {

        // A runtime flag from the common AppConfig singleton, not the URL constants class imported
        // above. When it is true, each group opens as a web page; when it is false, the native
        // chat handles it.
        boolean imChatNative = com.common.base.util.AppConfig.getInstance().imChatNative;
        if (imChatNative) {
            // Group types are matched ignoring case, and a USER group's page needs only the group
            // id.
            if ("USER".equalsIgnoreCase(groupType)) {
                String url = String.format(AppConfig.GroupUrls.USER_URL_FORMAT, groupId);
                WebRouter.openWebView(context, url);
            } else if ("CONFERENCE_GROUP".equalsIgnoreCase(groupType)) {
                //会议分组
                String format = AppConfig.GroupUrls.CONFERENCE_GROUP_FORMAT;
                // Conference groups format the group id first, then the layer.
                String url = String.format(format, groupId, layer);
                WebRouter.openWebView(context, url);
            } else if ("BRANCH_CENTER".equalsIgnoreCase(groupType) || "COMPANY_GROUP".equalsIgnoreCase(groupType) || "HOME_DOCTOR_GROUP".equals(groupType)) {
                //分中心分组,机构，家庭医生
                String format = AppConfig.GroupUrls.COMPANY_GROUP_FORMAT;
                // Branch-centre, company and home-doctor groups share one format.
                // HOME_DOCTOR_GROUP is matched with equals, so only that exact case reaches this
                // branch.
                String url = String.format(format, groupId, layer);
                WebRouter.openWebView(context, url);
            } else if ("WORKING_GROUP".equalsIgnoreCase(groupType)) {
                //临时分组
                String format = AppConfig.GroupUrls.WORKING_GROUP_FORMAT;
                // The argument order is reversed here: the group name comes first, then the group
                // id.
                String url = String.format(format, groupName, groupId);
                WebRouter.openWebView(context, url);
            } else {
                String defaultGroupFormat = AppConfig.GroupUrls.DEFAULT_GROUP_FORMAT;
                // Any other type, including a null groupType (equalsIgnoreCase with null is
                // false), uses the default format with the id and layer.
                String url = String.format(defaultGroupFormat, groupId,layer);
                WebRouter.openWebView(context, url);
            }
        } else {
            // Delegates to the resolver instance shared through AppRouter.
            AppRouter.getResolver().openChat(context, groupId, groupName,groupType, layer);
        }
    }


    /**
     * 产品详情跳转
     */
    public static void openProductDetail(Context context, String createId, double price, boolean purchase, String medicalSubjectCode, String productId) {
        boolean isProductCreater = false;
        if (UserInfoManager.getInstance().getUserId() != null) {
            // A null createId makes equalsIgnoreCase return false, so the user is not treated as
            // the creator.
            isProductCreater = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(createId);
        }
        if (!purchase && price != 0 && !isProductCreater) {
            WebRouter.openWebViewCompat(context, AppConfig.ProductDetailUrls.SUBJECT_URL, String.format(AppConfig.ProductDetailUrls.SUBJECT_FORMAT, productId, TextUtils.isEmpty(medicalSubjectCode) ? "" : "=" + medicalSubjectCode));
        } else {
            WebRouter.openWebViewCompat(context, AppConfig.ProductDetailUrls.ID_URL, String.format(AppConfig.ProductDetailUrls.ID_FORMAT, productId));
        }
    }

    /**
     * 根据id直接打开产品
     */
    public static void openProductById(Context context, String productId) {
        // Opens the id page directly with no access check.
        String url = String.format(AppConfig.ProductUrls.PRODUCT_ID_FORMAT, productId);
        WebRouter.openWebView(context, url);
    }

    /**
     * 打开产品（没有权限也会跳转）
     */
    public static void openProductWebView(Context context, String createId, double price, boolean purchase, String medicalSubjectCode, String productId) {
        boolean isProductCreater = false;
        if (UserInfoManager.getInstance().getUserId() != null) {
            isProductCreater = UserInfoManager.getInstance().getUserId().equalsIgnoreCase(createId);
        }
        // Follows the same access rule, but opens with the ProductUrls formats through
        // openWebView, so some page always opens.
        if (!purchase && price != 0 && !isProductCreater) {
            String format = AppConfig.ProductUrls.PRODUCT_SUBJECT_FORMAT;
            String s = String.format(format, productId, TextUtils.isEmpty(medicalSubjectCode) ? "" : "=" + medicalSubjectCode);
            WebRouter.openWebView(context, s);
        } else {
            String format = AppConfig.ProductUrls.PRODUCT_ID_FORMAT;
            String s = String.format(format, productId);
            WebRouter.openWebView(context, s);
        }
    }


}
