package com.evdeno.education.speedy_math;

/**
 * Result of a Specialty multiplication round, read from the keys it puts in the Bundle.
 */
public class Result_spe_mul extends Result_spe_add {

    public Result_spe_mul() {
        keys = new String[]{"S_ADDITION1234sm", "S_ADDITION12345sm", "S_ADDITION12346sm"};
    }
}
