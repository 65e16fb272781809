/*
 * Prints a DeadSystemException's stack trace to standard error.
 */
package com.pelsarix.rallatro.utils.specific_utils;

import android.os.DeadSystemException;

public final class DeadSystemExceptionPrinter {
    public static void logException(DeadSystemException e) {
        e.printStackTrace();
    }
}
