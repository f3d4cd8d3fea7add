package com.baidu.platform.comjni.map.cloud;

/**
 * Hands a response that arrived off the main thread to its client's parser, posted on the main
 * looper by CloudResponseCallback.
 */
class ResponseParseTask implements Runnable {
   final CloudResponseCallback callback;
   final String response;

   ResponseParseTask(CloudResponseCallback callback, String response) {
      this.callback = callback;
      this.response = response;
   }

   @Override
   public void run() {
      this.callback.owner.parseResponse(this.callback.searchType, this.response);
   }
}
