/*
 * Sends cloud search, detail search and reverse-geocode GET requests and routes each reply to one
 * CloudListener. Each public search method sets the shared searchType and token flag,
 * buildRequestUrl appends the token, phone info and signature, and sendRequest binds a
 * CloudResponseCallback to the current searchType. The callback later calls parseResponse on the
 * main thread, or notifyListener on failure. Both invoke the listener under the same lock that
 * setCloudListener takes.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.platform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudSearchClient implements ICloudCenter {
   Handler handler = new Handler(Looper.getMainLooper());
   private AsyncHttpClient httpClient = new AsyncHttpClient();
   private CloudListener listener;
   String lastResponse;
   protected final Lock lock = new ReentrantLock();
   // 10001 cloud search, 10002 detail search, 10003 reverse geocode
   private int searchType;
   private boolean appendToken = true;
   private boolean signEnabled = true;

   /**
    * Reports an error by handing the listener a freshly created, unparsed result of the type that
    * matches the request, along with the given code (-3, 1 or -4 from the callers shown). An
    * unknown type calls nothing.
    */
   void notifyListener(int type, int errorCode) {
      CloudSearchResult searchResult;
      switch(type) {
      case 10001:
         searchResult = new CloudSearchResult();
         // Holding the lock keeps setCloudListener from swapping the listener while a callback
         // runs.
         this.lock.lock();

         try {
            this.listener.onGetSearchResult(searchResult, errorCode);
         } finally {
            this.lock.unlock();
         }
         break;
      case 10002:
         DetailSearchResult detailResult = new DetailSearchResult();
         this.lock.lock();

         try {
            this.listener.onGetDetailSearchResult(detailResult, errorCode);
         } finally {
            this.lock.unlock();
         }
         break;
      case 10003:
         CloudRgcResult rgcResult = new CloudRgcResult();
         this.lock.lock();

         try {
            this.listener.onGetCloudRgcResult(rgcResult, errorCode);
            return;
         } finally {
            this.lock.unlock();
         }
      }

   }

   final boolean isMainThread() {
      boolean mainThread;
      // Comparing loopers tells whether the caller runs on the main thread, which is the thread
      // the handler posts to.
      if(Looper.myLooper() == Looper.getMainLooper()) {
         mainThread = true;
      } else {
         mainThread = false;
      }

      return mainThread;
   }

   private boolean sendRequest(String url) {
      boolean sent = false;
      if(null != url) {
         // The callback copies searchType now, so a later search that changes the field cannot
         // relabel this reply.
         HttpClient.ProtoResultCallback callback = new CloudResponseCallback(this, this.searchType);
         this.httpClient.get(url, callback);
         sent = true;
      }

      return sent;
   }

   private String buildRequestUrl(String url) {
      // A null or empty URL yields null, which makes sendRequest return false without sending a
      // request.
      if(null != url && !url.equals("")) {
         String authToken = HttpClient.getAuthToken();
         if(authToken == null) {
            // Without an auth token the listener is told -4 at once, and no request is sent.
            this.notifyListener(this.searchType, -4);
            return null;
         } else {
            if(this.appendToken) {
               url = url + "&token=" + AppMD5.encodeUrlParamsValue(authToken);
            }

            url = url + HttpClient.getPhoneInfo();
            if(this.signEnabled) {
               // The signature is computed over the encoded query of the URL as built so far, with
               // the token and phone info included. It is appended last so that it does not cover
               // itself.
               url = url + "&sign=" + AppMD5.getSignMD5String(Uri.parse(url).buildUpon().build().getEncodedQuery());
            }

            return url;
         }
      } else {
         return null;
      }
   }

   final void parseResponse(int type, String response) {
      try {
         // If the body is not valid JSON, the exception is printed below and the listener is never
         // called.
         JSONObject json = new JSONObject(response);
         CloudSearchResult searchResult;
         switch(type) {
         case 10001:
            searchResult = new CloudSearchResult();

            try {
               // A field parse failure is only printed; the listener still gets the partly filled
               // result and its status.
               searchResult.parseFromJSON(json);
            } catch (JSONException e) {
               e.printStackTrace();
            }

            this.lock.lock();

            try {
               this.listener.onGetSearchResult(searchResult, searchResult.status);
               return;
            } finally {
               this.lock.unlock();
            }
         case 10002:
            DetailSearchResult detailResult = new DetailSearchResult();

            try {
               detailResult.parseFromJSON(json);
            } catch (JSONException e) {
               e.printStackTrace();
            }

            this.lock.lock();

            try {
               this.listener.onGetDetailSearchResult(detailResult, detailResult.status);
               return;
            } finally {
               this.lock.unlock();
            }
         case 10003:
            CloudRgcResult rgcResult = new CloudRgcResult();

            try {
               rgcResult.parseFromJSON(json);
            } catch (JSONException e) {
               e.printStackTrace();
            }

            this.lock.lock();

            try {
               this.listener.onGetCloudRgcResult(rgcResult, rgcResult.status);
               return;
            } finally {
               this.lock.unlock();
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   @Override
   public void setCloudListener(CloudListener cloudListener) {
      this.lock.lock();
      this.listener = cloudListener;
      this.lock.unlock();
   }

   @Override
   public boolean searchCloud(String url) {
      // searchCloud and searchDetail skip the token parameter; only reverseGeocode sets
      // appendToken to true before building the URL.
      this.searchType = 10001;
      this.appendToken = false;
      return this.sendRequest(this.buildRequestUrl(url));
   }

   @Override
   public boolean searchDetail(String url) {
      this.searchType = 10002;
      this.appendToken = false;
      return this.sendRequest(this.buildRequestUrl(url));
   }

   @Override
   public boolean reverseGeocode(String url) {
      this.searchType = 10003;
      this.appendToken = true;
      return this.sendRequest(this.buildRequestUrl(url));
   }
}
