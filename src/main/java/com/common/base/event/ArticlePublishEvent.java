/*
 * Event carrying the id of an article, set at construction.
 */
package com.common.base.event;

public class ArticlePublishEvent {

    public String articleId;

    public ArticlePublishEvent(String articleId) {
        this.articleId = articleId;
    }
}
