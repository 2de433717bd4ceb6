package com.evdeno.education.speedy_math;

/**
 * Result of a Survivor division round. The round hands on its values under the same keys as the
 * Survivor multiplication round, so this is that round's result screen.
 */
public class Result_sur_div extends Result_sur_mul {
}
