package ads;

import java.util.Iterator;

/* Iterates over cached items first, then pulls new items from the
 * underlying iterator and caches them. */
public final class CachingIterator implements Iterator {
  public CachingIterator(IterationCache cache) {
    this.source = cache;
    this.index = 0;
  }

  public final IterationCache source;
  public int index;

  @Override
  public final boolean hasNext() {
    // True while cached items remain unread or the source still has items, so several iterators
    // can share one cache.
    return index < source.items.size()
        || source.iterator.hasNext();
  }

  @Override
  public final Object next() {
    if (index < source.items.size()) {
      return source.items.get(index++);
    }
    // Caches the new item first, then recurses so the index advance happens in one place.
    source.items.add(source.iterator.next());
    return next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
