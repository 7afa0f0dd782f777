/*
 * Holds DashboardViewModel's class name used as KeyModule's lazy map key; keepFieldType keeps the
 * type referenced.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.dashboard;

public final class DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "me.zenmenia.sigma_mobile_app.presentation.screens.dashboard.DashboardViewModel";

  static DashboardViewModel keepFieldType;
}
