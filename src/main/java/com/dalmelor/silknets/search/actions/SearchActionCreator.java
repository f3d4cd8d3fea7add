/*
 * Turns each search UI event into a SearchAction and hands it to the inherited postAction. Each
 * method pairs one SearchActionType code with a payload that is null, the caller's Bundle, or a
 * boxed click index. Receivers must tell events apart by type code alone and cast the Object
 * payload to match. The creator keeps no fields, so the methods can be called in any order.
 */
package com.dalmelor.silknets.search.actions;

import android.os.Bundle;

import com.dalmelor.silknets.base.actions.ActionsCreator;

public  class SearchActionCreator extends ActionsCreator {
        /**
         * Both lifecycle hooks are left empty because the creator holds no state to set up or
         * release.
         */
        @Override
         public void onCreate() {

        }

        @Override
         public void onDestroy() {

         }

        /**
         *
         * 描述 热门搜索
         *
         */
        public void getHotWord(){
                postAction(new SearchAction(SearchActionType.GetHotWord,null));
        }

        /**
         *
         * 描述 搜索历史
         *
         */
        public void getSearchHistory(){
                postAction(new SearchAction(SearchActionType.GetSearchHistory,null));
        }

        /**
         *
         * 描述  搜索结果
         *
         */
        public void getSearchResult(Bundle bundle){
                // The caller's Bundle becomes the payload, so receivers of SearchResult must cast
                // the data back to Bundle.
                postAction(new SearchAction(SearchActionType.SearchResult,bundle));
        }

        /**
         *
         * 描述 清空历史记录
         *
         */
        public void clearHistory (){
                // ClearHistory evaluates to 111 * 100 + 3 = 11103, outside the 110–116 range used
                // by the request codes.
                postAction(new SearchAction(SearchActionType.ClearHistory,null));
        }

        /**
         *
         * 描述 搜索加载更多
         *
         */
        public void getMoreSearchResult(Bundle bundle){
                // Posts the same kind of Bundle payload as getSearchResult, but under type code
                // 114 so receivers can tell a load-more from a first search.
                postAction(new SearchAction(SearchActionType.GetMoreSearchReslt,bundle));
        }

        /**
         *
         * 描述 自动搜索
         *
         */
        public void getAutoSearchResult (){
                postAction(new SearchAction(SearchActionType.GetAutoSearchResult,null));
        }

        /**
         *
         * 描述 点击热门item
         *
         */
        public void clickHotwordView(int Index){
                // The int index is autoboxed to Integer to fit the Object payload, so receivers
                // cast to Integer, not int.
                postAction(new SearchAction(SearchActionType.ClickHotWordView,Index));
        }

        /**
         *
         * 描述 点击搜索历史item
         *
         */
        public void clickHistoryView(int Index){
                postAction(new SearchAction(SearchActionType.ClickHistoryView,Index));
        }

        /**
         *
         * 描述 点击自动搜索item
         *
         */
        public void clickAutoView (int Index){
                postAction(new SearchAction(SearchActionType.ClickAutoView,Index));
        }


        /**
         *
         * 描述 搜索框提示文字
         *
         */
        public void getFilterNote(){
                // Type code SearchFilterNote is 116, posted with no payload.
                postAction(new SearchAction(SearchActionType.SearchFilterNote,null));
        }
}
