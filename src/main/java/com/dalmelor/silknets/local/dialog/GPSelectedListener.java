package com.dalmelor.silknets.local.dialog;

/**
 * Choices made in the guide plan setting pops.
 */
public interface GPSelectedListener {

    /**
     * day is 1 to 30 when it comes from GPAheadTimePop.
     */
    void onGPAheadTimeSeletced(int day);

    void onGPPersonNumSeletced(int minPerson, int maxPerson);
}
