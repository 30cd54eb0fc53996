/*
 * Retrofit interface for the app's server calls. Retrofit builds an implementation at runtime, and
 * each method becomes an HTTP request to its relative path and returns an ApiCall typed on
 * JsonResponse or ServerResponse. GET methods send their arguments as query parameters. POST
 * methods send a string map as the request body, and sud uploads a multipart form.
 */
package com.dordario.ev.network;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import unnamed.ApiCall;
import unnamed.JsonResponse;
import unnamed.ServerResponse;

public interface NetworkService {

    @GET("cv")
    ApiCall<JsonResponse> cap(@Query("v") String token);

    @GET("ghc")
    ApiCall<JsonResponse> ghc(@Query("t") int type, @Query("v") int version);

    @GET("gsa")
    ApiCall<JsonResponse> gsa(@Query("s") String search, @Query("v") int version);

    @POST("ru")
    ApiCall<ServerResponse> ru(@Body HashMap<String, String> modifierModel);

    @POST("gtd")
    ApiCall<JsonResponse> gtd(@Body HashMap<String, String> modifierModel);

    @POST("ua")
    ApiCall<JsonResponse> ua(@Body HashMap<String, String> modifierModel);

    @POST("cp")
    ApiCall<JsonResponse> cp(@Body HashMap<String, String> modifierModel);

    @POST("gtl")
    ApiCall<JsonResponse> gtl(@Body HashMap<String, String> modifierModel);

    @Multipart
    @POST("sud")
    ApiCall<ServerResponse> sud(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file
    );

    @POST("snt")
    ApiCall<JsonResponse> snt(@Body HashMap<String, String> modifierModel);

    @POST("snm")
    ApiCall<JsonResponse> snm(@Body HashMap<String, String> modifierModel);
}
