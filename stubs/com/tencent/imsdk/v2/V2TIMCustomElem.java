// Stand-in for the Tencent IM SDK's custom element of a message (see V2TIMManager): raw bytes,
// the app puts JSON in them.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    public V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
