/*
 * Converts three case sources (DoctorPublish, ProductSummaryDTOV2 and CaseMarket) into the shared
 * UnifiedCase model. The public list methods are the entry points: each returns a new list, empty
 * for null or empty input, and passes every non-null element to the matching private transform.
 * Unlike ArticleTransform there is no cache, so each call creates fresh objects. The three paths
 * fill different fields: search results use highlight text, while the other two carry plain text
 * and counts.
 */
package com.common.base.model.transfrom;

import com.common.base.model.cases.CaseMarket;
import com.common.base.model.cases.ProductSummaryDTOV2;
import com.common.base.model.doctor.DoctorPublish;
import com.common.base.model.unifiedModel.UnifiedCase;
import com.common.base.util.lookup.DoctorRoleUtils;
import com.galbetra.android.lib.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CaseTransform {

    /**
     * Maps a search result: title, content and author name come from highlight fields, and the
     * author's levelDesc is used as user type. Author fields and creatorUserId stay unset when
     * publishedBy is null, and counts and featured reasons are never set here.
     */
    private static UnifiedCase transform(DoctorPublish doctorPublish) {
        if (doctorPublish == null)
            return null;
        UnifiedCase uc = new UnifiedCase();
        if (doctorPublish.publishedBy != null) {
            uc.publishedByNameHighLight = doctorPublish.publishedBy.nameHighLight;
            uc.publishedByHospitalName = doctorPublish.publishedBy.hospitalName;
            uc.publishedByUserType = doctorPublish.publishedBy.levelDesc;

        }
        if (doctorPublish.publishedBy != null) {
            uc.creatorUserId = doctorPublish.publishedBy.id;
        }
        uc.purchased = doctorPublish.purchased;
        uc.price = doctorPublish.price;
        uc.productId = doctorPublish.productId;
        uc.attachments = doctorPublish.attachments;
        uc.contentHighLight = doctorPublish.diagnosisAdviceHighLight;
        // Formatted with both date and time, whereas the ProductSummaryDTOV2 path formats
        // onlineDate with formatToDate.
        uc.publishedTime = DateUtils.formatToDateTime(doctorPublish.publishedTime);
        uc.titleHighLight = doctorPublish.productNameHighLight;
        return uc;
    }

    /**
     * Reads flat fields straight from the summary and joins creator tags with
     * DoctorRoleUtils.joinWithBar. It is the only path here that keeps medicalSubjectCode or
     * copies the fuzzy counts next to the exact ones.
     */
    private static UnifiedCase transform(ProductSummaryDTOV2 productSummaryDTOV2) {
        if (productSummaryDTOV2 == null)
            return null;
        UnifiedCase uc = new UnifiedCase();
        uc.title = productSummaryDTOV2.diseaseName;
        uc.medicalSubjectCode = productSummaryDTOV2.medicalSubjectCode;
        uc.content = productSummaryDTOV2.diagnosisAdvice;
        uc.publishedByName = productSummaryDTOV2.creatorName;
        uc.publishedByHospitalName = productSummaryDTOV2.hospitalName;
        uc.publishedByUserType = DoctorRoleUtils.joinWithBar(productSummaryDTOV2.creatorTags);
        uc.attachments = productSummaryDTOV2.attachments;
        uc.featuredReasons = productSummaryDTOV2.featuredReasons;
        uc.visitCount = productSummaryDTOV2.visitCount;
        uc.likeCount = productSummaryDTOV2.likeCount;
        uc.fuzzyVisitCount = productSummaryDTOV2.fuzzyVisitCount;
        uc.fuzzyLikeCount = productSummaryDTOV2.fuzzyLikeCount;
        uc.publishedTime = DateUtils.formatToDate(productSummaryDTOV2.onlineDate);
        uc.creatorUserId = productSummaryDTOV2.creatorUserId;
        uc.purchased = productSummaryDTOV2.purchased;
        uc.price = productSummaryDTOV2.price;
        uc.productId = productSummaryDTOV2.productId;
        return uc;
    }
    private static UnifiedCase transform(CaseMarket caseMarket) {
        if (caseMarket == null)
            return null;
        UnifiedCase uc = new UnifiedCase();
        // Title and attachments come from the nested summary, while content, counts and featured
        // reasons come from the market object itself.
        if (caseMarket.summary != null) {
            uc.attachments = caseMarket.summary.attachments;
            uc.title = caseMarket.summary.diseaseName;
        }
        // With no publisher, the three author fields become empty strings instead of null, but
        // creatorUserId is left unset.
        if (caseMarket.publishedBy != null) {
            uc.publishedByName = caseMarket.publishedBy.name;
            uc.publishedByHospitalName = caseMarket.publishedBy.hospitalName;
            uc.publishedByUserType = DoctorRoleUtils.joinWithBar(caseMarket.publishedBy.tags);
        }else {
            uc.publishedByName="";
            uc.publishedByHospitalName="";
            uc.publishedByUserType="";
        }
        if (caseMarket.publishedBy != null) {
            uc.creatorUserId = caseMarket.publishedBy.id;
        }
        uc.purchased = caseMarket.purchased;
        uc.price = caseMarket.price;
        uc.productId = caseMarket.productId;
        uc.featuredReasons = caseMarket.featuredReasons;
        uc.content = caseMarket.diagnosisAdvice;
        uc.visitCount = caseMarket.visitCount;
        uc.likeCount = caseMarket.likeCount;
        uc.publishedTime = DateUtils.formatToDateTime(caseMarket.publishedTime);
        return uc;
    }

    /**
     * Null elements are skipped, so the result can be shorter than the input: [a, null, b] gives
     * two cases. Because only non-null items reach transform, no null entry is ever added.
     */
    public static List<UnifiedCase> transformCaseMarket(List<CaseMarket> arrayList) {
        if (arrayList == null || arrayList.size() == 0)
            return new ArrayList<>();
        List<UnifiedCase> list = new ArrayList<>();
        for (CaseMarket o : arrayList) {
            if (o != null) {
                UnifiedCase transform = transform(o);
                list.add(transform);
            }
        }
        return list;
    }

    public static List<UnifiedCase> transformDoctorPublish(List<DoctorPublish> arrayList) {
        if (arrayList == null || arrayList.size() == 0)
            return new ArrayList<>();
        List<UnifiedCase> list = new ArrayList<>();
        for (DoctorPublish o : arrayList) {
            if (o != null) {
                UnifiedCase transform = transform(o);
                list.add(transform);
            }
        }
        return list;
    }

    public static List<UnifiedCase> transformProduct(List<ProductSummaryDTOV2> arrayList) {
        if (arrayList == null || arrayList.size() == 0)
            return new ArrayList<>();
        List<UnifiedCase> list = new ArrayList<>();
        for (ProductSummaryDTOV2 o : arrayList) {
            if (o != null) {
                UnifiedCase transform = transform(o);
                list.add(transform);
            }
        }
        return list;
    }
}
