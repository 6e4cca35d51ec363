/*
 * Builds per-user storage folders for voice, image, chat, video and other files, and creates them
 * on disk. createDirs sets the shared basePath and then builds each folder under the root returned
 * by getRootDir. The build methods read basePath, so they rely on createDirs having run first;
 * before that, Java string concatenation writes the text "null" into the path. thumbnailUrl is a
 * separate helper that adds a resize query to an image URL.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppStorage {
    private static AppStorage instance;

    /**
     * Created lazily on first call, then the same instance is returned every time.
     */
    public static AppStorage getInstance() {
        if (instance == null) {
            instance = new AppStorage();
        }
        return instance;
    }

    static String basePath; //app私有目录
    static File rootDir; // 存放文件的根目录

    /**
     * Each folder stays null until createDirs runs.
     */
    private File voiceDir = null;
    private File imageDir = null;
    private File chatDir = null;
    private File videoDir = null;
    private File fileDir = null;

    public File getFileDir() {
        return fileDir;
    }
    public File getImageDir() {
        return imageDir;
    }
    public File getVideoDir() {
        return videoDir;
    }
    public File getVoiceDir() {
        return voiceDir;
    }

    // 创建语音、图片、聊天、视频、文件目录
    public void createDirs(String userId, String username, Context baseContext) {
        // For package a.b this becomes "/Android/data/a.b/", which is appended below the root
        // rather than being a full path.
        basePath = "/Android/data/" + baseContext.getPackageName() + "/"; //app私有目录

        voiceDir = buildVoiceDir(userId, username, baseContext);
        // mkdirs also creates any missing parent folders; its result is not checked.
        if (!voiceDir.exists()) voiceDir.mkdirs();

        imageDir = buildImageDir(userId, username, baseContext);
        if (!imageDir.exists()) imageDir.mkdirs();

        chatDir = buildChatDir(userId, username, baseContext);
        if (!chatDir.exists()) chatDir.mkdirs();

        videoDir = buildVideoDir(userId, username, baseContext);
        if (!videoDir.exists()) videoDir.mkdirs();

        fileDir = buildFileDir(userId, username, baseContext);
        if (!fileDir.exists()) fileDir.mkdirs();
    }

    public static File getRootDir(Context baseContext) {
        // When the external storage folder exists it is returned without being stored, so the
        // check runs again on the next call; only the internal files folder is kept in rootDir.
        if (rootDir == null) {
            File root = Environment.getExternalStorageDirectory();
            if (root.exists()) {
                return root;
            } else {
                // 如果存储卡不存在 获取filesDir 目录就是
                // /data/data/包名/files/
                File filesDir = baseContext.getFilesDir();
                rootDir = filesDir;
            }
        }
        return rootDir;
    }

    public static File buildChatDir(String userId, String username, Context baseContext) {
        String name;
        // With userId null the path is basePath + username + "/chat/"; with userId "7" and
        // username "n" it is basePath + "7/n/chat/", and the other build methods follow the same
        // pattern.
        if (userId == null) {
            name = basePath + username + "/chat/";
        } else {
            name = basePath + userId + "/" + username + "/chat/";
        }
        return new File(getRootDir(baseContext), name);
    }

    public static File buildVideoDir(String userId, String username, Context baseContext) {
        String name;
        if (userId == null) {
            name = basePath + username + "/video/";
        } else {
            name = basePath + userId + "/" + username + "/video/";
        }
        return new File(getRootDir(baseContext), name);
    }

    public static File buildVoiceDir(String userId, String username, Context baseContext) {
        String name;
        if (userId == null) {
            name = basePath + username + "/voice/";
        } else {
            name = basePath + userId + "/" + username + "/voice/";
        }
        return new File(getRootDir(baseContext), name);
    }

    public static File buildImageDir(String userId, String username, Context baseContext) {
        String name ;
        if (userId == null) {
            // 如果用户id为空，将用户名作为用户id
            name = basePath + username + "/image/";
        } else {
            name = basePath + userId + "/" + username + "/image/";
        }
        return new File(getRootDir(baseContext), name);
    }

    public static File buildFileDir(String userId, String username, Context baseContext) {
        String name;
        if (userId == null) {
            // 如果用户id为空，将用户名作为用户id
            name = basePath + username + "/file/";
        } else {
            name = basePath + userId + "/" + username + "/file/";
        }
        return new File(getRootDir(baseContext), name);
    }
    /**
     * 根据原始url 生成缩略图url
     */
    public static String thumbnailUrl(String url) {
        // Joins with "&" if the URL already has a query and with "?" if not, so the added
        // parameter is always well formed; url must not be null.
        if(url.contains("?")) {
            return url+"&x-oss-process=image/resize,m_mfit,h_200,w_200";
        }else {
            return url+"?x-oss-process=image/resize,m_mfit,h_200,w_200";
        }
    }
}
