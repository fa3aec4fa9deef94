/*
 * Combines three unrelated tasks selected by the interface method that is called. a signs the
 * landing view model into Firebase with a Google id token and hands the outcome to separate
 * complete, failure and cancel handlers. b either builds lesson preview data (kind 0) or applies a
 * StatusResponse: it updates the shared user, analytics properties and the force-update
 * preference, then returns the user insert. c streams audio for transcription over a bidirectional
 * gRPC call. The channel and request stream are created on first use, stored on the
 * TranscriptionClient and reused by later calls, and each call sends one audio chunk.
 */
package app.lessons3

import app.callbacks2.DispatchTask
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import o7.m_2
import app.callbacks3.DispatchingCallback
import app.landing.signin.LandingViewModel
import app.lesson.LessonDto
import app.status.StatusResponse
import app.user.SharedUser
import com.raltefen.kaizenlanguages.AudioStream
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.TranscriptionStream
import java.net.URI
import java.net.URISyntaxException
import kotlin.jvm.internal.Ref
import logging.AppLogger
import speech.AudioServiceGrpc
import landara.UserSessionSyncer
import transcription.ChannelBuilder
import transcription.TranscriptionClient
import transcription.TranscriptionStreamObserver

/**
 * target, argument and kind are cast differently by a, b and c. Each construction has to match the
 * method that its caller will invoke.
 */
