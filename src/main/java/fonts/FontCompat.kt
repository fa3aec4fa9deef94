package fonts

/** AndroidX's ResourcesCompat (getFont) under the name the support-language rows use. */
typealias FontCompat = androidx.core.content.res.ResourcesCompat
