package com.dalmelor.silknets.jlkf.live.rongyun;

import android.support.v4.app.Fragment;

/**
 * 顶部栏
 */
public class TopBarFragment extends Fragment {
}
