/*
 * Shows the booking module's screen by inflating a fixed layout and turning taps on its entries
 * into actions. Three entries log an analytics event and open WebViewActivity, passing a title and
 * a page address as Bundle extras. The back button delegates to the hosting BookActivity, and the
 * last entry logs an event and shows a short toast. The FluxFragment hooks for store changes,
 * component setup, data and refresh are left empty, so the fragment keeps no state of its own.
 */
package com.dalmelor.silknets.booking.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.FluxFragment;
import com.dalmelor.silknets.booking.activity.BookActivity;
import com.dalmelor.silknets.common.activity.WebViewActivity;
import com.dalmelor.silknets.common.utils.ToastUtils;

/**
 * This is Book module
 */

public class BookFragment extends FluxFragment {

      @OnClick(R.id.btn_book_back)
      void goBack(){
            // The back action works only when the fragment is hosted by BookActivity; in any other
            // context the tap does nothing.
            if (mContext instanceof BookActivity){
                  ((BookActivity)mContext).goBack();
            }
      }
      @OnClick(R.id.linear_book_flight)
      void goFlight(){
            // The same host check covers the analytics call, so outside BookActivity no event is
            // logged and no page opens.
            if (mContext instanceof BookActivity){
                  MobclickAgent.onEvent(mContext,"026");
                  Intent intent=new Intent(mContext,WebViewActivity.class);
                  Bundle bundle=new Bundle();
                  bundle.putString("title","机票");
                  bundle.putString("url","http://touch.qunar.com/h5/flight/");
                  intent.putExtras(bundle);
                  mContext.startActivity(intent);
            }
      }
      @OnClick(R.id.linear_book_hotel)
      void goHotel(){
            if (mContext instanceof BookActivity){
                  MobclickAgent.onEvent(mContext,"027");
                  Intent intent=new Intent(mContext,WebViewActivity.class);
                  Bundle bundle=new Bundle();
                  bundle.putString("title","酒店");
                  bundle.putString("url","http://touch.qunar.com/hotel/index");
                  intent.putExtras(bundle);
                  mContext.startActivity(intent);
            }
      }
      @OnClick(R.id.linear_book_ticket)
      void goTicket(){
            if (mContext instanceof BookActivity){
                  MobclickAgent.onEvent(mContext,"028");
                  Intent intent=new Intent(mContext,WebViewActivity.class);
                  Bundle bundle=new Bundle();
                  bundle.putString("title","门票");
                  bundle.putString("url","http://touch.piao.qunar.com/touch/index.htm?bd_source=qunar");
                  intent.putExtras(bundle);
                  mContext.startActivity(intent);
            }
      }
      @OnClick(R.id.linear_book_more)
      void getMore(){
            // Unlike the other entries, this one has no BookActivity check, so it logs and shows
            // the toast in any host.
            MobclickAgent.onEvent(mContext,"02");
            ToastUtils.ShowInShort(mContext,"更多功能 敬请期待");
      }


      @Override
      protected void onStoreChange(Object updatedStore) {

      }

      @Override
      protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false, so the view is not added to container here; the fragment
            // framework attaches the returned view itself.
            return inflater.inflate(R.layout.fragment_book_module_book, container, false);
      }

      @Override
      protected void iniComp(Bundle savedInstanceState) {

      }

      @Override
      protected void initData(Bundle savedInstanceState) {

      }

      @Override
      protected void refreshView(Bundle savedInstanceState) {

      }
}
