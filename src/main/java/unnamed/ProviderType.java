/*
 * Two provider kinds; UNKNOWN is declared first, so its ordinal is 0.
 */
package unnamed;

public enum ProviderType {
    UNKNOWN,
    ANDROID_FIREBASE,
    ;
}
