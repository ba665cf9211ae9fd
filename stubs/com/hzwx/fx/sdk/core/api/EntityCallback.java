// Stand-in for the publisher SDK (FX): a retrofit callback that hands a good body to
// onResponse(call, body); a bad response, or what onResponse throws, goes to onFailure.
package com.hzwx.fx.sdk.core.api;

import android.util.Log;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EntityCallback<T> implements Callback<T> {
    public abstract void onResponse(Call<T> call, T body) throws Exception;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            onResponse(call, response.body());
        } catch (Exception e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable err) {
        Log.e("FxSDK", "request failed: " + err);
    }
}
