package com.dalmelor.silknets.search.bean;

/**
 * A spot, food, shop or entertainment hit ("object" of a "searched" entry) of the combined
 * search, gathered per kind by ReqSearchQueryMoreAsyncTask.
 */
public class PoiSearchResultBean {
}
