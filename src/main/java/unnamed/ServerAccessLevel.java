/*
 * Two-value enum that Server derives from its location's access type.
 */
package unnamed;

/**
 * Who may connect to a server: everyone, or premium users only.
 */
public enum ServerAccessLevel {
    FREE,
    PREMIUM_ONLY
}
