package pc

/** The realtime database's DatabaseReference under the name the chat code uses. */
typealias c_2 = com.google.firebase.database.DatabaseReference
