package com.evdeno.education.speedy_math;

/**
 * Menu of the Survivor rounds, one for each operation. It is the Specialty menu with other rounds
 * behind the same four buttons.
 */
public class Category_Survivor extends Category_Specialty {

    public Category_Survivor() {
        rounds = new Class<?>[]{Survivor_Addition.class, Survivor_Subtraction.class,
                Survivor_Multiplication.class, Survivor_Division.class};
    }
}
