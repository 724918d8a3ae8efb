/*
 * List that forwards every operation to an inner ArrayList and mirrors its length in the
 * AtomicInteger it extends. Each mutating add, remove, retain or clear call changes the inner list
 * and then records the new size with lazySet. size and isEmpty read that counter, not the list, so
 * they reflect only changes made through these methods. Changes made through iterators, subList
 * views or the public list field are not counted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicArrayList<T> extends AtomicInteger implements List<T>, RandomAccess {
    private static final long serialVersionUID = 3972397474470203923L;
    /**
     * Holds the elements; writing to this public field directly bypasses the size counter.
     */
    public final ArrayList<T> list = new ArrayList<>();

    @Override
    public void add(int index, T element) {
        this.list.add(index, element);
        // lazySet publishes the new size without a full barrier, so another thread may briefly
        // read the previous count.
        lazySet(this.list.size());
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean changed = this.list.addAll(index, collection);
        lazySet(this.list.size());
        return changed;
    }

    @Override
    public void clear() {
        this.list.clear();
        // Zero is written directly because a cleared list always has size zero.
        lazySet(0);
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        return this.list.listIterator(index);
    }

    @Override
    public T remove(int index) {
        T removed = this.list.remove(index);
        lazySet(this.list.size());
        return removed;
    }

    @Override
    public T set(int index, T element) {
        // Replacing an element keeps the length unchanged, so the counter is left alone.
        return this.list.set(index, element);
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        return this.list.subList(fromIndex, toIndex);
    }

    @Override
    public <E> E[] toArray(E[] array) {
        return this.list.toArray(array);
    }

    @Override
    public boolean add(T element) {
        boolean changed = this.list.add(element);
        lazySet(this.list.size());
        return changed;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        boolean changed = this.list.addAll(collection);
        lazySet(this.list.size());
        return changed;
    }

    @Override
    public boolean contains(Object obj) {
        return this.list.contains(obj);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return this.list.containsAll(collection);
    }

    @Override
    public T get(int index) {
        return this.list.get(index);
    }

    @Override
    public int indexOf(Object obj) {
        return this.list.indexOf(obj);
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is judged by the counter, the same value size() returns.
        return get() == 0;
    }

    @Override
    public Iterator<T> iterator() {
        return this.list.iterator();
    }

    @Override
    public int lastIndexOf(Object obj) {
        return this.list.lastIndexOf(obj);
    }

    @Override
    public ListIterator<T> listIterator() {
        return this.list.listIterator();
    }

    @Override
    public boolean remove(Object obj) {
        boolean changed = this.list.remove(obj);
        lazySet(this.list.size());
        return changed;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        // The size is rewritten whether or not anything was removed.
        boolean changed = this.list.removeAll(collection);
        lazySet(this.list.size());
        return changed;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean changed = this.list.retainAll(collection);
        lazySet(this.list.size());
        return changed;
    }

    @Override
    public int size() {
        return get();
    }

    @Override
    public Object[] toArray() {
        return this.list.toArray();
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances compare their inner lists; any other object goes to ArrayList.equals, so a
        // plain List with the same elements in the same order also compares equal.
        if (obj instanceof AtomicArrayList) {
            return this.list.equals(((AtomicArrayList) obj).list);
        }
        return this.list.equals(obj);
    }

    @Override
    public int hashCode() {
        // Uses the inner list's hash instead of the identity hash inherited from AtomicInteger,
        // keeping it consistent with equals.
        return this.list.hashCode();
    }

    @Override
    public String toString() {
        return this.list.toString();
    }
}
