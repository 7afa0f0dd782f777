/*
 * Wraps KeyModule.provide() as a Factory of Boolean; the factory holds no state, so create()
 * returns one shared instance.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades;

import dagger.internal.Factory;

public final class GradesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GradesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GradesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first used, which class initialization makes lazy and
     * thread-safe.
     */
    static final GradesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GradesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
