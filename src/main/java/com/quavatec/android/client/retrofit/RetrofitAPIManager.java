/*
 * Builds and caches one Retrofit client for two form POST endpoints, both answered with a
 * ServerError. provideClientApi creates the client lazily from baseUrl. setBaseUrl drops the
 * cached client, so the next call builds one for the new address.
 */
package com.quavatec.android.client.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.quavatec.android.client.model.ServerError;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class RetrofitAPIManager {
    /** The server's address, a setting: this machine unless set. */
    private static String baseUrl = "http://localhost:8080/";
    private static ClientApi clientApi;

    public interface ClientApi {
        @FormUrlEncoded
        @POST("check/sliderVerify")
        Call<ServerError> sliderVerify(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("key/batchSend")
        Call<ServerError> batchSendKey(@FieldMap Map<String, Object> params);
    }

    public static void setBaseUrl(String url) {
        // Retrofit requires the base URL to end in a slash, because the endpoint paths are
        // resolved relative to it.
        baseUrl = url;
        clientApi = null;
    }

    public static ClientApi provideClientApi() {
        if (clientApi == null) {
            // Replies come on the main thread.
            clientApi = new Retrofit.Builder().baseUrl(baseUrl)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(ClientApi.class);
        }
        return clientApi;
    }
}
