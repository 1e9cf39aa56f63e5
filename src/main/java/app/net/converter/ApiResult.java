/*
 * Holds the outcome of a call in one mutable object: a status code, an optional value, an optional
 * exception and a message. The nested Factory builds each state, and the static methods on the
 * outer class forward to the single FACTORY instance. An idle result carries code 0, a success
 * carries code 1 and its value, and an error carries code 3 and its exception. Every factory
 * result starts from the no-arg constructor, so fields a factory does not set keep their defaults.
 */
package app.net.converter;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResult<T> {
    public static final Factory FACTORY = new Factory(null);
    public T value;
    public Exception exception;
    /**
     * A result built directly keeps -1 until setCode runs; the factories overwrite it with 0, 1 or
     * 3.
     */
    public int code = -1;
    /**
     * This class has no setter for message, so it stays empty unless a caller assigns the public
     * field directly.
     */
    public String message = "";

    public ApiResult() {
    }

    // The Kotlin callers reach the factories as ApiResult.idle(), success(...) and error(...).
    public static <T> ApiResult<T> idle() {
        return FACTORY.idle();
    }

    public static <T> ApiResult<T> success(T value) {
        return FACTORY.success(value);
    }

    public static <T> ApiResult<T> error(Exception e) {
        return FACTORY.error(e);
    }

    public final T getValue() {
        return this.value;
    }

    public final Exception getException() {
        return this.exception;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setValue(T value) {
        this.value = value;
    }

    public final void setException(Exception exception) {
        this.exception = exception;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    /**
     * Ignores the marker argument and delegates to the no-arg constructor; the factories pass null
     * here.
     */
    public ApiResult(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final class Factory {
        public Factory() {
        }

        public final <T> ApiResult<T> idle() {
            ApiResult<T> result = new ApiResult<T>((kotlin.jvm.internal.DefaultConstructorMarker)null);
            result.setCode(0);
            return result;
        }

        public final <T> ApiResult<T> success(T value) {
            ApiResult<T> result = new ApiResult<T>((kotlin.jvm.internal.DefaultConstructorMarker)null);
            result.setValue(value);
            result.setCode(1);
            return result;
        }

        /**
         * Rejects a null exception before anything is built, and the value field stays null on an
         * error result.
         */
        public final <T> ApiResult<T> error( Exception e) {
            Intrinsics.checkNotNullParameter(e, "e");
            ApiResult<T> result = new ApiResult<T>((kotlin.jvm.internal.DefaultConstructorMarker)null);
            result.setCode(3);
            result.setException(e);
            return result;
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
