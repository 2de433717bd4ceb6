package com.evdeno.education.speedy_math;

/**
 * Result of a Survivor division round, read from the keys it puts in the Bundle.
 */
public class Result_sur_div extends Result_spe_add {

    public Result_sur_div() {
        keys = new String[]{"S_ADDITION123411bbdd", "S_ADDITION1234511bbdd", "S_ADDITION1234611bbdd"};
    }
}
