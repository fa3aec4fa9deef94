/*
 * Collects the parts of an ad request in five untyped fields, filled by one of three constructors
 * and by the chained option and fallback setters, and turns them into an AdRequest in build. Build
 * casts each field back to its ad type, checks through CrashlyticsUtils.requireSet that source and
 * target are present, and adds fresh helper objects and two retry policies of its own.
 */
package builder

import ads.AdBase
import ads.AdFallback
import ads.AdOption
import ads.AdRequest
import ads.AdRequestBuilder
import ads.AdSource
import ads.AdTarget
import ads.AdsUtils
import ads.RetryPolicy

import components.ComponentBuilder

import geometry.Rect

import modules.SdkInfo

import valnetra.CrashlyticsUtils

class RequestBuilder : AdRequestBuilder {

    /**
     * These fields are typed Any? so each constructor can store what it receives; build casts them
     * back.
     */
    var base: Any? = null
    var source: Any? = null
    var target: Any? = null
    var option: Any? = null
    var fallback: Any? = null

    constructor(
        rect: Rect = Rect.EMPTY,
        firstAction: (() -> Unit)? = null,
        secondAction: (() -> Unit)? = null,
        thirdAction: (() -> Unit)? = null,
        fourthAction: (() -> Unit)? = null
    ) {
        base = rect
        source = null
        target = null
        option = null
        fallback = null
    }

    /**
     * Only base is set here; the other four fields keep their null defaults.
     */
    constructor(base: AdBase) {
        this.base = base
    }

    constructor(first: String, second: String, third: String, fourth: String, fifth: String) {
        base = first
        source = second
        target = third
        option = fourth
        fallback = fifth
    }

    /**
     * Returns this builder through apply, so calls can be chained before build.
     */
    override fun setOption(option: AdOption) = apply {
        this.option = option
    }

    override fun setFallback(fallback: AdFallback) = apply {
        this.fallback = fallback
    }

    /**
     * Build the [AdRequest]; the source and the target must have been set.
     */
    override fun build(): AdRequest {

        CrashlyticsUtils.requireSet(source as AdSource?, AdSource::class.java)
        CrashlyticsUtils.requireSet(target as AdTarget?, AdTarget::class.java)

        // The long-request policy gets 2 and the short-request policy 5, and timeout is passed as
        // null here.
        return AdRequest(
            base = base as AdBase?,
            retryForLongRequest = RetryPolicy(2),
            retryForShortRequest = RetryPolicy(5),
            sdkInfo = SdkInfo(),
            adsUtils = AdsUtils(),
            source = source as AdSource?,
            target = target as AdTarget?,
            componentBuilder = ComponentBuilder(),
            timeout = null,
            option = option as AdOption?,
            fallback = fallback as AdFallback?,
        )
    }
}
