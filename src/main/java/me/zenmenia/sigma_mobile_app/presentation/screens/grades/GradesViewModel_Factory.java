/*
 * Builds GradesViewModel for the graph: each get() pulls one GradesRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. The repository arrives
 * through the interface binding, so this class never sees GradesRepositoryImpl.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.zenmenia.sigma_mobile_app.domain.grades.GradesRepository;

public final class GradesViewModel_Factory implements Factory<GradesViewModel> {
  private final Provider<GradesRepository> gradesRepositoryProvider;

  public GradesViewModel_Factory(Provider<GradesRepository> gradesRepositoryProvider) {
    this.gradesRepositoryProvider = gradesRepositoryProvider;
  }

  @Override
  public GradesViewModel get() {
    // A new view model is built on every call.
    return newInstance(gradesRepositoryProvider.get());
  }

  public static GradesViewModel_Factory create(
      Provider<GradesRepository> gradesRepositoryProvider) {
    return new GradesViewModel_Factory(gradesRepositoryProvider);
  }

  public static GradesViewModel newInstance(GradesRepository gradesRepository) {
    return new GradesViewModel(gradesRepository);
  }
}
