package com.evdeno.education.speedy_math;

/**
 * Result of a mixed round (Catergory_Mixed), read from the keys it puts in the Bundle.
 */
public class Result_mixed extends Result_spe_add {

    public Result_mixed() {
        keys = new String[]{"S_ADDITION1234smaa", "S_ADDITION12345smaa", "S_ADDITION12346smaa"};
    }
}
