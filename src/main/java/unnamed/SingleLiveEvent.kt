package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val tag = "SingleLiveEvent"

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()

        // Only the first delivery after a new value reaches the observer
        super.observe(owner, Observer<T> { t: T ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    /**
     * Set on every new value; the wrapper in observe clears it, so each value reaches at most one
     * observer, once.
     */
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    fun sendEmpty() {
        postValue(null)
    }
}
