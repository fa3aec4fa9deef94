/*
 * Keeps only the children of an indexed node whose entries fall between a start and an end bound
 * under one index, then forwards the result to an IndexedFilter built on the same index. Bounds
 * are fixed at construction from the query params. An unset start becomes NamedNode.MIN and an
 * unset end becomes the index's maximum entry. Whole-node updates strip out-of-range children
 * before the delegate runs. Single-child updates pass an out-of-range child on as the empty node.
 */
package query;

import java.util.Iterator;
import java.util.Objects;

import location.Path;
import params.QueryParams;
import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.Node;

public class RangeFilter implements NodeFilter {

  public final IndexedFilter delegate;
  public final Index comparator;
  /**
   * Both bounds are inclusive; see inRange.
   */
  public final NamedNode start, end;

  public RangeFilter(QueryParams params) {
    this.delegate = new IndexedFilter(params.index);
    this.comparator = params.index;
    if (params.hasStart()) {
      if (!params.hasStart()) {
        throw new IllegalArgumentException("Cannot get index start name if start has not been set");
      }
      // A start value given without a name gets the smallest key, so the bound sits at the lowest
      // key for that value.
      ChildKey startName = params.indexStartName;
      if (startName == null) {
        startName = ChildKey.MIN;
      }
      Index startIndex = params.index;
      if (!params.hasStart()) {
        throw new IllegalArgumentException("Cannot get index start value if start has not been set");
      }
      this.start = startIndex.makeEntry(startName, params.indexStartValue);
    } else {
      Objects.requireNonNull(params.index);
      this.start = NamedNode.MIN;
    }
    if (params.hasEnd()) {
      if (!params.hasEnd()) {
        throw new IllegalArgumentException("Cannot get index end name if start has not been set");
      }
      // A missing end name becomes the largest key, so the bound sits at the highest key for that
      // value.
      ChildKey endName = params.indexEndName;
      if (endName == null) {
        endName = ChildKey.MAX;
      }
      Index endIndex = params.index;
      if (!params.hasEnd()) {
        throw new IllegalArgumentException("Cannot get index end value if start has not been set");
      }
      this.end = endIndex.makeEntry(endName, params.indexEndValue);
    } else {
      this.end = params.index.maxEntry();
    }
  }

  @Override
  public IndexedNode applyRange(IndexedNode oldData,
      IndexedNode newData,
      ChangeAccumulator serverCache) {
    IndexedNode filtered;
    if (newData.node.isEmpty()) {
      // If we're empty, delete everything
      filtered = new IndexedNode(EmptyNode.INSTANCE, this.comparator);
    } else {
      // Priority is cleared on the copy. Then each child outside the range is replaced by the
      // empty node, so only in-range children remain.
      filtered = newData.withPriority(EmptyNode.INSTANCE);
      Iterator<NamedNode> iter = newData.iterator();
      while (iter.hasNext()) {
        NamedNode entry = iter.next();
        if (!this.inRange(entry)) {
          filtered = filtered.withChild(entry.name, EmptyNode.INSTANCE);
        }
      }
    }
    // The delegate's return value is dropped: it is called for what it records in serverCache, and
    // the locally filtered node is what the caller gets.
    this.delegate.applyRange(oldData, filtered, serverCache);
    return filtered;
  }

  @Override
  public NodeFilter getDelegate() {
    return this.delegate;
  }

  @Override
  public IndexedNode filterRange(IndexedNode oldData,
      ChildKey child,
      Node childSnap,
      Path filterParams,
      NodeFilter.ChildSource accumulator,
      ChangeAccumulator serverCache) {
    // A child outside the range is handed to the delegate as the empty node, so the delegate sees
    // it as deleted rather than receiving its real value.
    if (!this.inRange(new NamedNode(child, childSnap))) {
      childSnap = EmptyNode.INSTANCE;
    }
    return this.delegate.filterRange(oldData, child, childSnap, filterParams, accumulator, serverCache);
  }

  @Override
  public IndexedNode passThrough(IndexedNode oldData,
      Node newChild) {
    // The old node is returned unchanged and newChild is ignored.
    return oldData;
  }

  public boolean inRange(NamedNode entry) {
    // The test is inclusive on both ends: an entry that compares equal to start or to end counts
    // as in range.
    return this.comparator.compare(this.start, entry) <= 0
        && this.comparator.compare(entry, this.end) <= 0;
  }

  @Override
  public Index getIndex() {
    return this.comparator;
  }

  @Override
  public boolean isBounded() {
    // A start and an end entry are always set, even when they are the MIN or maximum-entry
    // defaults, so the filter always reports itself as bounded.
    return true;
  }
}
