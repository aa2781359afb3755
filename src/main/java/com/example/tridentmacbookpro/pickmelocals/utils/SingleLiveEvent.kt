/*
 * A LiveData that hands each value set through setValue to each observer at most once. setValue
 * arms every wrapper's pending flag before dispatch, and a wrapper forwards a change only while
 * that flag is set. So replays on lifecycle restart are dropped, and an observer that subscribes
 * after the value was set does not receive it.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Tracks every wrapper so setValue can arm them and removeObserver can find the wrapper that
     * LiveData knows for a raw observer.
     */
    private val observers = CopyOnWriteArraySet<ObserverWrapper<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
    }

    override fun removeObserver(observer: Observer<in T>) {
        for (wrapper in observers) {
            // LiveData holds only wrappers, so match either the wrapper itself or the observer it
            // wraps.
            if (wrapper === observer || wrapper.wraps(observer)) {
                observers.remove(wrapper)
                super.removeObserver(wrapper)
            }
        }
        super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        for (wrapper in observers) {
            wrapper.newValue()
        }
        super.setValue(value)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    fun call() {
        value = null
    }

    private class ObserverWrapper<T>(private val observer: Observer<T>) : Observer<T> {

        private val pending = AtomicBoolean(false)

        override fun onChanged(t: T) {
            // compareAndSet clears the flag as it checks, so a second delivery without a new
            // setValue is skipped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }

        fun newValue() {
            pending.set(true)
        }

        fun wraps(other: Observer<*>): Boolean = observer === other
    }
}
