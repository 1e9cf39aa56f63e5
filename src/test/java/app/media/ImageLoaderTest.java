/*
 * Checks that building a resized image URL from an already signed address keeps its signed query
 * and adds the resize as one more parameter after "&".
 */
package app.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ImageLoaderTest {

    @Test
    public void aSignedOssUrlKeepsItsQueryAndGetsTheResizeAsOneMoreParameter() {
        String signed = "https://b.oss-cn-hangzhou.aliyuncs.com/a.jpg?Expires=1&Signature=s";
        assertEquals(signed + "&x-oss-process=image/resize,w_200,m_lfit", ImageLoader.buildOssUrl(null, signed, 200, null, false));
    }
}
