/*
 * Empty marker interfaces; a fragment opts in simply by implementing one.
 */
package unnamed

/**
 * Markers of the fragments that draw under the status bar themselves, so BaseFragment gives them
 * no top padding.
 */
interface NoPaddingFragmentA

interface NoPaddingFragmentB
