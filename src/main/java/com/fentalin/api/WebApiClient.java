/*
 * Builds the Retrofit instance that can create WebAPiClientEndPoints, combining an OkHttp client
 * that carries a logging interceptor, a lenient Gson, and an RxJava 1 call adapter so that
 * endpoints return Observables.
 */
package com.fentalin.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fentalin.barmalt.interfaces.Constants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class WebApiClient implements Constants {
    /**
     * Each call builds a new OkHttpClient and Retrofit, so nothing is shared between calls unless
     * the caller keeps the returned instance.
     */
    public Retrofit retrofit() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Lenient parsing accepts loosely formed JSON instead of throwing.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Requests carry passwords and tokens in the query string, so nothing is logged
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient.addInterceptor(logging);
        // Converter factories are tried in the order added: Scalars takes String and primitive
        // bodies, and every other type falls through to Gson.
        return new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(System.getProperty("webservice.url", "https://demo.example/app/index.php/webservice/"))
                .client(httpClient.build())
                .build();
    }
}
