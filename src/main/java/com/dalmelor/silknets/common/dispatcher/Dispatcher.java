/*
 * Keeps one shared list of stores and hands each dispatched action to every registered store, in
 * the order they registered. Registering a store twice has no effect. dispatch and post are
 * static, so actions can be sent without calling getInstance.
 */
package com.dalmelor.silknets.common.dispatcher;

import android.support.annotation.NonNull;

import com.dalmelor.silknets.base.actions.Action;
import com.dalmelor.silknets.base.stores.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * 单例Dispatcher用来注册管理对应的Stores
 */
public class Dispatcher {

  public static Dispatcher mInstance;
  private final static List<Store> mStores = new ArrayList<Store>();

  public static Dispatcher getInstance() {
    if(mInstance == null) {
      mInstance = new Dispatcher();
    }

    return mInstance;
  }

  private Dispatcher() {
  }

  public void register(@NonNull Store store) {
    if(!mStores.contains(store)) {
      mStores.add(store);
    }
  }
  public void unregister(@NonNull Store store) {
    if(mStores.contains(store)) {
      mStores.remove(store);
    }
  }

  public static void dispatch(Action action) {
    post(action);
  }

  private static void post(Action action) {
    // Loops over a copy, so a store can register or unregister while handling onAction without
    // disturbing this loop.
    for(Store store : new ArrayList<Store>(mStores)) {
      store.onAction(action);
    }
  }

}
