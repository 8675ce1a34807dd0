/*
 * Plain holder for one book's catalogue data, read and written only through getters and setters
 * with no checks or derived values. The id is a long, while page count, word count, price, volume
 * number and every time value are kept as strings, so any number or date parsing happens outside
 * this class. The two boolean flags use "is" getters. The image list is stored and returned as the
 * same reference.
 */
package com.common.base.model.doctorShow;

import java.util.List;

public class Book {
    private String bookAuthor;
    private String bookBrief;
    private String bookCover;
    private String bookDetail;
    /**
     * Kept as a string, and no format or checksum is applied to it here.
     */
    private String bookISBN;
    private String bookName;
    private String bookPageNum;
    /**
     * Stored as text, with no currency or decimal handling in this class.
     */
    private String bookPrice;
    private String bookTranslator;
    private String bookWordNum;
    private String buyAddress;
    private String createdTime;
    private long id;
    /**
     * Ordered list of strings that stays null until setImgs is called.
     */
    private List<String> imgs;
    /**
     * Both flags default to false on a new instance.
     */
    private boolean onShelf;
    private boolean originalAuthor;
    private String packStyle;
    /**
     * Publication and record times are all strings, and no date format is enforced here.
     */
    private String publishedTime;
    private String publishingHouse;
    private String relatedAuthor;
    private String updatedTime;
    private String volNum;

    public String getBookAuthor() {
        return this.bookAuthor;
    }

    public String getBookBrief() {
        return this.bookBrief;
    }

    public String getBookCover() {
        return this.bookCover;
    }

    public String getBookDetail() {
        return this.bookDetail;
    }

    public String getBookISBN() {
        return this.bookISBN;
    }

    public String getBookName() {
        return this.bookName;
    }

    public String getBookPageNum() {
        return this.bookPageNum;
    }

    public String getBookPrice() {
        return this.bookPrice;
    }

    public String getBookTranslator() {
        return this.bookTranslator;
    }

    public String getBookWordNum() {
        return this.bookWordNum;
    }

    public String getBuyAddress() {
        return this.buyAddress;
    }

    public String getCreatedTime() {
        return this.createdTime;
    }

    /**
     * Returns 0 for an instance whose id was never set.
     */
    public long getId() {
        return this.id;
    }

    /**
     * Returns the held list itself, so changes made by the caller are seen by this object too; it
     * may be null.
     */
    public List<String> getImgs() {
        return this.imgs;
    }

    public String getPackStyle() {
        return this.packStyle;
    }

    public String getPublishedTime() {
        return this.publishedTime;
    }

    public String getPublishingHouse() {
        return this.publishingHouse;
    }

    public String getRelatedAuthor() {
        return this.relatedAuthor;
    }

    public String getUpdatedTime() {
        return this.updatedTime;
    }

    public String getVolNum() {
        return this.volNum;
    }

    /**
     * The boolean getters use the "is" prefix rather than "get".
     */
    public boolean isOnShelf() {
        return this.onShelf;
    }

    public boolean isOriginalAuthor() {
        return this.originalAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public void setBookBrief(String bookBrief) {
        this.bookBrief = bookBrief;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public void setBookDetail(String bookDetail) {
        this.bookDetail = bookDetail;
    }

    public void setBookISBN(String bookISBN) {
        this.bookISBN = bookISBN;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookPageNum(String bookPageNum) {
        this.bookPageNum = bookPageNum;
    }

    public void setBookPrice(String bookPrice) {
        this.bookPrice = bookPrice;
    }

    public void setBookTranslator(String bookTranslator) {
        this.bookTranslator = bookTranslator;
    }

    public void setBookWordNum(String bookWordNum) {
        this.bookWordNum = bookWordNum;
    }

    public void setBuyAddress(String buyAddress) {
        this.buyAddress = buyAddress;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference as it is, so later edits to that list show through
     * getImgs.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setOnShelf(boolean onShelf) {
        this.onShelf = onShelf;
    }

    public void setOriginalAuthor(boolean originalAuthor) {
        this.originalAuthor = originalAuthor;
    }

    public void setPackStyle(String packStyle) {
        this.packStyle = packStyle;
    }

    public void setPublishedTime(String publishedTime) {
        this.publishedTime = publishedTime;
    }

    public void setPublishingHouse(String publishingHouse) {
        this.publishingHouse = publishingHouse;
    }

    public void setRelatedAuthor(String relatedAuthor) {
        this.relatedAuthor = relatedAuthor;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Accepts any string, including null, because no value is validated.
     */
    public void setVolNum(String volNum) {
        this.volNum = volNum;
    }
}
