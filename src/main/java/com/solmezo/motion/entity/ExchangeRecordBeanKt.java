/*
 * Exposes one constant flag that is always false.
 */
package com.solmezo.motion.entity;

public final class ExchangeRecordBeanKt {
    public static final boolean getAnalyzeStatus() {
        return analyzeStatus;
    }

    private static final boolean analyzeStatus = false;

}
