/*
 * Builds a Retrofit service for a base URL held as a string resource, starting Backend first. The
 * appended slash meets Retrofit's rule that a base URL ends in '/'. Requests pass through
 * AuthInterceptor over FirebaseAuth, Gson converts bodies, and SingleCallAdapterFactory adapts the
 * calls.
 */
package com.raltefen.kaizenlanguages

import android.content.Context
import api2.AuthInterceptor
import api2.SingleCallAdapterFactory
import backend.Backend
import com.google.firebase.auth.FirebaseAuth
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Retrofit services on a base URL resource, with the signed-in user's token, as the
 * network module builds them; the backend stand-in answers.
 */
object BackendApis {
    fun <T> create(context: Context, baseUrl: Int, service: Class<T>): T {
        Backend.start()
        return Retrofit.Builder()
            .baseUrl(context.getString(baseUrl) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(FirebaseAuth.getInstance())).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(SingleCallAdapterFactory.create())
            .build()
            .create(service)
    }
}
