/*
 * Holds LoginViewModel's class name used as KeyModule's lazy map key; keepFieldType keeps the type
 * referenced.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.login;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "me.zenmenia.sigma_mobile_app.presentation.screens.login.LoginViewModel";

  static LoginViewModel keepFieldType;
}
