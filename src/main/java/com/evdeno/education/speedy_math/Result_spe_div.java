package com.evdeno.education.speedy_math;

/**
 * Result of a Specialty division round, read from the keys it puts in the Bundle.
 */
public class Result_spe_div extends Result_spe_add {

    public Result_spe_div() {
        keys = new String[]{"S_ADDITION1234smdv", "S_ADDITION12345smdv", "S_ADDITION12346smdv"};
    }
}
