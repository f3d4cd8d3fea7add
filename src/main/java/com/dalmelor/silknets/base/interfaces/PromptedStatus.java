/*
 * Holds integer prompt-state constants; the values have gaps, so compare against the constants and
 * not against ranges.
 */
package com.dalmelor.silknets.base.interfaces;

public interface PromptedStatus {
	int Hiden = 0;
	int Loading = 1;
	int Deleted = 3;
	int AddPoi = 5;
	int CopyTrip = 6;
	int GuestNotCreateTrip = 7;
	int CollectSucceed = 8;
	int AddPoiFailed = 23;
	int CopyTripFailed = 24;
	int CollectFailed = 25;
	int DeleteFailed = 21;
	int LeaveFailed = 22;
}
