/*
 * Binds the domain interfaces to their implementations and builds the network stack. One
 * OkHttpClient carrying AuthInterceptor feeds one Retrofit with a Gson converter, and AuthApi and
 * GradesApi are both created from that Retrofit. The interface bindings carry no scope of their
 * own, so each lookup returns whatever instance the implementation's own scope gives.
 */
package me.zenmenia.sigma_mobile_app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import me.zenmenia.sigma_mobile_app.data.local.security.EncryptedTokenStorage
import me.zenmenia.sigma_mobile_app.data.local.security.TokenStorage
import me.zenmenia.sigma_mobile_app.data.remote.AuthInterceptor
import me.zenmenia.sigma_mobile_app.data.remote.auth.AuthApi
import me.zenmenia.sigma_mobile_app.data.remote.grades.GradesApi
import me.zenmenia.sigma_mobile_app.data.repository.AuthRepositoryImpl
import me.zenmenia.sigma_mobile_app.data.repository.GradesRepositoryImpl
import me.zenmenia.sigma_mobile_app.domain.auth.AuthRepository
import me.zenmenia.sigma_mobile_app.domain.grades.GradesRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Application-wide bindings. The API base URL is read from the system property
 * [BASE_URL_PROPERTY] when Retrofit is built; without it the app talks to the API server on this
 * machine.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Must be set before the first Retrofit is built. The singleton keeps the URL it read at that
     * point, so later changes to the property have no effect.
     */
    const val BASE_URL_PROPERTY = "sigma.api.baseUrl"
    /**
     * Retrofit requires a base URL that ends in a slash, and paths in the API interfaces resolve
     * under /api/.
     */
    private const val DEFAULT_BASE_URL = "http://localhost:8080/api/"

    @Provides
    fun provideTokenStorage(impl: EncryptedTokenStorage): TokenStorage = impl

    @Provides
    fun provideAuthRepository(impl: AuthRepositoryImpl): AuthRepository = impl

    @Provides
    fun provideGradesRepository(impl: GradesRepositoryImpl): GradesRepository = impl

    @Provides
    @Singleton
    fun provideOkHttpClient(authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(authInterceptor).build()

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Unscoped, so each injection calls retrofit.create again over the shared Retrofit.
     */
    @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides
    fun provideGradesApi(retrofit: Retrofit): GradesApi = retrofit.create(GradesApi::class.java)
}
