/*
 * Packs two untyped slots, first and second, whose meaning depends on which constructor built the
 * instance, and serves several callback interfaces from them. Each method casts the slots to the
 * types it needs, so a method only works on an instance built for it. Load callbacks need a
 * request and its params, the capacity constructor gives two lists for addSource, addTarget and
 * build, the split constructor pairs a strategy with a char filter, and the three-argument
 * constructor feeds registry removal, message display or session result checks. A mismatched call
 * fails with ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.os.Bundle;

import ads.CharFilter;
import ads.ContextProvider;
import ads.LoadParams;
import ads.LoadRequest;
import ads.MessageDisplay;
import ads.Payload;
import ads.ProviderLists;
import ads.ResultCallback;
import ads.SplitIterable;
import ads.SplitStrategy;
import ads.ValueConsumer;

import app.display.DisplayHelper;

import async.AsyncResult;
import async.CompletionSignal;
import async.TaskListener;
import components.Separator;
import core.ServiceLocator;
import functional.IndexedFunction;
import keys.BundleKeys;
import registry.ListenerRegistry;
import sessions.ResultSource;
import sessions.SessionManager;
import sessions.SessionRecord;
import util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class TaskHolder implements MessageDisplay, ValueConsumer, ResultCallback, ResultSource, TaskListener {

	/**
	 * Uses the one-argument constructor, so the result has kind 3 with the IndexedFunction as its
	 * split strategy.
	 */
	public static TaskHolder fromSource(Separator separator) {
		return new TaskHolder(new IndexedFunction(separator, 16));
	}

	// Selects which of the implemented behaviours this instance serves.
	public final int kind;

	/**
	 * Depending on the constructor these hold params and request, filter and strategy, two lists,
	 * or caller-chosen objects.
	 */
	public final Object first;
	public final Object second;

	/**
	 * Params go into first and the request into second, the layout onSuccess and onError read
	 * back.
	 */
	public TaskHolder(LoadRequest loadRequest, LoadParams params) {
		kind = 2;
		this.second = loadRequest;
		this.first = params;
	}

	/**
	 * Needs an instance from the capacity constructor; a capacity of 0 gives an immutable empty
	 * list, so adding to it throws UnsupportedOperationException. Returns this for chaining.
	 */
	public TaskHolder addSource(ContextProvider provider) {
		((List) second).add(provider);
		return this;
	}

	public TaskHolder addTarget(ContextProvider provider) {
		((List) first).add(provider);
		return this;
	}

	@Override
	public void onComplete(AsyncResult result) {
		ListenerRegistry registry = (ListenerRegistry) first;
		CompletionSignal signal = (CompletionSignal) second;
		// Removal happens under the registry's lock so it cannot interleave with other code that
		// guards the listener collection with that lock.
		synchronized (registry.lock) {
			registry.listeners.remove(signal);
		}
	}

	public TaskHolder(SplitStrategy strategy) {
		kind = 3;
		CharFilter filter = CharFilter.NONE;
		this.second = strategy;
		this.first = filter;
	}

	/**
	 * Passes the two lists in first, second order, so targets come before sources.
	 */
	public ProviderLists build() {
		return new ProviderLists((List) first, (List) second);
	}

	public Iterable split(CharSequence sequence) {
		// A null sequence fails here at once rather than later during iteration.
		Objects.requireNonNull(sequence);
		return new SplitIterable(this, sequence);
	}

	@Override
	public void accept(Object value) {
		switch (kind) {
		case 5:
			Payload payload = (Payload) value;
			break;
		default:
			Payload defaultPayload = (Payload) value;
			break;
		}
	}

	public TaskHolder(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public void display(String message) {
		DisplayHelper helper = ServiceLocator.instance.displayHelper;
		// Shows the message with the context held in first and the string held in second.
		DisplayHelper.show((Context) first, (String) second, message);
	}

	/**
	 * A capacity of 0 avoids allocating a list, but that side then cannot grow.
	 */
	public TaskHolder(int firstCapacity, int secondCapacity) {
		kind = 4;
		first = firstCapacity == 0 ? Collections.emptyList() : new ArrayList<>(firstCapacity);
		second = secondCapacity == 0 ? Collections.emptyList() : new ArrayList<>(secondCapacity);
	}

	public Iterator splitIterator(CharSequence sequence) {
		// The strategy receives this holder as well, so it can read the filter kept in first.
		return ((SplitStrategy) second).iterator(this, sequence);
	}

	@Override
	public void onSuccess(Object result) {
		((LoadRequest) second).owner.listener.onLoaded((LoadParams) first);
	}

	@Override
	public void onError(Throwable error) {
		((LoadRequest) second).owner.listener.onLoadFailed((LoadParams) first, error);
	}

	@Override
	public Object getResult() {
		SessionManager sessionManager = (SessionManager) first;
		Bundle bundle = (Bundle) second;
		Objects.requireNonNull(sessionManager);
		// Bundle.getInt returns 0 for a missing key, so an absent session id takes the same path
		// as 0.
		int sessionId = bundle.getInt("session_id");
		// An id of 0, or one with no record, yields true; a record whose status is 6 yields false.
		if (sessionId == 0) {
			return Boolean.TRUE;
		} else if (!sessionManager.records.containsKey(Integer.valueOf(sessionId))) {
			return Boolean.TRUE;
		} else if (((SessionRecord) sessionManager.records.get(Integer.valueOf(sessionId))).state.status == 6) {
			return Boolean.FALSE;
		} else {
			// Otherwise the bundle's status, stored under a key derived from the bundle's name, is
			// compared with the record's status. True is returned when matchesStatus reports no
			// match: for example record status 3 with bundle status 3 returns the negation of
			// matchesStatus(3, 3).
			int status = bundle.getInt(BundleKeys.keyFor("status", SessionManager.nameOf(bundle)));
			return !ListUtils.matchesStatus((int) ((SessionRecord) sessionManager.records.get(Integer.valueOf(sessionId))).state.status,
					(int) status);
		}
	}
}
