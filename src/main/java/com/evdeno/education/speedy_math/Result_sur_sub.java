package com.evdeno.education.speedy_math;

/**
 * Result of a Survivor subtraction round, read from the keys it puts in the Bundle.
 */
public class Result_sur_sub extends Result_spe_add {

    public Result_sur_sub() {
        keys = new String[]{"S_ADDITION123411bbcc", "S_ADDITION1234511bbcc", "S_ADDITION1234611bbcc"};
    }
}
