package app.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A face or quick-reply picture is sent as type 47 when it is a GIF and as type 3 otherwise.
 */
public class ImageUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void gifIsSentAsType47AndOtherPicturesAsType3() throws Exception {
        File gif = folder.newFile("a.png");
        Files.write(gif.toPath(), "GIF89a\u0001\u0000".getBytes("ISO-8859-1"));
        File png = folder.newFile("b.gif");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10});
        assertEquals(47, (int) ImageUtils.detectImageType(gif.getPath()));
        assertEquals(3, (int) ImageUtils.detectImageType(png.getPath()));
        // an unreadable picture is still sent, as a plain picture
        assertEquals(3, (int) ImageUtils.detectImageType(new File(folder.getRoot(), "missing").getPath()));
    }
}
