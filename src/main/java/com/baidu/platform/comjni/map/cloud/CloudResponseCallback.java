package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class CloudResponseCallback extends HttpClient.ProtoResultCallback {
   final CloudSearchClient owner;

   CloudResponseCallback(CloudSearchClient owner) {
      this.owner = owner;
   }

   @Override
   public void onFailed(HttpClient.HttpStateError error) {
      // Network errors report -3; every other failure reports 1.
      if(error == HttpClient.HttpStateError.NETWORK_ERROR) {
         this.owner.notifyListener(-3);
      } else {
         this.owner.notifyListener(1);
      }

   }

   @Override
   public void onSuccess(String response) {
      this.owner.lastResponse = response;
      // Off the main looper, parsing is posted to the owner's main-looper handler instead of run
      // here.
      if(this.owner.isMainThread()) {
         this.owner.parseResponse(response);
      } else {
         this.owner.handler.post(new ResponseParseTask(this,response));
      }

   }
}
