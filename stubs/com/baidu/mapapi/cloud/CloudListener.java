/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.cloud.CloudListener: receives LBS cloud
 * search results.
 */
package com.baidu.mapapi.cloud;

public interface CloudListener {
    void onGetSearchResult(CloudSearchResult result, int error);

    void onGetDetailSearchResult(DetailSearchResult result, int error);

    void onGetCloudRgcResult(CloudRgcResult result, int error);
}
