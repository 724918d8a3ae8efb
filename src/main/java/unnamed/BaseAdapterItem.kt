/*
 * Open subclass of BaseItem that adds nothing of its own.
 */
package unnamed

open class BaseAdapterItem : BaseItem()
