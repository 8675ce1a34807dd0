/*
 * Turns three kinds of article source (HotArticle, DoctorPublish and AcademicMarket) into a shared
 * UnifiedArticle for display. Each transform call first looks in an instance-level cache keyed by
 * source type plus id. On a miss it builds the article, filling title, subject, time and author
 * fields, and stores it; on every call it refreshes counters and display flags. The HotArticle and
 * AcademicMarket paths resolve a subject code to a name through getSubjectNameByCode, which
 * queries the Realm passed in. Repeated ids get back the same UnifiedArticle instance, so changes
 * a caller makes persist in the cache.
 */
package com.common.base.model.transfrom;

import android.text.TextUtils;

import com.common.base.model.Subjects;
import com.common.base.model.cases.AcademicMarket;
import com.common.base.model.doctor.DoctorPublish;
import com.common.base.model.doctor.HotArticle;
import com.common.base.model.unifiedModel.UnifiedArticle;
import com.common.base.util.lookup.DoctorRoleUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ArticleTransform {
    /**
     * Keyed by a type prefix plus the source id, so "HotArticle" plus 42 gives HotArticle42 and
     * equal ids from different source types don't collide. Nothing in this class removes entries,
     * so they last as long as the transformer instance.
     */
    private Map<String, UnifiedArticle> mUnifiedArticleCache = new HashMap<>();

    /**
     * Fields set in the cache-miss block come from the first HotArticle seen for this id and are
     * not updated later. Only the like and visit counts and the three show flags are rewritten on
     * each call. All three flags are false, so this path shows neither counts nor time.
     */
    public UnifiedArticle transform(HotArticle hotArticle, Realm realm) {
        if (hotArticle == null)
            return null;
        String cacheKey = "HotArticle" + hotArticle.resourceId;
        UnifiedArticle unifiedArticle = mUnifiedArticleCache.get(cacheKey);
        if (unifiedArticle == null) {
            unifiedArticle = new UnifiedArticle();
            unifiedArticle.title = hotArticle.productName;
            String subCode = hotArticle.medicalSubjectCode;
            String subName = getSubjectNameByCode(subCode, realm);
            // The subject list stays null when no name resolves, such as with a null realm or an
            // empty code.
            if (subName != null) {
                unifiedArticle.subjectList = new ArrayList<>();
                unifiedArticle.subjectList.add(subName);
            }
            unifiedArticle.time = hotArticle.publishedTime;
            if (hotArticle.publishedBy != null) {
                unifiedArticle.name = hotArticle.publishedBy.name;
                unifiedArticle.type = DoctorRoleUtils.joinWithBar(hotArticle.publishedBy.tags);
                unifiedArticle.hospital = hotArticle.publishedBy.hospitalName;
            }
            mUnifiedArticleCache.put(cacheKey, unifiedArticle);
        }
        unifiedArticle.likeCount = hotArticle.likeCount;
        unifiedArticle.visitCount = hotArticle.visitCount;
        unifiedArticle.showLikeCount = false;
        unifiedArticle.showVisitCount = false;
        unifiedArticle.showTime = false;
        return unifiedArticle;
    }

    /**
     * Uses the highlight versions of title and author name rather than plain text, and the
     * publisher's levelDesc as type. Counts are not copied, and only the time flag is turned on.
     */
    public UnifiedArticle transform(DoctorPublish doctorPublish) {
        if (doctorPublish == null)
            return null;
        String cacheKey = "DoctorPublish" + doctorPublish.productId;
        UnifiedArticle unifiedArticle = mUnifiedArticleCache.get(cacheKey);
        if (unifiedArticle == null) {
            unifiedArticle = new UnifiedArticle();
            unifiedArticle.titleHighLight = doctorPublish.productNameHighLight;
            if (doctorPublish.medicalSubjectName != null) {
                unifiedArticle.subjectList = new ArrayList<>();
                unifiedArticle.subjectList.add(doctorPublish.medicalSubjectName);
            }

            unifiedArticle.time = doctorPublish.publishedTime;

            if (doctorPublish.publishedBy != null) {
                unifiedArticle.nameHighLight = doctorPublish.publishedBy.nameHighLight;
                unifiedArticle.type = doctorPublish.publishedBy.levelDesc;
                unifiedArticle.hospital = doctorPublish.publishedBy.hospitalName;
            }
            mUnifiedArticleCache.put(cacheKey, unifiedArticle);
        }
        unifiedArticle.showLikeCount = false;
        unifiedArticle.showVisitCount = false;
        unifiedArticle.showTime = true;
        return unifiedArticle;
    }

    /**
     * Title and subject come from the summary, so a null summary leaves both unset. Besides the
     * exact counts it copies the fuzzy counts, and it turns on all three display flags.
     */
    public UnifiedArticle transform(AcademicMarket academicMarket, Realm realm) {
        if (academicMarket == null)
            return null;
        String cacheKey = "AcademicMarket" + academicMarket.productId;
        UnifiedArticle unifiedArticle = mUnifiedArticleCache.get(cacheKey);
        if (unifiedArticle == null) {
            unifiedArticle = new UnifiedArticle();
            if (academicMarket.summary != null) {
                unifiedArticle.title = academicMarket.summary.title;
                String subCode = academicMarket.summary.medicalSubjectCode;
                String subName = getSubjectNameByCode(subCode, realm);
                if (subName != null) {
                    unifiedArticle.subjectList = new ArrayList<>();
                    unifiedArticle.subjectList.add(subName);
                }
            }
            unifiedArticle.time = academicMarket.publishedTime;
            if (academicMarket.publishedBy != null) {
                unifiedArticle.name = academicMarket.publishedBy.name;
                unifiedArticle.type = DoctorRoleUtils.joinWithBar(academicMarket.publishedBy.tags);
                unifiedArticle.hospital = academicMarket.publishedBy.hospitalName;
            }
            mUnifiedArticleCache.put(cacheKey, unifiedArticle);
        }
        unifiedArticle.visitCount = academicMarket.visitCount;
        unifiedArticle.likeCount = academicMarket.likeCount;
        unifiedArticle.fuzzyVisitCount = academicMarket.fuzzyVisitCount;
        unifiedArticle.fuzzyLikeCount = academicMarket.fuzzyLikeCount;
        unifiedArticle.showLikeCount = true;
        unifiedArticle.showVisitCount = true;
        unifiedArticle.showTime = true;
        return unifiedArticle;
    }

    // Looks up the subject name for the given code in the local database; null if absent or on error
    private static String getSubjectNameByCode(String subCode, Realm realm) {
        String name = null;
        try {
            if (realm != null && !TextUtils.isEmpty(subCode)) {
                RealmResults<Subjects> subjectsResults = realm.where(Subjects.class).equalTo("id", subCode).findAll();
                if (subjectsResults.size() > 0) {
                    Subjects subjects = subjectsResults.get(0);
                    if (subjects != null) {
                        name = subjects.getName();
                    }
                }
            }
        } catch (Exception e) {
            name = null;
        }
        return name;
    }
}
