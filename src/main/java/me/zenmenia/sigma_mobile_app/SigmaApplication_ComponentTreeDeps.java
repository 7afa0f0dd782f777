/*
 * Declares an empty final class with no declared fields, methods or constructors.
 */
package me.zenmenia.sigma_mobile_app;

public final class SigmaApplication_ComponentTreeDeps {
}
