/*
 * Binds the GradesRepository interface for the graph: each get() takes a GradesRepositoryImpl from
 * its provider and lets AppModule.INSTANCE.provideGradesRepository turn it into the
 * GradesRepository that consumers receive, so code asking for the interface gets an object built
 * from the concrete class.
 */
package me.zenmenia.sigma_mobile_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import me.zenmenia.sigma_mobile_app.data.repository.GradesRepositoryImpl;
import me.zenmenia.sigma_mobile_app.domain.grades.GradesRepository;

public final class AppModule_ProvideGradesRepositoryFactory implements Factory<GradesRepository> {
  private final Provider<GradesRepositoryImpl> implProvider;

  public AppModule_ProvideGradesRepositoryFactory(Provider<GradesRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public GradesRepository get() {
    return provideGradesRepository(implProvider.get());
  }

  public static AppModule_ProvideGradesRepositoryFactory create(
      Provider<GradesRepositoryImpl> implProvider) {
    return new AppModule_ProvideGradesRepositoryFactory(implProvider);
  }

  public static GradesRepository provideGradesRepository(GradesRepositoryImpl impl) {
    // A null result from the module method raises an exception here rather than being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGradesRepository(impl));
  }
}
