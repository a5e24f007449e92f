// Stands in for the base library's network-state listener.
package com.viterbi.common.base;

public interface NetworkStateCallback {
    void networkstateChange(boolean isnetwork);
}
