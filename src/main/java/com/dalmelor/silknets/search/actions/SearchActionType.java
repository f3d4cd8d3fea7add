package com.dalmelor.silknets.search.actions;

/**
 * Codes must stay distinct, since handlers switch on them. Two ranges are in use: 110 to 116, and
 * 11101 to 11104 written as 111 * 100 + n.
 */
public interface SearchActionType {
    /**
     *
     * 描述 热门搜索
     *
     */
    int GetHotWord = 110;
    /**
     *
     * 描述 搜索历史
     *
     */
    int GetSearchHistory = 111;
    /**
     *
     * 描述  搜索结果
     *
     */
    int SearchResult = 112;
    /**
     *
     * 描述 清空历史记录
     *
     */
    int ClearHistory = 111 * 100 + 3;
    /**
     *
     * 描述 搜索加载更多
     *
     */
    int GetMoreSearchReslt = 114;
    /**
     *
     * 描述 自动搜索
     *
     */
    int GetAutoSearchResult = 115;
    /**
     *
     * 描述 搜索种类提示文字
     *
     */
    int SearchFilterNote = 116;
    /**
     *
     * 描述 点击热门item
     *
     */
    int ClickHotWordView = 111 * 100 + 1;
    /**
     *
     * 描述 点击搜索历史item
     *
     */
    int ClickHistoryView = 111 * 100 + 2;
    /**
     *
     * 描述 点击自动搜索item
     *
     */
    int ClickAutoView = 111 * 100 + 4;


}
