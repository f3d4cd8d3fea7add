package com.dalmelor.silknets.experience.beans;

import java.util.List;
import java.util.Map;

/**
 * Signing-up notes of an experience: who it is for, how to apply, how it runs and its price (current, then original).
 */
public class ExprienceNote {

    private List<String> targetPopulation;
    /**
     * Each step is a map of string fields. The keys are not fixed in this class.
     */
    private List<Map<String, String>> applyProcess;
    private List<Map<String, String>> expProcess;
    /**
     * Index 0 is the current price and index 1 the original.
     */
    private List<String> price;

    public List<String> getTargetPopulation() {
        return targetPopulation;
    }

    public List<Map<String, String>> getApplyProcess() {
        return applyProcess;
    }

    public List<Map<String, String>> getExpProcess() {
        return expProcess;
    }

    public List<String> getPrice() {
        return price;
    }
}
