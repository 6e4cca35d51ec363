package app.net;

import app.net.service.ApiService;
import app.network.convert.GsonConverterFactory;
import app.util.DateUtils;
import app.util.SpUtils;
import app.util.UserSession;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the ApiService for the base URL kept in the sp_api preference and sends the login token
 * with every call; reset() drops the built client so the next getApi() reads sp_api again.
 */
public class ApiClient {
    public static final String DEFAULT_API_URL     = "https://api.alpha.example";
    public static final String DEFAULT_API_VERSION = "1.0";

    public static ApiClient instance;

    public ApiService apiService;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public static ApiService getApi() {
        return getInstance().getService();
    }

    /**
     * The chosen server, or the built-in one when none was chosen.
     */
    public static String getApiUrl() {
        return SpUtils.getDefaultPrefs().getString("sp_api", DEFAULT_API_URL);
    }

    public static String getApiVersion() {
        return SpUtils.getDefaultPrefs().getString("sp_api_version", DEFAULT_API_VERSION);
    }

    public synchronized ApiService getService() {
        if (apiService == null) {
            // Dates in replies (CollectBean.createTime, FriendCircleBean.momentTime) come in ISO form.
            Gson gson = new GsonBuilder().setDateFormat(DateUtils.isoDateTimeFormat).create();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // logout passes its token itself; every other call gets the session's.
                        String token = UserSession.getInstance().getUser().getToken();
                        if (request.header("authorization") == null && token != null && !token.isEmpty()) {
                            request = request.newBuilder().header("authorization", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(getApiUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Called after sp_api changes.
     */
    public synchronized void reset() {
        apiService = null;
    }
}
