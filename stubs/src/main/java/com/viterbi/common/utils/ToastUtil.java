// Stands in for the base library's second toast helper.
package com.viterbi.common.utils;

public class ToastUtil {
    public static void show(String text) {
        ToastUtils.show(text);
    }
}
