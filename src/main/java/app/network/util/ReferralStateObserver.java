/*
 * Bundles unrelated callbacks behind one class: an emitter source that loads a tutor list, a
 * mapping function b, and an observer i, each casting target to the owner type that the chosen
 * kind expects. In kind 0, b makes a gzip-compressed JSON POST and turns the HTTP outcome into a
 * d_2.b_2 record. Its other kinds hand the value to a repository, an API call or an error stream.
 * i pushes incoming values into an activity or fragment view. A target whose type does not match
 * the kind fails with ClassCastException at the first cast.
 */
package app.network.util;

import android.widget.RelativeLayout;

import androidx.lifecycle.r_2;

import com.google.firebase.encoders.EncodingException;

import analytics.AnalyticsEvent;

import app.accountdetails.AccountDetailsViewModel;
import app.auth4.AuthRepositoryImpl;
import app.chat2.ExerciseView;
import app.di.session.LessonViewModel;
import app.dialog.DialogBuilder;
import app.languages.HeaderUiData;
import app.lessons.LessonsFragment;
import app.lessons2.LessonCallbacksHolder;
import app.lessons2.TutorView;
import app.model.Result;
import app.model.Signal;
import app.onboarding.DismissDialogListener;
import app.onboarding.OpenPlanDialogAction;
import app.onboarding.ReferralFragment;
import app.payment.ReferralBinding;
import app.productinfo.Product;
import app.progress4.ProgressView;
import app.tasks.e0_2;
import app.tracking.AnalyticsTracker;
import app.transcription.CleanupTask;
import app.tutor.Tutor;
import app.user.SharedUser;
import app.user.source.UserInserter;
import app.writing.ui.WritingPresenterHolder;
import app.writing.ui.WritingPresenterMvc;
import app.writing.ui.WritingView;

import ads.z1_2;

import chatviewmodel.ChatViewModel;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.chat.controller.ChatActivity;
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity;
import com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity;
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl;

import app.network.util.d_2;
import h7.m_2;
import h7.o_2;
import h7.s_2;
import logging.AppLogger;
import ll.n_2;
import ll.t_2;
import ll.u_2;
import ll.w_2;
import kotlin.Triple;
import ol.f_2;
import payment.ui.PaymentMvcView;
import progress.UserProgress;
import onboarding.QuestionnaireBody;
import tl.e_2;
import tl.g;
import tutor.TutorRepository;
import ui.ProgressFragment;
import ui.writing.WritingFragment;
import extensions.ViewExtensions;
import xl.l_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Shared callback object; {@code kind} selects which of the bundled callbacks runs.
public final class ReferralStateObserver implements f_2, w_2, r_2 {
    /**
     * Picks the branch in b and i; a ignores it. b handles 0, 1, 3, 5 and 11 and sends every
     * other value to its BillingManagerImpl default. i handles 6, 10 and 12 and sends the
     * rest to its WritingFragment default.
     */
    public final int kind;
    /**
     * Owner object whose type depends on kind. Each branch casts it with no check, so it must
     * match the kind that the instance was built with.
     */
    public final Object target;

    public ReferralStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Does not depend on kind: target must be a TutorRepository. It parses the Spanish Mexican
     * tutor resource with the "british" label and emits the list. Only IndexOutOfBoundsException
     * is caught, and any other exception from parsing leaves this method.
     */
    @Override
    public void a(u_2 emitter) {
        TutorRepository this$0 = (TutorRepository) this.target;
        z1_2.g(this$0, "this$0");
        z1_2.g(emitter, "emitter");
        try {
            String string = this$0.context.getString(R.string.spanish_mexican_tutors);
            z1_2.f(string, "context.getString(R.string.spanish_mexican_tutors)");
            List<Tutor> tutorList = this$0.readTutorCsv(string, "british");
            ((xl.a_2.a_3) emitter).c(tutorList);
        } catch (IndexOutOfBoundsException e) {
            AppLogger.log(e0_2.a(e,
                    android.support.v4.media.a_2.c("Could not read Spanish mexican Tutors file")));
            Throwable error = new Throwable(
                    e0_2.a(e, android.support.v4.media.a_2.c("Could not read Tutors file")));
            // d reports whether the emitter took the error. When it returns false, the error is
            // handed to em.a_2.b instead.
            if (!((xl.a_2.a_3) emitter).d(error)) {
                em.a_2.b(error);
            }
        }
    }

