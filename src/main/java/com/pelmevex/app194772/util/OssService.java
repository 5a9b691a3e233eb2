package com.pelmevex.app194772.util;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelmevex.app194772.api.manager.RetrofitHelper;

import java.util.Collections;

/**
 * Uploads local pictures to object storage with the Aliyun OSS SDK. Objects are addressed path
 * style under the endpoint (endpoint[/path]/bucket/objectKey), so a storage server on a plain
 * host and port, such as the backend on 127.0.0.1, takes them. Progress goes to the
 * ProgressCallback as a percentage; 100 is reported once per upload, when the server has stored
 * the object. Callbacks arrive on the SDK's threads. The client holds no storage key: before
 * signing, the SDK asks the app's server (getOssToken, with the logged-in user's token) for
 * short-lived credentials, and asks again when they are about to expire.
 */
public class OssService {

    private final Context context;
    private final String endpoint;
    private final String bucketName;

    private OSS oss;

    /**
     * Read when a report is made, so a callback set after beginupload gets that upload's reports.
     */
    private volatile ProgressCallback progressCallback;

    public OssService(Context context, String endpoint, String bucketName) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
    }

    /**
     * Builds the OSS client for the endpoint, a full address whose path (e.g. the "/oss" of
     * "http://127.0.0.1:18080/oss") is kept in front of the bucket.
     */
    public void initOSSClient() {
        ClientConfiguration conf = new ClientConfiguration();
        // Listing the host and enabling path style puts the bucket in the path for any host, not
        // only for an IP address.
        conf.setCustomCnameExcludeList(Collections.singletonList(Uri.parse(endpoint).getHost()));
        conf.setPathStyleAccessEnable(true);
        conf.setCustomPathPrefixEnable(true);
        OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                // Runs on the SDK's thread, so the server call is made there and waited for.
                JSONObject reply;
                try {
                    reply = JSONObject.parseObject(RetrofitHelper.getInstance().getRetrofitService().getOssToken().blockingFirst());
                } catch (RuntimeException e) {
                    throw new ClientException(e);
                }
                if (!"101".equals(reply.getString("code"))) {
                    throw new ClientException("getOssToken: " + reply.getString("msg"));
                }
                return new OSSFederationToken(reply.getString("AccessKeyId"), reply.getString("AccessKeySecret"),
                        reply.getString("SecurityToken"), reply.getString("Expiration"));
            }
        };
        oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
    }

    /**
     * Starts uploading the file at localFile as objectKey into the bucket (an HTTP PUT of the
     * file's bytes to endpoint[/path]/bucket/objectKey) and returns at once. Progress below 100
     * is reported while the bytes are sent, 100 when the server has taken the object; a failed
     * upload is logged. initOSSClient must have run.
     */
    public void beginupload(Context context, String objectKey, String localFile) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, localFile);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                double progress = currentSize * 100.0 / totalSize;
                // 100 is kept for the server's confirmation in onSuccess.
                if (progress < 100) {
                    report(progress);
                }
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                LogUtils.d("OssService", "uploaded " + bucketName + "/" + putObjectRequest.getObjectKey()
                        + " etag " + result.getETag());
                report(100);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException,
                                  ServiceException serviceException) {
                String reason = serviceException != null
                        ? serviceException.getStatusCode() + " " + serviceException.getRawMessage()
                        : String.valueOf(clientException);
                LogUtils.e("OssService", "upload of " + putObjectRequest.getObjectKey() + " failed: " + reason);
            }
        });
    }

    private void report(double progress) {
        ProgressCallback callback = progressCallback;
        if (callback != null) {
            callback.onProgressCallback(progress);
        }
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Upload progress in percent; exactly 100 means the object is stored.
     */
    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }
}
