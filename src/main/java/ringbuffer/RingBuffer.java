/*
 * A fixed-capacity list that keeps the most recently added elements and overwrites the oldest once
 * it is full. head is the next slot to write. While the list is not full, elements sit from index
 * 0, so a list index equals an array index. Once it is full, head also marks the oldest element,
 * and get offsets by it. resize and add(int, E) rebuild the array in logical order.
 */
package ringbuffer;

import java.util.AbstractList;
import java.util.Collection;

public class RingBuffer<E> extends AbstractList<E>
{
    public RingBuffer(int size)
    {
        elements = new Object[size];
    }

    public E peek()
    {
        // When the list is full this is the oldest element; otherwise it is the slot the next add
        // writes.
        return (E)elements[head];
    }

    public boolean add(E e)
    {
        elements[head++] = e;
        if(head >= elements.length)
            head = 0;

        if(count < elements.length)
            ++count;

        return true;
    }

    public boolean addAll(Collection<? extends E> collection)
    {
        int index = collection.size();

        // A collection at least as large as the capacity keeps only its last elements; for
        // example, capacity 3 with 5 items copies items 2 to 4.
        if(elements.length > index)
        {
            for (E e : collection) {
                add(e);
            }
        }
        else
        {
            index = index - elements.length;

            Object[] src = collection.toArray();
            System.arraycopy(src, index, elements, 0, elements.length);

            head = 0;
            count = elements.length;
        }

        return true;
    }

    public void clear()
    {
        // Slots are not nulled, so stale references remain until they are overwritten.
        head = 0;
        count = 0;
    }

    public void resize(int size)
    {
        Object[] oldArray = this.elements;

        int oldSize = count;
        // Data starts at slot 0 until the array first fills.
        int oldHead = count < elements.length ? 0 : head;

        if(size == elements.length)
            return;

        elements = new Object[size];
        this.head = 0;
        this.count = 0;

        int start = 0;
        // Shrinking keeps the newest elements; for example, 5 stored into size 3 starts copying at
        // logical index 2.
        if(oldSize > size)
            start = oldSize - size;

        for(int index = start; index < oldSize; ++index)
        {
            int i = (oldHead + index) % oldArray.length;
            this.elements[this.head++] = oldArray[i];

            if(this.head >= this.elements.length)
                this.head = 0;

            if(this.count < this.elements.length)
                ++this.count;
        }
    }

    @Override
    public E get(int index)
    {
        E ret = null;

        if(count < elements.length)
            ret = (E)elements[index];
        else
            ret = (E)elements[(head + index) % elements.length];

        return ret;
    }

    @Override
    public int size()
    {
        return count;
    }

    @Override
    public void add(int i, E element)
    {
        // Builds a same-length array in logical order, and when the list is full the last element
        // falls off; for example, inserting at 1 into a full list of 4 keeps items 0, the new one,
        // 1 and 2.
        Object[] tmp = new Object[elements.length];
        tmp[i] = element;
        for (int j = 0; j < i; j++)
            tmp[j] = get(j);

        int size = count;
        if(size >= elements.length)
            size = size - 1;

        // shift the remaining elements one slot to the right
        for (int j = i; j < size; j++)
            tmp[j + 1] = get(j);

        elements = tmp;
        count = size + 1;
        // A full list wraps head to 0, which matches the oldest element now being at slot 0.
        head = count % tmp.length;
    }

    private int head = 0;
    private int count = 0;
    private Object[] elements;
}
