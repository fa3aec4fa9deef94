package app.json

/** Gson's @SerializedName under the name that the lesson response models import. */
typealias JsonName = com.google.gson.annotations.SerializedName
