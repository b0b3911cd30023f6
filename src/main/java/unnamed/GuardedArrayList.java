/*
 * ArrayList whose overridden mutators each call the abstract checkMutable hook before delegating
 * to ArrayList, so a subclass can veto a change, for example by throwing. Because the check runs
 * first, a rejected call leaves the list exactly as it was. Reads such as get and size are not
 * intercepted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class GuardedArrayList<E> extends ArrayList<E> {
    public GuardedArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Called before each overridden mutation; if it returns normally the change goes ahead, and if
     * it throws, the exception reaches the caller and nothing is changed.
     */
    public abstract void checkMutable();

    @Override
    public boolean add(E e) {
        checkMutable();
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        checkMutable();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public E remove(int index) {
        checkMutable();
        return super.remove(index);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        checkMutable();
        return super.removeAll(c);
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        checkMutable();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public E set(int index, E element) {
        checkMutable();
        return super.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        checkMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> elements) {
        checkMutable();
        return super.addAll(index, elements);
    }

    @Override
    public boolean remove(Object o) {
        checkMutable();
        return super.remove(o);
    }
}
