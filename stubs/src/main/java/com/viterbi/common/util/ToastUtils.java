// Stands in for the base library's toast helper in its util package.
package com.viterbi.common.util;

public class ToastUtils {
    public static void show(String text) {
        com.viterbi.common.utils.ToastUtils.show(text);
    }
}
