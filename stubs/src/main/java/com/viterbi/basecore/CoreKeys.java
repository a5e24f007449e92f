// Plain stand-in for the ad service's placement keys.
package com.viterbi.basecore;

public class CoreKeys {
    public static final String MAIN_TWO = "main_two";
}
