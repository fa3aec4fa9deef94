/*
 * Holds three untyped slots whose meaning depends on the constructor used: a completion callback
 * reading a response holder, host and settable result; an auth flow that stamps a token onto a
 * request binding and reissues it; or three parallel lists kept sorted by coordinates. Each method
 * casts the slots to the types it expects, so a holder must only receive the calls that match how
 * it was built.
 */
package app.display;

import ads.AdCall;
import ads.AdHost;
import ads.CompletionListener;
import ads.ConsumedValue;
import ads.ResponseHolder;
import ads.SettableResult;
import ads.ValueConsumer;

import app.ads.MultiModeCallback;

import auth.AuthCallback;
import app.auth2.CallbackWrapper;
import auth.TokenResponse;

import util.AppUtils;

import com.google.android.gms.common.api.Status;

import authrequest.InstructionItemBinding;

import authapi.RequestExecutor;

import androidx.lifecycle.p_2;

import java.util.ArrayList;
import java.util.List;

public final class CallbackHolder implements CompletionListener, ValueConsumer, AuthCallback
{
	public final Object primary;
	
	public Object secondary;
	
	public Object tertiary;
	
	@Override
	public void onComplete(boolean success)
	{
		final ResponseHolder responseHolder = (ResponseHolder) primary;
		final AdHost adHost = (AdHost) secondary;
		final SettableResult result = (SettableResult) tertiary;

		// Content is forwarded only when the response has some and the host currently has a
		// listener.
		if (responseHolder.response.content != null && adHost.getListener() != null)
	    {
	    	adHost.getListener().onContentReady(responseHolder.response.content);
	    }
		
		// Completes the result with the value it already holds; the success flag is not consulted.
		result.set(result.value);
	}

	@Override
	public void consume(Object object)
	{
		final ConsumedValue value = (ConsumedValue) object;
	}


	/**
	 * Inserts the entry so that the lists stay ordered by lng, then by lat.
	 */
	public CallbackHolder insertSorted(String id, double lng, double lat)
	{
		int i;
		// Size comes from primary, so all three lists must have equal length; tertiary holds
		// longitudes and secondary latitudes. Ties on both keys go after existing entries: with
		// lng [1, 3] and lat [5, 0], inserting (1, 7) passes index 0 and stops at index 1.
		for (i = 0; i < ((List) primary).size(); i ++)
		{
			final double currentLng = (Double) ((List) tertiary).get(i);
			final double currentLat = (Double) ((List) secondary).get(i);

			if (lng < currentLng || currentLng == lng && lat < currentLat)
			{
				break;
			}
		}

		((List) primary).add(i, id);
		((List) tertiary).add(i, lng);
		((List) secondary).add(i, lat);

		return this;
	}

	@Override
	public void onFailure(String error)
	{
		final Status status = AppUtils.toStatus(error);
		final CallbackWrapper callback = (CallbackWrapper) secondary;
		
		callback.fail(status);
	}

	@Override
	public void onSuccess(Object object)
	{
		final TokenResponse response = (TokenResponse) object;
		final InstructionItemBinding instructionItemBinding = (InstructionItemBinding) primary;
		
		instructionItemBinding.token = response.token;
		final p_2 callback = (p_2) tertiary;
		final RequestExecutor executor = (RequestExecutor) callback.E;

		// Reissues the request, now carrying the token, through the executor taken from tertiary,
		// with a callback that wraps this holder.
		executor.execute(null, instructionItemBinding, new MultiModeCallback(this, 12));
	}

	public CallbackHolder(Object primary, Object secondary, Object tertiary)
	{
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
	}

	public CallbackHolder(AdCall adCall)
	{
		primary = adCall;
	}

	public CallbackHolder()
	{
		primary = new ArrayList<Object>();
        secondary = new ArrayList<Object>();
        tertiary = new ArrayList<Object>();
	}

	public CallbackHolder(p_2 callback, InstructionItemBinding instructionItemBinding, CallbackWrapper callbackWrapper)
	{
		tertiary = callback;
		primary = instructionItemBinding;
		secondary = callbackWrapper;
	}
}
