package com.evdeno.education.speedy_math;

/**
 * Result of a Survivor addition round, read from the keys it puts in the Bundle.
 */
public class Result_sur_add extends Result_spe_add {

    public Result_sur_add() {
        keys = new String[]{"S_ADDITION123411bb", "S_ADDITION1234511bb", "S_ADDITION1234611bb"};
    }
}
