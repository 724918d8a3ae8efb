package unnamed

/**
 * Implemented by a host activity that its fragments talk to (BaseFragment.hostListener).
 */
interface HostListener
