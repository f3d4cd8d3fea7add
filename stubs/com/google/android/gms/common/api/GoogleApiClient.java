/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient
 * (play-services-base). Only named as a field type by the app; Play services can't run here.
 */
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
