/*
 * Holds GradesViewModel's class name used as BindsModule's lazy map key; keepFieldType keeps the
 * type referenced.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades;

public final class GradesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.zenmenia.sigma_mobile_app.presentation.screens.grades.GradesViewModel";

  static GradesViewModel keepFieldType;
}
