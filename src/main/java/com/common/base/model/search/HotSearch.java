/*
 * Holds one hot search term together with how often it occurs; getText wraps a bare term and
 * leaves the count at 0.
 */
package com.common.base.model.search;

public class HotSearch {

    /**
     * 出现次数
     */
    private long count;

    /**
     * 关键字
     */
    private String hotWord;

    /**
     * Builds an entry from text alone; count keeps its default 0 until setCount is called.
     */
    public static HotSearch getText(String text) {
        HotSearch hotSearch = new HotSearch();
        hotSearch.setHotWord(text);
        return hotSearch;
    }

    public long getCount() {
        return count;
    }

    public String getHotWord() {
        return hotWord;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }
}
