package serialization

/** The realtime database's @PropertyName under the name that the chat models import. */
typealias PropertyKey = com.google.firebase.database.PropertyName
