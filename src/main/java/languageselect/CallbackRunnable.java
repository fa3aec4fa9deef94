/*
 * Runs one of two deferred actions chosen by the type code, casting three untyped arguments to the
 * classes that branch needs. Code 0 reports a language and variant picked in
 * SelectLanguageFragment to its hosting activity, if that activity implements
 * LanguageSelectionListener. Any other code delivers an HTTP outcome from an AsyncCall, a Callback
 * and a Response. If the call has been canceled by then, it calls onFailure instead of onResponse.
 */
package languageselect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.Intrinsics;

import app.feedback2.LanguageSelectionListener;

import http.AsyncCall;
import http.Callback;
import http.Response;

import java.io.IOException;

import language.Language;
import language.LanguageVariant;

import app.model.Screen;

public final class CallbackRunnable implements Runnable {
    // Selects which of the combined actions runs
    public final int type;

    /**
     * SelectLanguageFragment for code 0 and AsyncCall otherwise; second and third are Language and
     * LanguageVariant, or Callback and Response.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public CallbackRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        LanguageSelectionListener languageSelectionListener;
        switch (this.type) {
            case 0:
                Fragment selectLanguageFragment = (SelectLanguageFragment) this.first;
                Language language = (Language) this.second;
                LanguageVariant languageVariant = (LanguageVariant) this.third;
                int defaultPosition = SelectLanguageFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(selectLanguageFragment, "this$0");
                Intrinsics.checkNotNullParameter(language, "$language");
                Intrinsics.checkNotNullParameter(languageVariant, "$languageVariant");
                FragmentActivity activity = selectLanguageFragment.getActivity();
                // A detached fragment returns a null activity, which fails instanceof and leaves
                // the listener null, so the selection is dropped quietly.
                boolean isListener = activity instanceof LanguageSelectionListener;
                Object candidate = activity;
                if (!isListener) {
                    candidate = null;
                }
                languageSelectionListener = (LanguageSelectionListener) candidate;
                if (languageSelectionListener != null) {
                    languageSelectionListener.onResult(Screen.SelectLanguageFragment, language.getValue(), languageVariant.getValue());
                    return;
                }
                return;
            default:
                AsyncCall asyncCall = (AsyncCall) this.first;
                Callback callback = (Callback) this.second;
                Response response = (Response) this.third;
                // Cancellation is checked when this runs, so a call canceled after its response
                // arrived gets onFailure with an IOException("Canceled"), and the response is
                // never passed on.
                if (asyncCall.call.transmitter.isCanceled()) {
                    callback.onFailure(asyncCall.call, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(asyncCall.call, response);
                    return;
                }
        }
    }
}
