package functions

/** The merged hub class whose kind 14 is the transcription stream's retry, under the name the speech service builds it by. */
typealias ClientFunction = app.tasks.CallbackDispatcher
