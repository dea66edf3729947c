/*
 * Posts one batch send request through Retrofit and passes the parsed reply to a Consumer, on the
 * main thread, as set up in RetrofitAPIManager.
 */
package com.quavatec.android.client.netapiUtil;

import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatchEKeyUtil {
    /** Sends one key from the logged-in account; the callback gets the reply, or null if none came. */
    public static void batchSendKey(Map<String, Object> params, Consumer<ServerError> callback) {
        // The stored account is added to a copy of params, so the caller's map is left as it was.
        Map<String, Object> form = new HashMap<>(params);
        form.put("account", SPUtils.get("user_account", ""));
        RetrofitAPIManager.provideClientApi().batchSendKey(form).enqueue(new Callback<ServerError>() {
            @Override
            public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                // body is null for a non-success HTTP status, so callers see null both for that
                // and for a network failure.
                callback.accept(response.body());
            }

            @Override
            public void onFailure(Call<ServerError> call, Throwable t) {
                callback.accept(null);
            }
        });
    }
}
