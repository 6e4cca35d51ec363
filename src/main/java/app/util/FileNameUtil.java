package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Cache file names for downloaded media: a url always gives the same name (the MD5 hex of the url,
 * without extension), whichever of the url-to-name methods is called, so a file saved under one is
 * found under another. Callers add the extension.
 */
public class FileNameUtil {

    public static String fileNameFromUrl(String url) {
        if (url == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(url.hashCode());
        }
    }

    public static String getFileName(String url) {
        return fileNameFromUrl(url);
    }

    public static String toFileName(String url) {
        return fileNameFromUrl(url);
    }

    public static String urlToName(String url) {
        return fileNameFromUrl(url);
    }

    public static String getNameFromUrl(String url) {
        return fileNameFromUrl(url);
    }

    public static String fromUrl(String url) {
        return fileNameFromUrl(url);
    }

    /**
     * The last path part of a file name or url without its extension, e.g. "http://h/a/b.mp4"
     * gives "b".
     */
    public static String getBaseName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
