/*
 * Declares the method through which the root component, SingletonC, injects SigmaApplication's
 * members.
 */
package me.zenmenia.sigma_mobile_app;

public interface SigmaApplication_GeneratedInjector {
  void injectSigmaApplication(SigmaApplication sigmaApplication);
}
