/*
 * Supplies GradesApi to the graph by taking a Retrofit from its provider on each get() and passing
 * it to AppModule.INSTANCE.provideGradesApi, where the API object is actually made.
 */
package me.zenmenia.sigma_mobile_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import me.zenmenia.sigma_mobile_app.data.remote.grades.GradesApi;

import retrofit2.Retrofit;

public final class AppModule_ProvideGradesApiFactory implements Factory<GradesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideGradesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GradesApi get() {
    return provideGradesApi(retrofitProvider.get());
  }

  public static AppModule_ProvideGradesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideGradesApiFactory(retrofitProvider);
  }

  public static GradesApi provideGradesApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API fails here
    // instead of inside a consumer later.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGradesApi(retrofit));
  }
}
