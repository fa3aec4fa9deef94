package xk

/** Mixpanel's API under the names the decompiled code imports. */
typealias MixpanelAPI = com.mixpanel.android.mpmetrics.MixpanelAPI
typealias h_2 = com.mixpanel.android.mpmetrics.MixpanelAPI
