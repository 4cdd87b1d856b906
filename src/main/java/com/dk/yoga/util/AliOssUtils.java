/*
 * Uploads local files or content URIs to an OSS bucket with STS temporary credentials and emits a
 * public URL for each upload. getInstance builds or rebuilds the shared client through create. The
 * uploadFile overloads wrap the callback-based asyncPutObject in Observables: the list form fans
 * out per path and collects the URLs, and the single form yields one URL.
 */
package com.dk.yoga.util;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dk.yoga.MyApp;
import com.dk.yoga.model.AliOssModel;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

public class AliOssUtils {

    /**
     * Base of every returned URL; the yoga.oss.url system property overrides the default.
     */
    public final static String ALI_OSS_URL = System.getProperty("yoga.oss.url", "https://demo-bucket.example/");


    // STS 临时授权
    private static AliOssUtils aliOssUtils=null;

    private OSSCredentialProvider ossCredentialProvider;

    /**
     * The first call builds the client; later calls with a non-null model rebuild it with the new
     * credentials.
     */
    public static AliOssUtils getInstance(AliOssModel aliOssModel){
        // The whole check-and-create runs under the class lock, so concurrent callers never build
        // two clients; the first call needs a non-null model, since create reads its keys.
        synchronized (AliOssUtils.class){
            if(null==aliOssUtils){
                aliOssUtils= new AliOssUtils(aliOssModel);
            } else if (aliOssModel != null) {
                aliOssUtils.create(aliOssModel);
            }
        }
        return aliOssUtils;
    }

    private OSS oss;

    private AliOssUtils(AliOssModel stsModel) {
        create(stsModel);
    }




    /**
     * 创建ossClient
     *
     * @param stsModel
     */
    private void create(AliOssModel stsModel) {
        // Both fields are replaced, so any upload started after this call uses the new token.
        ossCredentialProvider = new OSSStsTokenCredentialProvider(stsModel.getAccessKeyId(), stsModel.getAccessKeySecret(), stsModel.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(MyApp.getInstance().getApplicationContext(), System.getProperty("yoga.oss.endpoint", "http://oss-cn-shenzhen.aliyuncs.com"), ossCredentialProvider, conf);
    }

    public Observable<List<String>> uploadFile(List<String> filePaths) throws TimeoutException {
        // An empty list fails at once with a thrown TimeoutException instead of giving an empty
        // result.
        if (filePaths.isEmpty())
            throw new TimeoutException("file is Null");
        // flatMap merges the inner uploads as they finish, so the collected list follows
        // completion order, not the order of filePaths; any failed upload fails the whole list.
        return Observable.fromIterable(filePaths)
                .flatMap((Function<String, ObservableSource<String>>) s -> {
                    return Observable//正常上传图片
                            .create((ObservableOnSubscribe<String>) emitter -> {
                                uploadFile(s, emitter);
                            });
                })
                .toList()
                .toObservable();

    }

    public Observable<String> uploadFile(String url) {
        // Nothing uploads until subscription, and each new subscription starts a fresh upload.
        return Observable//正常上传图片
                .create((ObservableOnSubscribe<String>) emitter -> {
                    uploadFile(url, emitter);
                });
    }

    public void uploadFile(String originPath, Emitter<String> emitter) {
        String filePath = originPath;
        // Content URIs are first resolved to a file-system path, since the existence check and the
        // put request below need a real file.
        if (FileUtils.isUri(originPath)) {
            filePath = FileUtils.getRealPathFromUri(MyApp.getInstance(), Uri.parse(originPath));
        }
        File file = new File(filePath);
        if (!file.exists()) {
            // A missing file ends the stream with an error before any network call.
            emitter.onError(new Throwable("file not exists"));
            return;
        }
        // 构造上传请求。
        // A random prefix keeps uploads of files with the same name apart.
        String objectKey = "android" + File.separator + UUID.randomUUID() + "_" + file.getName();
        PutObjectRequest put = new PutObjectRequest("demo-bucket", objectKey, filePath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // For example, a.jpg gives ALI_OSS_URL + "android/<uuid>_a.jpg", matching the key
                // that was uploaded.
                String relPath = ALI_OSS_URL + objectKey;
                emitter.onNext(relPath);
                emitter.onComplete();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Reports the client-side message when present, otherwise the server's.
                emitter.onError(new Throwable(clientException != null ? clientException.getMessage() : serviceException.getMessage()));
            }
        });
    }

}