class SpeechStreamTask(
    @JvmField val target: Any,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) :
    ol.f_2<Any?, Any?>, ll.w_2<Any>, ll.p_2<Any> {

    /**
     * Used for sign-in. The view model becomes target and the id token becomes argument, and a
     * reads both without looking at kind.
     */
    constructor(idToken: String?, viewModel: LandingViewModel) : this(viewModel, idToken, 1)

    override fun a(emitter: ll.u_2<Any>) {
        val idToken = argument as String?
        val viewModel = target as LandingViewModel
        // Passing null as the second argument builds the credential from the Google id token
        // alone, with no access token.
        val credential = com.google.firebase.auth.GoogleAuthProvider.getCredential(idToken, null)
        val task = viewModel.auth.signInWithCredential(credential)
        // The completion and failure handlers both receive the emitter. The cancel handler gets
        // only the view model, so a cancel does not reach the emitter through this method.
        task.addOnCompleteListener(m_2(viewModel, emitter) as OnCompleteListener<AuthResult>)
        task.addOnFailureListener(DispatchTask(viewModel, emitter, 3))
        task.addOnCanceledListener(DispatchingCallback(viewModel, 10))
    }

    override fun b(value: Any?): Any? {
        when (kind) {
            0 -> {
                // This branch matches LessonResultFunction's kind 0 branch.
                val repository = target as LessonRepositoryImpl
                val subTitle = argument as String
                val lessonDto = value as LessonDto
                return repository.buildPreviewUiData(lessonDto, subTitle)
            }

            else -> {
                // The user is read through a shared Ref.ObjectRef, so this uses whatever value the
                // enclosing code holds when the response arrives.
                val userRef = target as Ref.ObjectRef<*>
                val viewModel = argument as UserSessionSyncer
                val response = value as StatusResponse
                val user = userRef.element as SharedUser?
                val updatedUser: SharedUser? = if (user != null) {
                    val status = response.status
                    val allLanguagesSubStatus = response.all_languages_sub_status
                    // Only the status, expiry date, sub-status and invite code come from the
                    // response. Every other field of the user is kept.
                    user.copy(
                        userStatus = status,
                        allLanguagesExpiresDate = response.all_languages_expires_date,
                        allLanguagesSubStatus = allLanguagesSubStatus,
                        inviteCode = response.invite_code
                    )
                } else {
                    null
                }
                AppLogger.debug("SharedUser : $updatedUser")
                val analyticsTracker = viewModel.analytics
                // The sub-status is read from the response directly, so analytics are updated even
                // when there is no user.
                val subStatus: String = response.all_languages_sub_status
                val peopleProperties = mapOf("Subscription status" to subStatus)
                // The value is stored as a Mixpanel people profile property under one key and as a
                // super property, attached to later events, under another.
                analyticsTracker.mixpanelAPI.people.setMap(peopleProperties)
                val superProperties = mapOf("subscription_status" to subStatus)
                analyticsTracker.mixpanelAPI.registerSuperPropertiesMap(superProperties)
                // parseBoolean yields true only for "true" in any letter case. A null value or any
                // other text gives false.
                val forceUpdateRequired = java.lang.Boolean.parseBoolean(response.force_update_required)
                val editor = viewModel.sharedPrefs.prefs.edit()
                editor.putBoolean("FORCE_UPDATE_REQUIRED", forceUpdateRequired)
                // apply writes the preference in the background without reporting errors.
                editor.apply()
                // The result is the insert of the updated user, or null when there was no user.
                return if (updatedUser != null) viewModel.insertUserUseCase.insertUser(updatedUser) else null
            }
        }
    }

    /**
     * Each call pushes one audio chunk, held in argument, to the transcription stream kept on the
     * client held in target. Results are handed to a TranscriptionStreamObserver built over the
     * emitter.
     */
    override fun c(emitter: ll.o_2<Any>) {
        val client = target as TranscriptionClient
        val data = argument as com.google.protobuf.ByteString
        val methodType = cl.n0_2.d_2.BIDI_STREAMING
        val observer = TranscriptionStreamObserver(emitter as io.reactivex.ObservableEmitter<String>)
        // The channel is built only when the client has none, and after that it is reused for
        // every call.
        if (client.channel == null) {
            val host: String = client.context.resources.getString(R.string.speech_recognition_host)
            // host:port authority, built the way authorityFromHostAndPort does
            val authority: String = try {
                // For a host h the authority comes out as "h:50051". A host the URI constructor
                // rejects is rethrown below as an IllegalArgumentException, which ends c.
                URI(null, null, host, 50051, null, null, null).authority
            } catch (e: URISyntaxException) {
                throw IllegalArgumentException("Invalid host or port: $host 50051", e)
            }
            val builder = ChannelBuilder(authority, null)
            builder.context = client.context
            client.channel = builder.build()
        }
        // The request stream is created once per client. The target-language variant is read only
        // at that moment, so changing the variant later has no effect while requestObserver stays
        // set.
        if (client.requestObserver == null) {
            val variant = client.preferences.getString("CURRENT_TARGET_LANGUAGE_VARIANT")
            val requestObserver: io.grpc.stub.StreamObserver<AudioStream>
            // Each method descriptor is created once and cached on AudioServiceGrpc
            if (variant == "castilian") {
                val stub = AudioServiceGrpc.newStub(client.channel)
                val channel = stub.a
                var descriptor = AudioServiceGrpc.streamSpanishSpainAudioMethod
                // The unlocked read skips locking once the descriptor exists. The second read
                // inside the lock stops two threads racing on the first call from each building a
                // descriptor.
                if (descriptor == null) {
                    synchronized(AudioServiceGrpc::class.java) {
                        descriptor = AudioServiceGrpc.streamSpanishSpainAudioMethod
                        if (descriptor == null) {
                            // The descriptor is built from methodType, the AudioService method
                            // name and the default instances of AudioStream and
                            // TranscriptionStream. It is stored in the static field before the
                            // lock is released.
                            val builder = cl.n0_2.b<AudioStream, TranscriptionStream>()
                            builder.c = methodType
                            builder.d = cl.n0_2.a("AudioService", "streamSpanishSpainAudio")
                            builder.e = true
                            builder.a = hl.b_2.a_2(AudioStream.getDefaultInstance())
                            builder.b = hl.b_2.a_2(TranscriptionStream.getDefaultInstance())
                            descriptor = builder.a()
                            AudioServiceGrpc.streamSpanishSpainAudioMethod = descriptor
                        }
                    }
                }
                // The descriptor is combined with the stub's a and b, and the call is started with
                // the observer that forwards responses.
                requestObserver = il.d_2.a(channel.A(descriptor, stub.b), observer)
            } else if (variant == "mexican") {
                val stub = AudioServiceGrpc.newStub(client.channel)
                val channel = stub.a
                var descriptor = AudioServiceGrpc.streamSpanishMexicoAudioMethod
                if (descriptor == null) {
                    synchronized(AudioServiceGrpc::class.java) {
                        descriptor = AudioServiceGrpc.streamSpanishMexicoAudioMethod
                        if (descriptor == null) {
                            val builder = cl.n0_2.b<AudioStream, TranscriptionStream>()
                            builder.c = methodType
                            builder.d = cl.n0_2.a("AudioService", "streamSpanishMexicoAudio")
                            builder.e = true
                            builder.a = hl.b_2.a_2(AudioStream.getDefaultInstance())
                            builder.b = hl.b_2.a_2(TranscriptionStream.getDefaultInstance())
                            descriptor = builder.a()
                            AudioServiceGrpc.streamSpanishMexicoAudioMethod = descriptor
                        }
                    }
                }
                requestObserver = il.d_2.a(channel.A(descriptor, stub.b), observer)
            } else if (variant == "british") {
                val stub = AudioServiceGrpc.newStub(client.channel)
                val channel = stub.a
                var descriptor = AudioServiceGrpc.streamEnglishBritishAudioMethod
                if (descriptor == null) {
                    synchronized(AudioServiceGrpc::class.java) {
                        descriptor = AudioServiceGrpc.streamEnglishBritishAudioMethod
                        if (descriptor == null) {
                            val builder = cl.n0_2.b<AudioStream, TranscriptionStream>()
                            builder.c = methodType
                            builder.d = cl.n0_2.a("AudioService", "streamEnglishBritishAudio")
                            builder.e = true
                            builder.a = hl.b_2.a_2(AudioStream.getDefaultInstance())
                            builder.b = hl.b_2.a_2(TranscriptionStream.getDefaultInstance())
                            descriptor = builder.a()
                            AudioServiceGrpc.streamEnglishBritishAudioMethod = descriptor
                        }
                    }
                }
                requestObserver = il.d_2.a(channel.A(descriptor, stub.b), observer)
            } else if (variant == "american") {
                val stub = AudioServiceGrpc.newStub(client.channel)
                val channel = stub.a
                var descriptor = AudioServiceGrpc.streamEnglishAmericanAudioMethod
                if (descriptor == null) {
                    synchronized(AudioServiceGrpc::class.java) {
                        descriptor = AudioServiceGrpc.streamEnglishAmericanAudioMethod
                        if (descriptor == null) {
                            val builder = cl.n0_2.b<AudioStream, TranscriptionStream>()
                            builder.c = methodType
                            builder.d = cl.n0_2.a("AudioService", "streamEnglishAmericanAudio")
                            builder.e = true
                            builder.a = hl.b_2.a_2(AudioStream.getDefaultInstance())
                            builder.b = hl.b_2.a_2(TranscriptionStream.getDefaultInstance())
                            descriptor = builder.a()
                            AudioServiceGrpc.streamEnglishAmericanAudioMethod = descriptor
                        }
                    }
                }
                requestObserver = il.d_2.a(channel.A(descriptor, stub.b), observer)
            } else {
                val stub = AudioServiceGrpc.newStub(client.channel)
                val channel = stub.a
                var descriptor = AudioServiceGrpc.streamAudioMethod
                if (descriptor == null) {
                    synchronized(AudioServiceGrpc::class.java) {
                        descriptor = AudioServiceGrpc.streamAudioMethod
                        if (descriptor == null) {
                            val builder = cl.n0_2.b<AudioStream, TranscriptionStream>()
                            builder.c = methodType
                            builder.d = cl.n0_2.a("AudioService", "streamAudio")
                            builder.e = true
                            builder.a = hl.b_2.a_2(AudioStream.getDefaultInstance())
                            builder.b = hl.b_2.a_2(TranscriptionStream.getDefaultInstance())
                            descriptor = builder.a()
                            AudioServiceGrpc.streamAudioMethod = descriptor
                        }
                    }
                }
                requestObserver = il.d_2.a(channel.A(descriptor, stub.b), observer)
            }
            client.requestObserver = requestObserver
        }
        // This reads the field again after the creation step so that a stream made on this call or
        // an earlier one is used.
        val stream = client.requestObserver
        if (stream != null) {
            val builder = AudioStream.newBuilder()
            builder.e()
            (builder.E as AudioStream).setData(data)
            // c never completes the request stream, so repeated calls send successive chunks on
            // the same open call.
            stream.onNext(builder.b())
        }
    }
}
