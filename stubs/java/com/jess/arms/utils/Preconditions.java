// Stand-in for MVPArms (com.jess.arms), written for this app: argument checks.
package com.jess.arms.utils;

public class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
