/*
 * Lets the component obtain an AuthApi on demand. get() takes a Retrofit from its provider each
 * time and passes it to the static provideAuthApi, which calls the AppModule object.
 */
package me.zenmenia.sigma_mobile_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import me.zenmenia.sigma_mobile_app.data.remote.auth.AuthApi;

import retrofit2.Retrofit;

public final class AppModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(retrofitProvider.get());
  }

  public static AppModule_ProvideAuthApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAuthApiFactory(retrofitProvider);
  }

  public static AuthApi provideAuthApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so no null AuthApi reaches the
    // graph.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthApi(retrofit));
  }
}
