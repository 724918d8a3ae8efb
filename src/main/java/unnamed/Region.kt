/*
 * Two regions, US and EU; declaration order fixes their ordinals.
 */
package unnamed

enum class Region {

    US,
    EU
}
