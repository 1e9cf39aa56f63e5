/*
 * Holds a code and name pair for a category type; both fields start as empty strings and the
 * setters reject null, so neither field is ever null through this class.
 */
package com.solmezo.motion.entity.artGalleries;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryTypeBean {
    private String code = "";
    private String name = "";

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
