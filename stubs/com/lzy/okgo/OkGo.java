/*
 * Stand-in for com.lzy.okgo.OkGo (OkGo 2.x by jeasonlzy), which no registry here serves. As in
 * OkGo, the requests it makes go out through one OkHttp 3 client (okhttp3 is served), with the
 * timeouts, retry count and certificate setting given here, and their callbacks run on the main
 * thread. Only the members the app calls.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
    private static final long DEFAULT_MILLISECONDS = 60000;

    private static Application context;
    private static OkGo instance;

    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private final OkHttpClient.Builder okHttpClientBuilder;
    private OkHttpClient okHttpClient;
    private CacheMode mCacheMode;
    private long mCacheTime = -1;
    private int mRetryCount = 3;
    private Interceptor logging;

    private OkGo() {
        okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                // OkGo accepts any host name by default.
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                });
    }

    public static void init(Application app) {
        context = app;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = okHttpClientBuilder.build();
        }
        return okHttpClient;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    /**
     * Logs each request and its answer under tag, at level; isLogException logs failures too. A
     * second call, as each test's start of the app makes, replaces the first one's logging.
     */
    public OkGo debug(String tag, final Level level, final boolean isLogException) {
        // OkGo's own logging interceptor prints headers and bodies as well, and uses level only as
        // the level it logs at. This one logs just the method and URL going out, and the status
        // code, URL and elapsed time coming back.
        final Logger logger = Logger.getLogger(tag);
        okHttpClientBuilder.interceptors().remove(logging);
        logging = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                logger.log(level, "--> " + request.method() + " " + request.url());
                long start = System.nanoTime();
                try {
                    Response response = chain.proceed(request);
                    logger.log(level, "<-- " + response.code() + " " + request.url() + " ("
                            + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                    return response;
                } catch (IOException e) {
                    if (isLogException) {
                        logger.log(level, "<-- HTTP FAILED: " + e);
                    }
                    throw e;
                }
            }
        };
        okHttpClientBuilder.addInterceptor(logging);
        okHttpClient = null;
        return this;
    }

    public OkGo setConnectTimeout(long connectTimeout) {
        okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public OkGo setReadTimeOut(long readTimeOut) {
        okHttpClientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public OkGo setWriteTimeOut(long writeTimeout) {
        okHttpClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return mCacheMode;
    }

    /** How long cached data stays valid; -1 never expires. */
    public OkGo setCacheTime(long cacheTime) {
        mCacheTime = cacheTime < -1 ? -1 : cacheTime;
        return this;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public OkGo setRetryCount(int retryCount) {
        if (retryCount < 0) {
            throw new IllegalArgumentException("retryCount must > 0");
        }
        mRetryCount = retryCount;
        return this;
    }

    /**
     * HTTPS trust: the given certificates, or, as in OkGo, any server certificate when none are
     * given.
     */
    public OkGo setCertificates(InputStream... certificates) {
        try {
            X509TrustManager trustManager;
            if (certificates == null || certificates.length == 0) {
                trustManager = new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                };
            } else {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    keyStore.setCertificateEntry(Integer.toString(index++), factory.generateCertificate(certificate));
                    certificate.close();
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            okHttpClientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            okHttpClient = null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return this;
    }
}
