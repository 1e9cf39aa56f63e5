/*
 * Unchecked exception whose message is also kept in its own field and returned by getMsg.
 */
package com.solmezo.motion.mvvm.model.net;

import org.jetbrains.annotations.NotNull;

/**
 * 数据异常
 */
public final class DataNullError extends RuntimeException{
    private final String msg;
    public DataNullError(@NotNull String msg) {
       super(msg);
       this.msg = msg;
    }

    public final String getMsg() {
        return this.msg;
    }
}
