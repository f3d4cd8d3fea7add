/*
 * Integer codes kept as the search status and returned by the stores' getStatus.
 */
package com.dalmelor.silknets.search.interfaces;

/**
 * 搜索的状态
 */
public interface SearchStatus {
    int StatusAutoListHidden = 1;
    int StatusAutoListShow = 2;
    int StatusSearchError = 3;
    int StatusSearchNoResult = 4;
    int StatusSearchSuccess = 5;
}
