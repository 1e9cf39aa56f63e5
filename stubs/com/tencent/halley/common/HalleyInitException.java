// Stand-in for Tencent Halley's init failure.
package com.tencent.halley.common;

public class HalleyInitException extends Exception {
    public HalleyInitException(String message) {
        super(message);
    }
}
