/*
 * Turns the outcome of one HTTP request into a CloudSearchClient listener call: failures map to an
 * error code, and a successful body is stored on the owner, then parsed at once on the main thread
 * or posted to the owner's main-looper handler.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class CloudResponseCallback extends HttpClient.ProtoResultCallback {
   final CloudSearchClient owner;
   final int searchType;

   CloudResponseCallback(CloudSearchClient owner, int searchType) {
      this.owner = owner;
      this.searchType = searchType;
   }

   @Override
   public void onFailed(HttpClient.HttpStateError error) {
      // Network errors report -3; every other failure state reports 1.
      if(error == HttpClient.HttpStateError.NETWORK_ERROR) {
         this.owner.notifyListener(this.searchType, -3);
      } else {
         this.owner.notifyListener(this.searchType, 1);
      }

   }

   @Override
   public void onSuccess(String response) {
      this.owner.lastResponse = response;
      if(this.owner.isMainThread()) {
         this.owner.parseResponse(this.searchType, response);
      } else {
         this.owner.handler.post(new ResponseParseTask(this,response));
      }

   }
}
