package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * A media file saved under the name from one url-to-name form must be found under every other
 * form (the voice cache is written with fileNameFromUrl and read with getNameFromUrl).
 */
public class FileNameUtilTest {

    private static final String URL = "http://127.0.0.1:8920/oss/voice/a1.mp3?x=1";

    @Test
    public void everyFormGivesTheSameNameForOneUrl() {
        String name = FileNameUtil.fileNameFromUrl(URL);
        assertEquals(name, FileNameUtil.getFileName(URL));
        assertEquals(name, FileNameUtil.toFileName(URL));
        assertEquals(name, FileNameUtil.urlToName(URL));
        assertEquals(name, FileNameUtil.getNameFromUrl(URL));
        assertEquals(name, FileNameUtil.fromUrl(URL));
        // a file name: callers add the extension, so no separator or dot of the url remains
        assertFalse(name.contains("/") || name.contains(".") || name.contains("?"));
        assertNotEquals(name, FileNameUtil.fileNameFromUrl("http://127.0.0.1:8920/oss/voice/a2.mp3?x=1"));
    }

    @Test
    public void baseNameDropsPathAndExtension() {
        assertEquals("clip", FileNameUtil.getBaseName("http://127.0.0.1/v/clip.mp4"));
        assertEquals("clip.part", FileNameUtil.getBaseName("clip.part.mp4"));
        assertEquals("clip", FileNameUtil.getBaseName("clip"));
    }
}
