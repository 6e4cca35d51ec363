package app.sync;

import android.content.Context;

import app.net.schedule.SchedulerTransformers;
import app.util.JsonUtils;
import app.util.SpUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.brinetra.apollo.bean.OSSBean;

import io.reactivex.Observable;

import java.net.URI;

/**
 * Uploads files to OSS with the STS key saved at login (sp_oss) and returns their public URL;
 * objects are stored as merchantId/dir/name.
 */
public class OssUploader {
    public static OssUploader instance;

    public OSS     client;
    public OSSBean ossBean;

    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the client off the main thread right after login, so the first upload need not.
     */
    public void initClientAsync(Context context) {
        Observable.fromCallable(() -> initClient(context))
                .subscribeOn(SchedulerTransformers.ioScheduler())
                .subscribe(oss -> { }, throwable -> { });
    }

    /**
     * Reads the key saved at login; a new login's key replaces the client.
     */
    public synchronized OSS initClient(Context context) {
        OSSBean bean = JsonUtils.parseObject(SpUtils.getDefaultPrefs().getString("sp_oss"), OSSBean.class);
        if (bean == null) {
            throw new IllegalStateException("no OSS key");
        }
        OSSStsTokenCredentialProvider credentials = new OSSStsTokenCredentialProvider(
                bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // An endpoint given by IP is sent with this Host header; the SDK leaves it empty otherwise.
        conf.setIpWithHeader(URI.create(bean.getEndPoint()).getHost());
        client = new OSSClient(context.getApplicationContext(), bean.getEndPoint(), credentials, conf);
        ossBean = bean;
        return client;
    }

    /**
     * Uploads the file at path and returns the URL it can be fetched from.
     */
    public String upload(Context context, String merchantId, String dir, String name, String path) throws Exception {
        OSS oss;
        OSSBean bean;
        synchronized (this) {
            if (client == null) {
                initClient(context);
            }
            oss = client;
            bean = ossBean;
        }
        String objectKey = merchantId + "/" + dir + "/" + name;
        oss.putObject(new PutObjectRequest(bean.getBucket(), objectKey, path));
        URI url = URI.create(oss.presignPublicObjectURL(bean.getBucket(), objectKey));
        // The SDK's public URL leaves out the endpoint's port; an endpoint on its own port needs it.
        int port = URI.create(bean.getEndPoint()).getPort();
        if (port != -1 && url.getPort() == -1) {
            return url.getScheme() + "://" + url.getHost() + ":" + port + url.getRawPath();
        }
        return url.toString();
    }
}
