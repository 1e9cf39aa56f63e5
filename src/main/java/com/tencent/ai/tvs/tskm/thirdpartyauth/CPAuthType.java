/*
 * Third-party auth types, each holding the lowercase string that toString returns and that
 * parseAuthType matches ignoring case.
 */
package com.tencent.ai.tvs.tskm.thirdpartyauth;

import androidx.annotation.NonNull;

public enum CPAuthType {
	/**
	 * wx auth
	 */
	Weixin("weixin"),
	/**
	 * qq auth
	 */
	QQ("qq"),
	/**
	 * app auth
	 */
	APP("app"),
	;

	CPAuthType(String name) {
		this.name = name;
	}

	public String name;

	@NonNull
	@Override
	public String toString() {
		return name;
	}
}
