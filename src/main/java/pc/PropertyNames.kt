package pc

/** The realtime database's @PropertyName under the names that the chat models import. */
typealias h_2 = com.google.firebase.database.PropertyName
typealias SerializedName = com.google.firebase.database.PropertyName
