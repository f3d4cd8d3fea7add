package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

/**
 * The LBS cloud searches CloudSearchClient sends; each returns whether a request went out.
 */
public interface ICloudCenter {
   /**
    * The listener set here receives the search results; set it before calling a search.
    */
   void setCloudListener(CloudListener cloudListener);

   /**
    * A false return means no request went out for this url.
    */
   boolean searchCloud(String url);

   boolean searchDetail(String url);

   boolean reverseGeocode(String url);
}
