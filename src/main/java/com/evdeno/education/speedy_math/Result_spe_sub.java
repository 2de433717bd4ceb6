package com.evdeno.education.speedy_math;

/**
 * Result of a Specialty subtraction round, read from the keys it puts in the Bundle.
 */
public class Result_spe_sub extends Result_spe_add {

    public Result_spe_sub() {
        keys = new String[]{"S_ADDITION1234smsu", "S_ADDITION12345smsu", "S_ADDITION12346smsu"};
    }
}