    @Override
    public Object b(Object obj) throws IOException {
        switch (this.kind) {
            case 0: {
                // Kind 0: target is the d_2 backend and obj a d_2.a_2 request, whose a is the URL
                // to open, b the body to encode and c an optional API key.
                d_2 this$0 = (d_2) this.target;
                d_2.a_2 request = (d_2.a_2) obj;
                Objects.requireNonNull(this$0);
                v5.a_2.h("CctTransportBackend", "Making request to: %s", request.a);
                HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // backend's g_3 field.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(this$0.g_3);
                // Output must be enabled before getOutputStream is called. Redirects are not
                // followed, so a 301, 302 or 307 reaches the redirect branch below with its
                // Location header.
                connection.setDoOutput(true);
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/",
                        "3.1.2"));
                // The body is gzip-compressed on write to match this header. Accept-Encoding lets
                // the server gzip its reply, which is unwrapped later only when its
                // Content-Encoding says gzip.
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                String apiKey = request.c;
                // The key header is sent only when the request carries one.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                }
                // Only writing the gzip-compressed body maps failures to 500 / 400 responses.
                try {
                    OutputStream outputStream = connection.getOutputStream();
                    try {
                        // The nested blocks close the gzip stream first and then the connection
                        // stream, on both the success and failure paths. Errors from close are
                        // attached to the original error as suppressed.
                        OutputStream gzip = new GZIPOutputStream(outputStream);
                        try {
                            gd.a_2 encoder = this$0.a;
                            o_2 requestBody = request.b;
                            BufferedWriter bufferedWriter =
                                    new BufferedWriter(new OutputStreamWriter(gzip));
                            ((id.d_2) encoder).a(requestBody, bufferedWriter);
                        } catch (Throwable writeError) {
                            try {
                                gzip.close();
                            } catch (Throwable closeError) {
                                writeError.addSuppressed(closeError);
                            }
                            throw writeError;
                        }
                        // Closing the GZIPOutputStream finishes the compressed data. It must
                        // happen before the underlying stream closes, or the server gets a
                        // truncated body.
                        gzip.close();
                    } catch (Throwable streamError) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable closeError) {
                                streamError.addSuppressed(closeError);
                            }
                        }
                        throw streamError;
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (ConnectException | UnknownHostException e) {
                    v5.a_2.j("CctTransportBackend",
                            "Couldn't open connection, returning with 500", e);
                    return new d_2.b_2(500, null, 0L);
                } catch (EncodingException | IOException e) {
                    v5.a_2.j("CctTransportBackend",
                            "Couldn't encode request, returning with 400", e);
                    return new d_2.b_2(400, null, 0L);
                }
                // getResponseCode and the reads below sit outside the try, so an IOException from
                // them leaves b instead of becoming a status record.
                int code = connection.getResponseCode();
                v5.a_2.s("CctTransportBackend", "Status Code: " + code);
                v5.a_2.s("CctTransportBackend", "Content-Type: " + connection
                        .getHeaderField("Content-Type"));
                v5.a_2.s("CctTransportBackend",
                        "Content-Encoding: " + connection
                                .getHeaderField("Content-Encoding"));
                // 301, 302 and 307 return the Location as a URL. Any other code except 200 returns
                // only the code, so a 404 gives (404, null, 0).
                if (!(code == 302 || code == 301 || code == 307)) {
                    if (code != 200) {
                        return new d_2.b_2(code, null, 0L);
                    }
                    d_2.b_2 backendResponse;
                    InputStream inputStream = connection.getInputStream();
                    try {
                        // The body is gunzipped only when the response declares Content-Encoding
                        // gzip. Otherwise the raw stream is parsed as it is.
                        InputStream bodyStream =
                                "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream) : inputStream;
                        try {
                            // s_2.a parses the whole body, and field a of the resulting m_2
                            // becomes the record's third value. This happens only for a 200.
                            long nextRequestMillis = ((m_2) s_2.a(new BufferedReader(
                                    new InputStreamReader(bodyStream)))).a;
                            backendResponse = new d_2.b_2(code, null, nextRequestMillis);
                        } catch (Throwable readError) {
                            if (bodyStream != null) {
                                try {
                                    bodyStream.close();
                                } catch (Throwable closeError) {
                                    readError.addSuppressed(closeError);
                                }
                            }
                            throw readError;
                        }
                        // Closing the outer stream here also closes the wrapped input stream.
                        // inputStream is then closed again below.
                        if (bodyStream != null) {
                            bodyStream.close();
                        }
                    } catch (Throwable streamError) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable closeError) {
                                streamError.addSuppressed(closeError);
                            }
                        }
                        throw streamError;
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return backendResponse;
                } else {
                    // The Location text is turned into a URL with no check, so a malformed value
                    // throws out of b.
                    String headerField = connection.getHeaderField("Location");
                    return new d_2.b_2(code,
                            new URL(headerField), 0L);
                }
            }
            case 1: {
                AuthRepositoryImpl this$0 = (AuthRepositoryImpl) this.target;
                QuestionnaireBody body = ((QuestionnaireBody) obj);
                z1_2.g(this$0, "this$0");
                z1_2.g(body, "body");
                // Kind 1 wraps the questionnaire send in l_2 with RESPONSE_BODY_READER, whose b
                // tells whether each response succeeded.
                t_2 emptyResponseBodySingle =
                        this$0.api.sendQuestionnaireResponses(body);
                MappingFunction responseBodyReader =
                        MappingFunction.RESPONSE_BODY_READER;
                // A null single fails here with NullPointerException before any l_2 is built.
                Objects.requireNonNull(emptyResponseBodySingle);
                return new l_2<>(emptyResponseBodySingle, responseBodyReader);
            }
            // Kind 3 expects a UserInserter target. It logs the fetched user and returns whatever
            // insertUser gives back.
            case 3: {
                UserInserter insertUserUseCase =
                        (UserInserter) this.target;
                SharedUser sharedUser = ((SharedUser) obj);
                z1_2.g(insertUserUseCase, "$insertUserUseCase");
                z1_2.g(sharedUser, "sharedUser");
                AppLogger.log(" fetchUserStatus: " + sharedUser);
                return insertUserUseCase.insertUser(sharedUser);
            }
            // Kind 5 expects a ChatViewModel target and obj the error stream. The retry count is
            // read from retryLimit on each call, while the 500 ms value is fixed here.
            case 5: {
                ChatViewModel this$0 = (ChatViewModel) this.target;
                n_2 errors = (n_2) obj;
                z1_2.g(this$0, "this$0");
                z1_2.g(errors, "error");
                return errors.n(this$0.retryLimit).g(500L, TimeUnit.MILLISECONDS);
            }
            // Kind 11 expects an AccountDetailsViewModel target and returns the repository's
            // result for the inserted progress.
            case 11: {
                AccountDetailsViewModel this$0 =
                        (AccountDetailsViewModel) this.target;
                UserProgress it = (UserProgress) obj;
                z1_2.g(this$0, "this$0");
                z1_2.g(it, "it");
                return this$0.userProgressRepository.insertUserProgress(it);
            }
            // Every kind not listed above, for example 2, 4 or 7, reaches this branch and expects
            // a BillingManagerImpl target and a String status.
            default: {
                BillingManagerImpl this$0 = (BillingManagerImpl) this.target;
                String status = ((String) obj);
                z1_2.g(this$0, "this$0");
                z1_2.g(status, "status");
                // When the status passes z1_2.b against "SUCCESS", a g wrapping
                // CleanupTask(this$0, 1) is returned. Any other text becomes the message of a
                // Throwable wrapped in e_2.
                if (z1_2.b(status, "SUCCESS")) {
                    g completable = new g(new CleanupTask(this$0, 1));
                    return completable;
                }
                e_2 subscriptionStatus =
                        new e_2(new Throwable(status));
                return subscriptionStatus;
            }
        }
    }

    @Override
    public void i(Object obj) {
        // Defaults read by the branches below: hasVariation starts true and showFreeTrial false.
        int kind = this.kind;
        boolean hasVariation = true;
        Object match = null;
        boolean showFreeTrial = false;
        switch (kind) {
            case 6: {
                LessonCompletionActivity this$0 = (LessonCompletionActivity) this.target;
                Boolean show = (Boolean) obj;
                LessonCompletionActivity.Companion companion = LessonCompletionActivity.Companion;
                z1_2.g(this$0, "this$0");
                z1_2.f(show, "show");
                // Only records the flag on the activity; this branch touches no view.
                this$0.shouldShow = show;
                return;
            }
            case 10: {
                ProgressFragment this$0 = (ProgressFragment) this.target;
                HeaderUiData headerUiData = (HeaderUiData) obj;
                int zero = ProgressFragment.ZERO;
                z1_2.g(this$0, "this$0");
                ProgressView presenter = this$0.presenter;
                // If the fragment has no presenter yet, the header data is dropped, not queued.
                if (presenter != null) {
                    z1_2.f(headerUiData, "it");
                    presenter.bindLanguage(headerUiData);
                    return;
                }
                return;
            }
            case 12: {
                PaymentActivity this$0 = (PaymentActivity) this.target;
                Result result = (Result) obj;
                PaymentActivity.PaymentIntentBuilder companion = PaymentActivity.PaymentIntentBuilder;
                z1_2.g(this$0, "this$0");
                // Loading and any Result subtype other than Success and Error are ignored. Error
                // logs IAPFailedToLoadProducts and leaves the screen through onBackPressed.
                if (result instanceof Result.Loading) {
                    return;
                }
                if (result instanceof Result.Success) {
                    long flow = this$0.paymentVariation;
                    // A paymentVariation of 0 or 1 counts as no variation and shows the plain
                    // product list. Any other value, for example 2, looks up the yearly product
                    // and shows prices instead.
                    if (flow == 0 || flow == 1) {
                        hasVariation = false;
                    }
                    if (!hasVariation) {
                        PaymentMvcView mvcView = this$0.mvcView;
                        // A null mvcView goes to z1_2.o. If that call returns, throw null raises a
                        // NullPointerException, so nothing is shown.
                        if (mvcView == null) {
                            z1_2.o("mvcView");
                            throw null;
                        }
                        mvcView.showProducts(
                                (List) ((Result.Success) result).data);
                        return;
                    }
                    List products = (List) ((Result.Success) result).data;
                    // The linear search keeps the first product whose id equals
                    // all_languages_12_month. match stays null when none does, including for an
                    // empty list.
                    Iterator iterator = products.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        Object next = iterator.next();
                        if (z1_2.b(((Product) next).getProductId(),
                                "all_languages_12_month")) {
                            match = next;
                            break;
                        }
                    }
                    Product product = (Product) match;
                    PaymentMvcView mvcView = this$0.mvcView;
                    if (mvcView == null) {
                        z1_2.o("mvcView");
                        throw null;
                    }
                    // Without that product the free-trial flag stays false. With it, the product's
                    // own show12MothFreeTrial value is used.
                    if (product != null) {
                        showFreeTrial = product.getShow12MothFreeTrial();
                    }
                    // Set before showPrices, so the flag is already in place when the
                    // list is shown.
                    mvcView.setFreeTrial(showFreeTrial);
                    // mvcView is read and null-checked again before showPrices, in the same way as
                    // before setFreeTrial.
                    mvcView = this$0.mvcView;
                    if (mvcView == null) {
                        z1_2.o("mvcView");
                        throw null;
                    }
                    mvcView.showPrices(products);
                    return;
                } else if (result instanceof Result.Error) {
                    AnalyticsTracker.logEvent$default(this$0.getAnalytics(),
                            AnalyticsEvent.IAPFailedToLoadProducts, null, null, false, null,
                            22);
                    this$0.onBackPressed();
                    return;
                } else {
                    return;
                }
            }
            // Unlike case 10, the presenter is reached by casting getPresenterMvc() to
            // WritingPresenterHolder. That cast throws ClassCastException for any other
            // implementation, and a null presenter drops the header.
            default: {
                WritingFragment this$0 = (WritingFragment) this.target;
                HeaderUiData it = (HeaderUiData) obj;
                int defaultValue = WritingFragment.DEFAULT_VALUE;
                z1_2.g(this$0, "this$0");
                WritingPresenterMvc presenterMvc = this$0.getPresenterMvc();
                z1_2.f(it, "data");
                WritingView writingView = ((WritingPresenterHolder) presenterMvc).presenter;
                if (writingView != null) {
                    writingView.bindHeader(it);
                    return;
                }
                return;
            }
        }
    }
}
