// Plain stand-in for the ad service's tab identifiers.
package com.viterbi.basecore;

public enum TabType {
    TAB_ONE, TAB_THREE, TAB_FOUR, TAB_FIVE
}
