// Stand-in for the Tencent TVS DM SDK's ExceptionReport: one error report (code and text).
package com.tencent.ai.tvs.base.report;

public class ExceptionReport {
    public final int code;
    public final String message;

    public ExceptionReport(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ExceptionReport{code=" + code + ", message=" + message + "}";
    }
}
