/*
 * Callback that receives a video id string and an int time.
 */
package com.dalmelor.silknets.newproject.home;

public interface HomeVideoPlayInterface {
    public void onVideoItemInfo(String videoId,int time);
}
