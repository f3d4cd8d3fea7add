/*
 * Int status codes: Invalid is -1, the three error codes run from 100 to 102, and Created through
 * HidePrompt are the sequential values 2 to 4, not bit flags.
 */
package com.dalmelor.silknets.travel.interfaces;

public interface TravelStatus {

    int Invalid=-1;

    int GetTripsError=100;
    int CreateTripError=101;

    int putTripError=102;



    //AddPOiFromMapFragment
    int Created=0x00000002;
    int AddNewCity=0x00000003;
    int HidePrompt=0x00000004;
}
