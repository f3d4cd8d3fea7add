/*
 * Callback contract with five hooks: four take an int position or count, and one takes nothing.
 */
package com.dalmelor.silknets.travel.interfaces;

/**
 * 修改行程列表 Adapter 的回调
 */
public interface ModifyTripAdapterCallBack {

  void onEditTime( int position);

  void onSubed(int position);

  void onDeleted( int position);

  void onAdded(int talCount);

  void onAddCity();

}
