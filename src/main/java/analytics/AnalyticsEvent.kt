/*
 * Holds the fixed catalogue of analytics events as enum constants, each carrying a single
 * eventName string that is the identifier reported for that event. The constants hold no mutable
 * state and define nothing beyond exposing eventName. The companion's allEvents() returns a new
 * array that lists the constants again, by hand, in the same order as they are declared. Because
 * the declaration list and that array are kept in parallel, adding, removing or reordering an
 * event means editing both places. The // headings are only labels and have no effect on grouping
 * or on any value.
 */
package analytics

/**
 * An event to be logged to an analytics platform.
 * @param eventName Identifier to use in analytics platforms.
 */
enum class AnalyticsEvent(
    val eventName: String
) {
    /**
     * Declaration order sets each constant's ordinal, starting at 0 with this one, and enum
     * comparison follows ordinal. Inserting a constant mid-list shifts the ordinal of every
     * constant after it, which matters for anything that stores or compares ordinals rather than
     * constant names or eventName strings.
     */
    userDidStartOnboarding("started_onboarding"),
    googleSignUpPressed("ggl_sign_up_tap"),
    /**
     * Only the string in parentheses becomes eventName, so renaming a constant leaves the reported
     * identifier unchanged, while editing the string changes it. The enum does not override
     * toString, so interpolating this constant into text yields emailSignUpPressed, not
     * email_sign_up_tap.
     */
    emailSignUpPressed("email_sign_up_tap"),
    userSignedIn("signed_in"),
    loginEmailError("login_email_error"),
    loginPasswordError("login_password_error"),
    loginUnknownError("login_unknown_error"),
    /**
     * The same string is passed to emailSignInToggleMaskToUnhide and emailSignInToggleMaskToHide
     * further down, so these three distinct constants produce one identical eventName. Once an
     * event is reported, the identifier alone cannot show which of the three fired.
     */
    toggleMaskButtonPressed("toggle_mask_buttton_tap"),
    
    /**
     * These three creation errors use strings that begin with error_ rather than the emailsignup_
     * prefix of the next group. A filter on emailsignup_ therefore picks up the four constants
     * below but none of these.
     */
    createEmailErrorEmailAlreadyInUse("error_email_in_use"),
    createEmailErrorDiffCredsUsed("error_different_credential_approach_used"),
    createEmailErrorCredsAlreadyInUse("error_credential_already_in_use"),
    
    createEmailGenericError("emailsignup_generic_error"),
    createEmailMissingText("emailsignup_email_missing_text"),
    /**
     * createEmailAlreadySignedUp and createEmailErrorEmailAlreadyInUse above describe similar
     * cases with different strings, emailsignup_email_already_used and error_email_in_use, so each
     * is counted under its own identifier.
     */
    createEmailAlreadySignedUp("emailsignup_email_already_used"),
    createEmailSignUpSuccessful("emailsignup_successful"),
    
    /**
     * emailSignInVCBackButtonPressed, declared much later, reports emailsignin_back_buttton_tap,
     * which is a different string from this one. Back-button taps for sign-in are therefore split
     * across two identifiers, depending on which constant a caller passes.
     */
    emailSignInBackButtonPressed("emailsignin_back_btn_tap"),
    emailSignInButtonPressed("emailsignin_signin_btn_tap"),
    emailSignInEmailError("emailsignin_error_email_not_recognised"),
    /**
     * emailSignInPasswordError and emailSignInWrongPassword below carry different strings, as do
     * emailSignInEmailError and emailSignInUserNotFound. Each pair lands under two separate
     * identifiers, and the enum does not link them.
     */
    emailSignInPasswordError("emailsignin_error_wrong_password"),
    emailSignInForgottenPasswordPressed("emailsignin_forgotten_password_tap"),
    /**
     * Both toggle directions reuse the string from toggleMaskButtonPressed, so the direction of
     * the toggle lives only in which constant was chosen in code and is absent from eventName.
     */
    emailSignInToggleMaskToUnhide("toggle_mask_buttton_tap"),
    emailSignInToggleMaskToHide("toggle_mask_buttton_tap"),
    emailSignInWrongPassword("emailsignin_wrong_password"),
    emailSignInUserNotFound("emailsignin_user_not_found"),
    emailSignInGenericError("emailsignin_unknown_error"),
    emailSignInDidSignIn("emailsignin_successful"),
    emailSignInGooglePressed("emailsignin_ggl_btn_tap"),
    /**
     * userSignInEmailNotVerified, declared later, reports user_email_not_verified. The two
     * constants are independent, and neither string is a prefix of the other.
     */
    emailSignInEmailNotVerified("emailsignin_email_not_verified"),
    
    /**
     * forgottenPasswordSendEmptyText, declared much later, shares the forgottenpassword_ prefix,
     * so a prefix filter on that string gathers four constants, not only the three here.
     */
    forgottenPasswordBackButtonPressed("forgottenpassword_back_btn_tap"),
    forgottenPasswordSendButtonPressed("forgottenpassword_send_btn_tap"),
    forgottenPasswordSendError("forgottenpassword_error_could_not_send"),
    
    // ChatMessaging Events
    chatRestartMenuButtonPressed("chat_restart_btn_tap_from_menu"),
    /**
     * Both menu-button strings end in _from_menu while chatSlideMenuPressed's does not, so a
     * suffix filter on _from_menu counts the two buttons but not the slide-menu tap.
     */
    chatSubscribeMenuButtonPressed("chat_subscribe_btn_tap_from_menu"),
    chatSlideMenuPressed("chat_slide_menu_tap"),
    
    /**
     * chatLessonStarted and chatLessonCompleted, declared further down, report cm_started and
     * cm_completed. Those strings share no prefix with chat_lesson_start and
     * chat_lesson_completed, so the two pairs are counted separately.
     */
    chatConversationCompleted("chat_lesson_completed"),
    chatConversationStarted("chat_lesson_start"),
    
    /**
     * Two more constants record a character-set toggle, flashcardsToggleCharacterSetButtonPressed
     * and toggledCharacterSet, each with its own string. Of the three, only this one starts with
     * chat_.
     */
    chatToggleCharacterSetButtonPressed("chat_togglecharacter_btn_tap"),
    /**
     * Most constants named with Presented in this enum report a string ending in _inview.
     * languageSelectionPresented is the exception, reporting language_selection_presented, so a
     * suffix filter on _inview misses it.
     */
    chatSoundSpeedControlOnboardingPresented("chat_soundspeedcontrol_onboarding_inview"),
    chatTranslationButtonPressed("chat_translation_btn_tap"),
    chatMicButtonPressed("chat_mic_btn_tap"),
    
    /**
     * The permission answer is the last word of the string, yes or no. The later constants
     * userDidNotPermitMic and deviceMicRestricted use their own unrelated strings, so a refused
     * microphone can appear under more than one identifier depending on the constant used.
     */
    recordPermissionGranted("record_permission_yes"),
    recordPermissionDenied("record_permission_no"),
    speechRecognitionUnknownError("speechrecog_unk_error"),
    
    // Payment Events
    subscriptionLengthSelected("payment_subscription_length_selected"),
    /**
     * subscriptionLengthSelected reports one string whatever length is chosen, while
     * paymentOneMonthSelected and its three siblings further down each have their own string. The
     * enum does not link the generic event to the specific ones.
     */
    paymentRestorePurchaseButtonPressed("payment_restore_btn_tap"),
    paymentSubscribeButtonPressed("payment_subscribe_btn_tap"),
    paymentSubscribeFailedMissingProduct("payment_error_subscribe_missing_product"),
    paymentExitButtonPressed("payment_exit_btn_tap"),
    
    // IAP Events
    IAPBuyProductCalled("inapp_purchase_called"),
    /**
     * The failure string reads inapp_purchased_failed, so a filter on inapp_purchase_ (with the
     * underscore) skips it. IAPUserDidSubscribe below has no inapp_ prefix at all, so filters over
     * this group need to list such members explicitly.
     */
    IAPTransactionFailed("inapp_purchased_failed"),
    /**
     * IAPTransactionSuccess and IAPTransactionSuccessful differ only by the ending of their
     * strings. For example, a prefix filter on inapp_purchase_success matches both
     * inapp_purchase_success and inapp_purchase_successful, while an exact match finds only one.
     */
    IAPTransactionSuccess("inapp_purchase_success"),
    IAPTransactionSuccessful("inapp_purchase_successful"),
    IAPUserDidSubscribe("user_did_subscribe"),
    IAPTransactionRestored("inapp_purchase_restored"),
    IAPTransactionDeferred("inapp_purchase_deferred"),
    IAPTransactionPurchasing("inapp_purchase_transaction_in_progress"),
    
    // Profile Events
    profileCurrentPlanLedToSettings("profile_current_plan_open_settings"),
    profileSubscribeButtonPressed("profile_subscribe_btn_tap"),
    profileSelectedImageCell("profile_select_image_cell_tap"),
    
    settingsAccountDetailsPressed("settings_account_details_tap"),
    settingsNotificationPressed("settings_notifiations_tap"),
    settingsManageSubscriptionsPressed("settings_manage_subscriptions_tap"),
    settingsPrivacyPressed("settings_privacy_tap"),
    settingsLicensesPressed("settings_licenses_tap"),
    settingsTermsPressed("settings_term_tap"),
    settingsContactUsPressed("settings_contactus_tap"),
    /**
     * The contact-us outcomes share the settings_contactus_ prefix with settingsContactUsPressed,
     * so that prefix returns the tap together with both of its outcomes.
     */
    settingsContactUsFailed("settings_contactus_failed"),
    settingsContactUsSuccess("settings_contactus_success"),
    
    /**
     * Sign-out is split into two constants: the Pressed one maps to settings_signout_started and
     * the Confirmed one to settings_signout_confirmed. Both share the settings_signout_ prefix.
     */
    signOutPressed("settings_signout_started"),
    signOutConfirmed("settings_signout_confirmed"),
    
    // SubscribePreview Events
    userCompletedFreeLessons("user_completed_free_lesson"),
    /**
     * userCompletedFreeLessons just above and userCompletedFreeLesson further down carry the same
     * string, user_completed_free_lesson, so both constants report one identical eventName.
     */
    subscribePreviewSubscribePressed("subpreview_subscribe_tap"),
    subscribePreviewSubscribeExited("subpreview_subscribe_exited"),
    subscribePreviewSubscribePresented("subpreview_subscribe_inview"),
    /**
     * subpreview_inview and subscribePreviewSubscribePresented's subpreview_subscribe_inview both
     * start with subpreview_ and end in _inview, so only an exact match separates the two.
     */
    subscribePreviewFreemiumPresented("subpreview_inview"),
    
    // FlashcardsModule Events
    sectionTapped("section_tapped"),
    /**
     * sectionTapped and flashcardsStarted sit under the flashcards heading, but section_tapped and
     * started_flashcards carry no flashcards_ prefix, unlike the next six strings.
     */
    flashcardsStarted("started_flashcards"),
    flashcardsError("flashcards_error"),
    flashcardsFinished("finished_flashcards"),
    flashcardsExited("exited_flashcards"),
    flashcardsRestartedAfterCompletion("flashcards_restarted_after_completion"),
    flashcardsContinuePressed("flashcards_continue_tap"),
    flashcardsQuestionViewAudioPlayed("flashcards_questionview_audio_played"),
    flashcardsToggleCharacterSetButtonPressed("flashcards_togglecharacters_btn_tap"),
    /**
     * toggled_character_set has no screen prefix, so unlike the chat and flashcards toggle strings
     * it does not say where the toggle happened.
     */
    toggledCharacterSet("toggled_character_set"),
    
    flashcardsProgressVCSwiped("flashcardsprogress_swiped"),
    /**
     * flashcardsProgressVCTapped reports flashcardsprogress_tapped_tutor_btn. Both strings in this
     * pair share the flashcardsprogress_ prefix.
     */
    flashcardsProgressVCTapped("flashcardsprogress_tapped_tutor_btn"),
    
    flashcardsUnlocked("unlocked_new_flashcards"),
    
    // DailyGoalManager Events
    didCompleteFirstStreak("completed_first_streak"),
    didAchieveNewStreak("new_streak"),
    streakEnded("streak_ended"),
    /**
     * daily_goal_set is a prefix of the two later strings daily_goal_set_from_onboarding and
     * daily_goal_set_from_userprogressview, so a prefix filter on it counts all three constants
     * together.
     */
    didSetDailyGoal("daily_goal_set"),
    dailyTargetLaterPressed("daily_target_later"),
    /**
     * dailyTargetSetPressed reports daily_target_set, a separate identifier from daily_goal_set
     * above.
     */
    dailyTargetSetPressed("daily_target_set"),
    dailyTargetSetToDefault("daily_target_default"),
    dailyRemindersLaterPressed("daily_reminders_later"),
    /**
     * daily_reminder_not_set does not start with daily_reminder_set. A prefix filter on
     * daily_reminder_set therefore leaves this constant out, while catching didSetDailyReminder
     * and its during_onboarding and from_userprogressview variants.
     */
    didNotSetDailyReminder("daily_reminder_not_set"),
    dailyRemindersSetPressed("daily_reminders_set"),
    
    // Freemium Events
    userReachedFreeLessonLimit("freemium_lesson_limit_reached"),
    
    // Referral Events
    didOpenWhatsAppForReferral("whatsapp_referral_open"),
    didOpenMessagesForReferral("imessage_referral_open"),
    didOpenEmailForReferral("email_referral_open"),
    referralEmailError("referral_email_error"),
    /**
     * missingInviteCode reports missing_invite_code, while invalidInviteCodeForReferral below
     * reports referral_invite_code_invalid. The two invite-code cases share no prefix.
     */
    missingInviteCode("missing_invite_code"),
    
    // Onboarding Events
    didNavigateToOnboardingReferralVC("open_onbreferral"),
    /**
     * open_onb_mktgquestions is likewise the prefix of open_onb_mktgquestions_from_dailytargets,
     * declared later, so both are counted by that prefix.
     */
    didNavigateToOnboardingMarketingQuestionsVC("open_onb_mktgquestions"),
    didNavigateToLessonFromOnboarding("open_lessons_from_onboarding"),
    didNavigateToReferAFriendVCFromProfileVC("referafriend_openfrom_profile"),
    didNavigateToOnboardingReferralFromOnboardingMarketingQuestions("open_onbreferral_from_mktgquestions"),
    didSelectOnboardingMarketingQuestionResponse("responded_to_mktgquestions"),
    /**
     * After the attempt come distinct outcome strings: one for an invalid code, four beginning
     * referral_err_, and one success. The enum itself does not tie an attempt to any outcome.
     */
    didAttemptReferralWithInviteCode("onboarding_referral_attempted"),
    invalidInviteCodeForReferral("referral_invite_code_invalid"),
    referralErrorAlreadyReferred("referral_err_already_referred"),
    referralErrorMissingReferralStatus("referral_err_missing_referral_status"),
    referralErrorSelfReferral("referral_err_self_referral"),
    referralErrorSameDevice("referral_err_same_device"),
    onboardingReferralSuccessful("onboarding_referral_successful"),
    didSkipOnboardingReferral("skipped_onbreferral"),
    didTapReferAFriendCell("referafriend_cell_tap"),
    
    // Social Sign-In Events
    facebookSignInPressed("facebook_sign_in_tap"),
    appleSignInPressed("apple_sign_in_tap"),
    googleSignInPressed("ggl_sign_in_tap"),
    didExitAppleSignIn("did_exit_apple_sign_in"),
    didExitFacebookSignIn("did_exit_facebook_sign_in"),
    didExitGoogleSignIn("did_exit_ggl_sign_in"),
    appleSignInError("apple_sign_in_error"),
    googleSignInError("ggl_sign_in_error"),
    facebookSignInError("facebook_sign_in_error"),
    didSwipeOnboardingPanels("did_swipe_onboarding_panels"),
    
    appleSignInSuccessful("apple_sign_in_successful"),
    facebookSignInSuccessful("facebook_sign_in_successful"),
    /**
     * This success string does not contain sign_in_successful, unlike the two above, so a filter
     * on that phrase matches two of the three success constants.
     */
    googleSignInSuccessful("ggl_sigin_in_successful"),
    
    /**
     * These three strings add a word before _error compared with the plain error strings above. An
     * exact match on a plain error string does not include them, while a prefix filter on the
     * provider's sign_in_ part does.
     */
    appleSignInFirebaseError("apple_sign_in_firebase_error"),
    googleSignInFirebaseError("ggl_sign_in_firebase_error"),
    facebookSignInFirebaseError("facebook_sign_in_firebase_error"),
    
    // Launch Events
    didTapOnNotification("tap_notification"),
    
    // Filter Events
    languageSelectionSwipe("language_selection_swipe"),
    languageSelectionTap("language_selection_tap"),
    /**
     * language_course_changed starts with language_course, the string of languageCourse near the
     * end. A prefix filter on language_course therefore counts both constants.
     */
    didChangeLanguageCourse("language_course_changed"),
    /**
     * didSelectGenderForm reports gender_form_changed, while didTapGenderFormInProfile further
     * down reports profile_tap_gender_form. The two share no prefix.
     */
    didSelectGenderForm("gender_form_changed"),
    didTapGenderWhy("did_tap_gender_why"),
    
    // Flashcards Events
    flashcardsBeginButtonPressed("flashcards_tap_begin"),
    getFlashcardWordsError("flashcards_get_words_error"),
    
    /**
     * These three strings put the screen first and the action second, so each screen's prefix,
     * such as lessons_, flashcards_ or profile_, also gathers them with that screen's other
     * events.
     */
    didTapLanguageSelectionInLessons("lessons_tap_language_selection"),
    didTapLanguageSelectionInFlashcards("flashcards_tap_language_selection"),
    didTapLanguageSelectionInProfile("profile_tap_language_selection"),
    
    didTapGenderFormInProfile("profile_tap_gender_form"),
    
    // Free Lesson Limit Events
    didSeeOnboardingFreeLessonLimit("onboarding_free_lesson_limit_inview"),
    didTapContinueOnboardingFreeLessonLimit("onboarding_free_lesson_limit_continue_tap"),
    /**
     * The exit, subscribe and continue strings share free_lesson_limit_ and end in _tap. The
     * onboarding continue above starts with onboarding_ instead, so it is counted apart.
     */
    didTapExitFreeLessonLimit("free_lesson_limit_exit_tap"),
    didTapSubscribeFreeLessonLimit("free_lesson_limit_subscribe_tap"),
    didTapContinueFreeLessonLimit("free_lesson_limit_continue_tap"),
    /**
     * free_lesson_limit_reached_inview starts with free_lesson_limit_reached, the string of
     * freeLessonLimitReached near the end, so a prefix filter on the latter counts both.
     * userReachedFreeLessonLimit reports freemium_lesson_limit_reached, which neither filter
     * catches.
     */
    didSeeFreeLessonLimitReached("free_lesson_limit_reached_inview"),
    
    // Onboarding Screen Events
    didSeeOnboardingDailyGoal("onboarding_daily_goal_inview"),
    didSeeOnboardingDailyReminder("onboarding_daily_reminder_inview"),
    didSeeMarketingQuestions("onboarding_marketing_questions_inview"),
    didSeeOnboardingLessonPreview("onboarding_lesson_preview_inview"),
    didSeeOnboardingReferrals("onboarding_referrals_inview"),
    
    // Mic VC Events
    micDidPulse("chat_mic_did_pulse"),
    
    /**
     * Sent messages appear under three unrelated strings: message_sent here, chat_sent_message for
     * chatUserDidSendMessage and chat_keyboard_message_sent for chatKeyboardSendButtonPressed.
     * Each constant reports only its own.
     */
    appDidClose("app_did_close"),
    onboardingCompleted("onboarding_completed"),
    chatMessageSent("message_sent"),
    chatMessageReceived("message_received"),
    /**
     * app_subscription_purchased is separate from user_did_subscribe (IAPUserDidSubscribe) and
     * chat_user_did_subscribe (chatUserDidSubscribe). Each subscription constant has its own
     * identifier.
     */
    appSubscriptionPurchased("app_subscription_purchased"),
    
    paymentPagePresented("payment_page_inview"),
    
    profileCurrentPlanDefaulted("profile_current_plan_defaulted"),
    /**
     * The two open_ strings and profile_current_plan_defaulted all share the profile_current_plan_
     * prefix. Only the endings _open_settings, _open_subscribe and _defaulted tell them apart.
     */
    profileCurrentPlanLedToSubsribe("profile_current_plan_open_subscribe"),
    
    // Facebook Events
    facebookAttributionIdError("facebook_attribution_id_error"),
    
    
    
    /**
     * Like languageCourse, spanishCastilian and spanishMexican near the end, this constant's
     * string is a bare noun rather than an action phrase. Nothing in this enum treats it
     * differently from the action events.
     */
    japanese("japanese"),
    userDidAutoSignIn("auto_sign_in"),
    userDidStartLoginFlow("started_login_flow"),
    userSignInEmailNotVerified("user_email_not_verified"),
    userDidSelectLanguage("did_select_language"),
    userDidSelectLanguageOption("language_option_selected"),
    languageSelectionPresented("language_selection_presented"),
    onboardingBackButtonPressed("onboarding_back_btn_tap"),
    onboardingSkipButtonPressed("onboarding_skip_btn_tap"),
    onboardingContinueButtonPressed("onboarding_continue_btn_tap"),
    /**
     * These answers use selected_ strings. The placement group later records similar answers under
     * placement_knows_ strings, and the two sets are separate identifiers.
     */
    userDoesKnowHiragana("selected_knows_hiragana"),
    userDoesKnowKanji("selected_knows_kanji"),
    userDoesNotKnowHiragana("selected_does_not_know_hiragana"),
    alreadySignedInButtonPressed("already_signed_in_btn_tap"),
    loginFullNameError("login_fullname_error"),
    emailVerificationButtonPressed("email_verify_btn_tap"),
    emailSignInVCBackButtonPressed("emailsignin_back_buttton_tap"),
    forgottenPasswordSendEmptyText("forgottenpassword_err_empty_emailfield"),
    appDidVerifySubscription("app_did_verify_subscription"),
    /**
     * Six tutor-selection constants follow, one per tutor. Five report strings ending in _tap,
     * while the third ends in _presed, so a suffix filter on _tap counts five of the six.
     */
    tutorSelectionMizukiPressed("tutorselection_mizuki_tap"),
    tutorSelectionSatoshiPressed("tutorselection_satoshi_tap"),
    tutorSelectionMihoPressed("tutorselection_miho_presed"),
    tutorSelectionMaikoPressed("tutorselection_maiko_tap"),
    tutorSelectionTakumiPressed("tutorselection_takumi_tap"),
    tutorSelectionShunPressed("tutorselection_shun_tap"),
    conversationSelectionSelectedLockedScreen("conversationselect_selected_lockedlesson"),
    chatUserDidSubscribe("chat_user_did_subscribe"),
    chatUserDidExitSubscribe("chat_exited_subscribe_screen"),
    chatSubscribePopUpPressed("chat_subscribepopup_tap"),
    chatSubscribePopUpPresented("chat_subscribepopup_inview"),
    chatPresentedCompletion("chat_completion_inview"),
    /**
     * The cm_ prefix here is unrelated to chat_, so these two are missed by any filter on chat_.
     */
    chatLessonStarted("cm_started"),
    chatLessonCompleted("cm_completed"),
    /**
     * The three call-mode message strings share chat_callmode_mic_message_ and end in sent,
     * attempted or failed. chatCallButtonPressed and chatCallButtonOnboardingPresented use
     * chat_callmode_ without the mic_message_ part.
     */
    chatCallMessageSent("chat_callmode_mic_message_sent"),
    chatCallMessageAttempted("chat_callmode_mic_message_attempted"),
    chatCallMicMessageFailed("chat_callmode_mic_message_failed"),
    chatMicOnboardingPresented("chat_mic_onboarding_inview"),
    chatSuggestionOnboardingPresented("chat_suggestion_onboarding_inview"),
    chatHighlightedCallButtonPressed("chat_highlight_call_btn_tap"),
    chatCallButtonOnboardingPresented("chat_callmode_onboarding_inview"),
    chatCallButtonPressed("chat_callmode_btn_tap"),
    chatCompletionRestartButtonPressed("chat_completion_restart_btn_tap"),
    chatCompletionContinueButtonPressed("chat_completion_continue_btn_tap"),
    chatTranslationButtonOnboardingPresented("chat_translation_onboarding_inview"),
    chatHighlightedTranslationButtonPressed("chat_highlight_translation_btn_tap"),
    chatKeyboardSendButtonPressed("chat_keyboard_message_sent"),
    chatCorrectionReceived("chat_correction_received"),
    chatFallbackReceived("chat_fallback_received"),
    chatFirstTimeInConversationPlayed("chat_first_onboarding_inview"),
    chatUserDidSendMessage("chat_sent_message"),
    chatUserDidFailToSendMessage("chat_send_message_failed"),
    chatSkipReviewPressed("chat_skip_review_btn_tap"),
    chatNextReviewPressed("chat_next_review_btn_tap"),
    userCompletedFreeLesson("user_completed_free_lesson"),
    /**
     * review_started and review_finished lack the chat_ prefix used by chatSkipReviewPressed and
     * chatNextReviewPressed above. A filter on chat_ therefore excludes them.
     */
    reviewDidStart("review_started"),
    reviewDidComplete("review_finished"),
    reviewDidExit("review_exited"),
    /**
     * All four popup strings share review_subscribepopup_, with subscribed, exited, tap and inview
     * endings.
     */
    reviewSubscribeSuccessful("review_subscribepopup_subscribed"),
    reviewSubscribePopUpExited("review_subscribepopup_exited"),
    reviewSubscribePopUpPressed("review_subscribepopup_tap"),
    reviewSubscribePopUpPresented("review_subscribepopup_inview"),
    /**
     * The four length strings do not follow one pattern: payment_one_month_selected uses a
     * singular, the next two use months, and the twelve-month string reads
     * payment_twelves_month_selected. Each must be matched exactly as written.
     */
    paymentOneMonthSelected("payment_one_month_selected"),
    paymentThreeMonthSelected("payment_three_months_selected"),
    paymentSixMonthSelected("payment_six_months_selected"),
    paymentTwelveMonthSelected("payment_twelves_month_selected"),
    /**
     * The string here is paymentLocalizedPriceSet's string plus a trailing underscore. The enum
     * stores it unchanged and appends nothing to it, so any text that follows it is added outside
     * this enum.
     */
    paymentLocalizedPriceSetPrefix("payment_localised_price_set_"),
    paymentLocalizedPriceSet("payment_localised_price_set"),
    paymentDidReceiveRefreshNotification("payment_refresh_prods_notif_received"),
    
    // IAP Events
    IAPFailedToLoadProducts("inapp_purchase_failed_to_load_prods"),
    didAttemptToLoadProduct("inapp_purchase_didattempt_to_load_prods"),
    
    // Profile Events
    profileUserSelectedImage("profile_user_selected_image"),
    profileImageFailedToSave("profile_image_failed_to_save"),
    
    // Subscribe Preview Events
    subscribePreviewOpenedFromConversationSelectionVC("subpreview_openfrom_lessonselect"),
    subscribePreviewOpenedFromSkillExerciseSelectionVC("subpreview_openfrom_writingexselect"),
    subscribePreviewOpenedFromFlashcardsProgressVC("subpreview_openfrom_flashcardsprogresss"),
    subscribePreviewOpenedFromChatMessagingVC("subpreview_openfrom_chat"),
    
    /**
     * The subbed_from_ origins match the subpreview_openfrom_ ones above for lessonselect,
     * writingexselect and chat, and differ only in the flashcards-progress spelling.
     */
    userSubscribedInFreemiumModeFromConversationSelectionVC("subbed_from_lessonselect"),
    userSubscribedInFreemiumModeFromSkillExerciseSelectionVC("subbed_from_writingexselect"),
    userSubscribedInFreemiumModeFromFlashcardsProgressVC("subbed_from_flashcardsprogress"),
    userSubscribedInFreemiumModeFromChatMessagingVC("subbed_from_chat"),
    
    /**
     * All eleven strings from here to placementCouldNotLoadQuestions begin with placement_, so one
     * prefix filter gathers the whole group.
     */
    placementDidStart("placement_started"),
    placementDidFinish("placement_finished"),
    placementDidStudyJapaneseBefore("placement_did_study_japanese_before"),
    placementNoJapaneseBefore("placement_no_japanese_before"),
    placementKnowsHiragana("placement_knows_hiragana"),
    placementKnowsKanji("placement_knows_kanji"),
    placementKnowsVerbs("placement_knows_verbs"),
    placementKnowsAdjectives("placement_knows_adjectives"),
    placementKnowsAdverbs("placement_knows_adverbs"),
    placementDidExit("placement_did_exit"),
    placementCouldNotLoadQuestions("placement_could_not_load_questions"),
    
    // Achievement Events
    achievementUnlocked("achievement_unlocked"),
    
    // Receipt Events
    receiptUploadSuccess("receipt_upload_success"),
    receiptFound("receipt_found"),
    receiptNotFound("no_receipt_found"),
    receiptCouldNotLoad("receipt_couldnotload"),
    environmentNotFound("environment_not_found"),
    
    // Exercise Events
    skillsExerciseStarted("skill_started"),
    skillsExerciseCompleted("skill_completed"),
    skillsExerciseResumed("skill_resumed"),
    skillsExerciseRestarted("skill_restarted"),
    
    // Navigation Events
    didGoToFlashcardsSection("flshcrds_section_tapped"),
    didGoToWritingSection("writing_section_tapped"),
    didGoToProfileSection("profile_section_tapped"),
    didGoToProgressSection("progress_section_tapped"),
    
    // Skill Exercise Events
    didSeeWritingSectionForFirstTime("did_open_writing_section"),
    
    // Subscribe Events
    subscribeButtonOpenedFromTutorSelectionVC("subscribecrown_openfrom_tutorselection"),
    subscribeButtonOpenedFromConversationSelectionVC("subcrown_openfrom_lessonselect"),
    subscribeButtonOpenedFromSkillHomeVC("subcrown_openfrom_writing_section"),
    subscribeButtonOpenedFromSkillSelectionVC("subcrown_openfrom_writingexselect"),
    /**
     * The constant name carries a _2 suffix that its string does not. subcrown_openfrom_profile is
     * the only profile origin in this group.
     */
    subscribeButtonOpenedFromProfileVC_2("subcrown_openfrom_profile"),
    subscribeButtonOpenedFromSettingsMainVC("subcrown_openfrom_settings"),
    subscribeButtonOpenedFromFlashcardsProgressVC("subcrown_openfrom_flashcardsprogress"),
    subscribeButtonOpenedFromUserProgressVC("subcrown_openfrom_progress_section"),
    
    // Flashcard Events
    flashcardsOpenedFromChat("flashcards_openfrom_chat"),
    flashcardsOpenedFromFlashcardsSection("flashcards_openfrom_flashcards_section"),
    flashcardsMoreInfoPressed("flashcards_moreinfo_tap"),
    flashcardsMoreInfoViewAudioPlayed("flashcards_moreinfoview_audio_played"),
    flashcardsHiraganaPressed("flashcards_hiragana_selected"),
    flashcardsMixedPressed("flashcards_mixed_selected"),
    flashcardsRomajiPressed("flashcards_romaji_selected"),
    flashcardsMoreInfoViewExpansionButtonPressed("flashcards_moreinfoview_expanded_view"),
    /**
     * The audio-download strings share no single prefix. started_ and completed_ lead two of them,
     * flashcards_ leads the error and cancel strings, and deleted_ leads the last. This lifecycle
     * must be filtered by listing all five strings.
     */
    flashcardsStartedAudioDownload("started_flashcards_audio_download"),
    flashcardsAudioDownloadError("flashcards_audio_download_err"),
    flashcardsCompletedAudioDownload("completed_flashcards_audio_download"),
    flashcardsCancelledAudioDownloaded("flashcards_cancelled_audio_download"),
    flashcardsDeletedAudio("deleted_flashcards_audio"),
    
    /**
     * restartflashcards_ begins the first two strings. The other two start with left_ and exited_,
     * so they fall outside that prefix.
     */
    didRestartFlashcardsFromLessonCompletion("restartflashcards_from_lessoncomplete"),
    didRestartFlashcardsAfterSkillExercise("restartflashcards_after_flashcards_ex"),
    didContinueToLeaveAfterSkillExercise("left_flashcards_after_complete"),
    didExitFlashcardExercise("exited_flashcards_ex"),
    
    // Writing Events
    didRestartWriting("restarted_writing_ex"),
    didContinueToLeaveWriting("left_writing_after_completion_writing_ex"),
    didExitWritingAfterCompleting("exit_btn_tap_after_complete_writing_ex"),
    
    // Progress Events
    didSetDailyGoalDuringOnboarding("daily_goal_set_from_onboarding"),
    didSetDailyGoalViaUserProgressVC("daily_goal_set_from_userprogressview"),
    didSetDailyReminder("daily_reminder_set"),
    didSetDailyReminderDuringOnboarding("daily_reminder_set_during_onboarding"),
    didSetDailyReminderFromUserProgressVC("daily_reminder_set_from_userprogressview"),
    didSeeUserProgressSectionForFirstTime("userprogressview_seen"),
    /**
     * userprogressview_ begins the seen and streaks strings, but this constant's string starts
     * with userprogresview_. A prefix filter on userprogressview_ therefore returns two of these
     * three constants.
     */
    serProgressScrolledToAchievements("userprogresview_achievements_inview"),
    userProgressScrolledToStreaks("userprogressview_streaks_inview"),
    
    // Referral Events
    referralWhatsappError("referral_whatsapp_err"),
    referralMessageError("referral_message_err"),
    didNavigateToReferAFriendVCFromPaymentVC("referafriend_openfrom_paymentview"),
    
    // Onboarding Events
    didNavigateToOnboardingMarketingQuestionsVCFromDailyTargetVC("open_onb_mktgquestions_from_dailytargets"),
    didNavigateToOnboardingReferralFromDailyTargetVC("open_onbreferral_from_dailytarget"),
    
    didExitOnboardingMarketingQuestions("exited_mktgquestions"),
    didExitOnboardingReferral("exited_onbreferral"),
    
    // Languages
    didSelectJapanese("did_select_japanese"),
    didSelectSpanish("spanish_selected"),
    
    didSelectSpanishMexican("did_select_spanish_mexican"),
    didSelectSpanishCastilian("did_select_spanish_castilian"),
    
    // Facebook
    didLogOutFacebook("did_logout_facebook"),
    
    /**
     * These four strings share no prefix, and none repeat the record_permission_ strings above.
     * Two name the user's refusal and two a device restriction.
     */
    userDidNotPermitMic("mic_not_permitted"),
    userDidNotPermitSpeechRecognizer("speech_recognizer_not_permitted"),
    deviceMicRestricted("device_mic_restricted"),
    deviceSpeechRecognitionRestricted("device_speechrecog_restricted"),
    
    // Kanji Study Events
    openedKanjiSetSelection("open_kanji_set_selection"),
    selectedKanjiSet("selected_kanji_set"),
    exitedKanjiSetSelection("exited_kanji_set_selection"),
    openedHowToWriteGuide("open_howtowrite_guide"),
    exitedHowToWriteGuide("exited_howtowrite_guide"),
    openedKanjiIntroductionGuide("open_kanji_intro_guide"),
    exitedKanjiIntroductionGuide("exited_kanji_intro_guide"),
    /**
     * The hiragana and katakana set-selection strings sit under the kanji heading but contain no
     * kanji word, so a filter on kanji misses them.
     */
    openedHiraganaSetSelection("open_hiragana_set_selection"),
    openedKatakanaSetSelection("open_katakana_set_selection"),
    selectedKanjiStudy("selected_kanji_study"),
    selectedKanjiQuiz("selected_kanji_quiz"),
    selectedKanjiWrite("selected_kanji_write"),
    tappedKanjiSetCell("tapped_kanji_set_cell"),
    
    // KanjiStudy Events
    exitedKanjiStudy("exited_kanji_study"),
    sawKanjiStudy("saw_kanji_study"),
    openedKanjiStudyWritingPractice("open_kanjistudy_writing_practice"),
    playedKanjiStudyKanaReadingBubbleAudio("played_kanjistudy_kanareading_audio"),
    swipedKanjiStudy("swiped_kanjistudy"),
    tappedKanjiStudyScrollBar("tapped_kanjistudy_scrollbar"),
    /**
     * errorLoadingKanji reports kanji_missing_err, which does not start with the kanjistudy
     * wording of the constants above it.
     */
    errorLoadingKanji("kanji_missing_err"),
    
    // Kanji Quiz Events
    startedKanjiQuiz("started_kanjiquiz"),
    exitedKanjiQuiz("exited_kanjiquiz"),
    restartedKanjiQuiz("restarted_kanjiquiz"),
    completedKanjiQuiz("completed_kanjiquiz"),
    playedKanjiQuizKanaReadingBubbleAudio("played_kanjiquiz_kanareading_audio"),
    attemptedKanjiQuiz("attempted_kanjiquiz"),
    
    // Kanji Write Events
    startedKanjiWrite("started_kanjiwrite"),
    exitedKanjiWrite("exited_kanjiwrite"),
    completedKanjiWrite("completed_kanjiwrite"),
    restartKanjiWrite("restarted_kanjiwrite"),
    playedKanjiWriteKanaReadingBubbleAudio("played_kanjiwrite_kanareading_audio"),
    selectedKanjiWriteDetailsButton("selected_kanjiwrite_details"),
    selectedKanjiWriteRedoButton("selected_kanjiwrite_redo"),
    selectedKanjiWriteStrokeButton("selected_kanjiwrite_stroke"),
    selectedKanjiWriteHintButton("selected_kanjiwrite_hint"),
    attemptedKanjiWrite("attempted_kanjiwrite"),
    perfectKanjiWriteScore("perfect_kanjiwrite_score"),
    
    // Kanji Write Review Events
    sawKanjiWriteReview("saw_kanjiwritereview"),
    selectedKanjiWriteReviewRestart("selected_kanjiwreview_restart"),
    selectedKanjiWriteReviewComplete("selected_kanjiwreview_completed"),
    selectedKanjiWriteReviewPractice("selected_kanjiwreview_practice"),
    
    // Limited Lesson Countdown Events
    didSeeFreeLessonLimitTwoRemaining("free_lesson_limit_2_remaining_inview"),
    didSeeFreeLessonLimitOneRemaining("free_lesson_limit_1_remaining_inview"),
    freeLessonLimitTimerDidReachZero("free_lesson_limit_timer_reached_zero"),
    
    // Custom Review Events
    didPresentCustomReview("custom_review_inview"),
    didTapCustomReviewFeedbackButton("custom_review_feedback_button_tapped"),
    didTapCustomReviewLeavePlayStoreReview("custom_review_playstore_review_tap"),
    didTapCustomReviewMaybeLater("custom_review_later_tap"),
    
    // Language Settings
    languageCourse("language_course"),
    spanishCastilian("spanish_castilian"),
    spanishMexican("spanish_mexican"),
    
    // Free Lesson Limit Events
    freeLessonLimitReached("free_lesson_limit_reached"),
    
    /**
     * This string starts with exercises_ although the constant name starts with exercise, as with
     * exerciseSessionFinished. Ten of the twenty strings from here to cultureCardTapped start with
     * exercises_. The rest, such as encountered_word_tapped and words_encountered_audio_played,
     * use other prefixes.
     */
    exerciseMyProgressTapped("exercises_my_progress_tapped"),
    exercisesWordsEncounteredTapped("exercises_words_encountered_tapped"),
    exercisesGrammarEncounteredTapped("exercises_grammar_encountered_tapped"),
    exercisesBeginTapped("exercises_begin_tapped"),
    exercisesPremiumButtonTapped("exercises_premium_tapped"),
    exercisesSessionStarted("exercises_session_started"),
    exerciseSessionFinished("exercises_session_finished"),
    /**
     * These two strings contain exercises in the middle rather than at the start, so a prefix
     * filter on exercises_ leaves them out.
     */
    userSubscribedFromExercises("user_subscribed_from_exercises_session"),
    exitedFreeLessonLimitDuringExercises("exited_exercises_from_free_lesson_limit"),
    encounteredWordTapped("encountered_word_tapped"),
    encounteredGrammarTapped("encountered_grammar_tapped"),
    wordsEncounteredAudioPlayed("words_encountered_audio_played"),
    getExercisesFailed("get_exercises_failed"),
    postSessionResultsFailed("post_session_results_failed"),
    cantListenNowTapped("cant_listen_now_tapped"),
    exercisesSessionExitTapped("exercises_session_exit_tapped"),
    exercisesSessionBatchFinished("exercises_session_batch_finished"),
    exercisesSessionBatchStarted("exercises_session_batch_started"),
    grammarCardTapped("grammar_card_tapped"),
    cultureCardTapped("culture_card_tapped"),
    
    // Ad events
    didSeeAd("did_see_ad"),
    finishedAd("finished_ad"),
    tappedAd("tapped_ad"),
    tappedSubscribeFromGoAdFree("tapped_subscribe_from_go_ad_free"),
    closedGoAdFree("closed_go_ad_free"),
    /**
     * appStarted is declared under the ad heading, but its string app_started contains no ad word.
     * appDidClose, declared much earlier, reports app_did_close.
     */
    appStarted("app_started"),
    adFailed("ad_failed"),
    adLoaded("ad_loaded"),
    /**
     * present_ad_failed ends with ad_failed, the string of adFailed above. A suffix filter on
     * ad_failed therefore counts both constants.
     */
    willLoadAd("will_load_ad"),
    attemptPresentAd("attempt_present_ad"),
    presentAdFailed("present_ad_failed"),
    
    // Report Issue Events
    tappedReportIssue("tapped_report_issue"),
    /**
     * pritaVan is the constant that reports reported_issue. Code must use the constant name as it
     * stands to send this event.
     */
    pritaVan("reported_issue"),
    reportIssueError("report_issue_error"),
    closedReportIssue("closed_report_issue"),
    /**
     * landingPageInView and remoteConfigFetchError sit under the report-issue heading, but their
     * strings share nothing with the report strings.
     */
    landingPageInView("landing_page_in_view"),
    remoteConfigFetchError("remote_config_fetch_error"),
    kanaWritingStarted("kana_writing_started"),
    kanaWritingCompleted("kana_writing_completed"),
    kanaWritingExited("kana_writing_exited"),
    /**
     * writing_kana_button_tap does not start with kana_writing_ like the other four strings here,
     * so that prefix gathers four of these five.
     */
    writingKanaButtonTapped("writing_kana_button_tap"),
    /**
     * The semicolon after this last constant is required because the enum body continues with a
     * companion object. A constant appended later must take over the semicolon.
     */
    kanaWritingStepCompleted("kana_writing_step_completed");
    
    
    /**
     * The companion lets allEvents() be called on AnalyticsEvent itself, without any constant.
     */
    companion object {
        /**
         * arrayOf builds a fresh array on each call, so changing the returned array does not
         * affect later calls. The list repeats every constant in declaration order, matching
         * values(), but it is not kept in step automatically: a constant added above and not
         * listed here is missing from the result, and one listed twice would appear twice.
         */
        fun allEvents() = arrayOf(
            userDidStartOnboarding,
            googleSignUpPressed,
            emailSignUpPressed,
            userSignedIn,
            loginEmailError,
            loginPasswordError,
            loginUnknownError,
            toggleMaskButtonPressed,
            
            createEmailErrorEmailAlreadyInUse,
            createEmailErrorDiffCredsUsed,
            createEmailErrorCredsAlreadyInUse,
            
            createEmailGenericError,
            createEmailMissingText,
            createEmailAlreadySignedUp,
            createEmailSignUpSuccessful,
            
            emailSignInBackButtonPressed,
            emailSignInButtonPressed,
            emailSignInEmailError,
            emailSignInPasswordError,
            emailSignInForgottenPasswordPressed,
            emailSignInToggleMaskToUnhide,
            emailSignInToggleMaskToHide,
            emailSignInWrongPassword,
            emailSignInUserNotFound,
            emailSignInGenericError,
            emailSignInDidSignIn,
            emailSignInGooglePressed,
            emailSignInEmailNotVerified,
            
            forgottenPasswordBackButtonPressed,
            forgottenPasswordSendButtonPressed,
            forgottenPasswordSendError,
            
            // ChatMessaging Events
            chatRestartMenuButtonPressed,
            chatSubscribeMenuButtonPressed,
            chatSlideMenuPressed,
            
            chatConversationCompleted,
            chatConversationStarted,
            
            chatToggleCharacterSetButtonPressed,
            chatSoundSpeedControlOnboardingPresented,
            chatTranslationButtonPressed,
            chatMicButtonPressed,
            
            recordPermissionGranted,
            recordPermissionDenied,
            speechRecognitionUnknownError,
            
            // Payment Events
            subscriptionLengthSelected,
            paymentRestorePurchaseButtonPressed,
            paymentSubscribeButtonPressed,
            paymentSubscribeFailedMissingProduct,
            paymentExitButtonPressed,
            
            // IAP Events
            IAPBuyProductCalled,
            IAPTransactionFailed,
            IAPTransactionSuccess,
            IAPTransactionSuccessful,
            IAPUserDidSubscribe,
            IAPTransactionRestored,
            IAPTransactionDeferred,
            IAPTransactionPurchasing,
            
            profileCurrentPlanLedToSettings,
            profileSubscribeButtonPressed,
            profileSelectedImageCell,
            
            settingsAccountDetailsPressed,
            settingsNotificationPressed,
            settingsManageSubscriptionsPressed,
            settingsPrivacyPressed,
            settingsLicensesPressed,
            settingsTermsPressed,
            settingsContactUsPressed,
            settingsContactUsFailed,
            settingsContactUsSuccess,
            
            signOutPressed,
            signOutConfirmed,
            
            // SubscribePreview Events
            userCompletedFreeLessons,
            subscribePreviewSubscribePressed,
            subscribePreviewSubscribeExited,
            subscribePreviewSubscribePresented,
            subscribePreviewFreemiumPresented,
            
            // FlashcardsModule Events
            sectionTapped,
            flashcardsStarted,
            flashcardsError,
            flashcardsFinished,
            flashcardsExited,
            flashcardsRestartedAfterCompletion,
            flashcardsContinuePressed,
            flashcardsQuestionViewAudioPlayed,
            flashcardsToggleCharacterSetButtonPressed,
            toggledCharacterSet,
            
            flashcardsProgressVCSwiped,
            flashcardsProgressVCTapped,
            
            flashcardsUnlocked,
            
            // DailyGoalManager Events
            didCompleteFirstStreak,
            didAchieveNewStreak,
            streakEnded,
            didSetDailyGoal,
            dailyTargetLaterPressed,
            dailyTargetSetPressed,
            dailyTargetSetToDefault,
            dailyRemindersLaterPressed,
            didNotSetDailyReminder,
            dailyRemindersSetPressed,
            
            // Freemium Events
            userReachedFreeLessonLimit,
            
            // Referral Events
            didOpenWhatsAppForReferral,
            didOpenMessagesForReferral,
            didOpenEmailForReferral,
            referralEmailError,
            missingInviteCode,
            
            // Onboarding Events
            didNavigateToOnboardingReferralVC,
            didNavigateToOnboardingMarketingQuestionsVC,
            didNavigateToLessonFromOnboarding,
            didNavigateToReferAFriendVCFromProfileVC,
            didNavigateToOnboardingReferralFromOnboardingMarketingQuestions,
            didSelectOnboardingMarketingQuestionResponse,
            didAttemptReferralWithInviteCode,
            invalidInviteCodeForReferral,
            referralErrorAlreadyReferred,
            referralErrorMissingReferralStatus,
            referralErrorSelfReferral,
            referralErrorSameDevice,
            onboardingReferralSuccessful,
            didSkipOnboardingReferral,
            didTapReferAFriendCell,
            
            // Social Sign-In Events
            facebookSignInPressed,
            appleSignInPressed,
            googleSignInPressed,
            didExitAppleSignIn,
            didExitFacebookSignIn,
            didExitGoogleSignIn,
            appleSignInError,
            googleSignInError,
            facebookSignInError,
            didSwipeOnboardingPanels,
            
            appleSignInSuccessful,
            facebookSignInSuccessful,
            googleSignInSuccessful,
            
            appleSignInFirebaseError,
            googleSignInFirebaseError,
            facebookSignInFirebaseError,
            
            // Launch Events
            didTapOnNotification,
            
            // Filter Events
            languageSelectionSwipe,
            languageSelectionTap,
            didChangeLanguageCourse,
            didSelectGenderForm,
            didTapGenderWhy,
            
            // Flashcards Events
            flashcardsBeginButtonPressed,
            getFlashcardWordsError,
            
            didTapLanguageSelectionInLessons,
            didTapLanguageSelectionInFlashcards,
            didTapLanguageSelectionInProfile,
            
            didTapGenderFormInProfile,
            
            // Free Lesson Limit Events
            didSeeOnboardingFreeLessonLimit,
            didTapContinueOnboardingFreeLessonLimit,
            didTapExitFreeLessonLimit,
            didTapSubscribeFreeLessonLimit,
            didTapContinueFreeLessonLimit,
            didSeeFreeLessonLimitReached,
            
            // Onboarding Screen Events
            didSeeOnboardingDailyGoal,
            didSeeOnboardingDailyReminder,
            didSeeMarketingQuestions,
            didSeeOnboardingLessonPreview,
            didSeeOnboardingReferrals,
            
            // Mic VC Events
            micDidPulse,
            
            appDidClose,
            onboardingCompleted,
            chatMessageSent,
            chatMessageReceived,
            appSubscriptionPurchased,
            
            paymentPagePresented,
            
            profileCurrentPlanDefaulted,
            profileCurrentPlanLedToSubsribe,
            
            // Facebook Events
            facebookAttributionIdError,
            
            
            
            japanese,
            userDidAutoSignIn,
            userDidStartLoginFlow,
            userSignInEmailNotVerified,
            userDidSelectLanguage,
            userDidSelectLanguageOption,
            languageSelectionPresented,
            onboardingBackButtonPressed,
            onboardingSkipButtonPressed,
            onboardingContinueButtonPressed,
            userDoesKnowHiragana,
            userDoesKnowKanji,
            userDoesNotKnowHiragana,
            alreadySignedInButtonPressed,
            loginFullNameError,
            emailVerificationButtonPressed,
            emailSignInVCBackButtonPressed,
            forgottenPasswordSendEmptyText,
            appDidVerifySubscription,
            tutorSelectionMizukiPressed,
            tutorSelectionSatoshiPressed,
            tutorSelectionMihoPressed,
            tutorSelectionMaikoPressed,
            tutorSelectionTakumiPressed,
            tutorSelectionShunPressed,
            conversationSelectionSelectedLockedScreen,
            chatUserDidSubscribe,
            chatUserDidExitSubscribe,
            chatSubscribePopUpPressed,
            chatSubscribePopUpPresented,
            chatPresentedCompletion,
            chatLessonStarted,
            chatLessonCompleted,
            chatCallMessageSent,
            chatCallMessageAttempted,
            chatCallMicMessageFailed,
            chatMicOnboardingPresented,
            chatSuggestionOnboardingPresented,
            chatHighlightedCallButtonPressed,
            chatCallButtonOnboardingPresented,
            chatCallButtonPressed,
            chatCompletionRestartButtonPressed,
            chatCompletionContinueButtonPressed,
            chatTranslationButtonOnboardingPresented,
            chatHighlightedTranslationButtonPressed,
            chatKeyboardSendButtonPressed,
            chatCorrectionReceived,
            chatFallbackReceived,
            chatFirstTimeInConversationPlayed,
            chatUserDidSendMessage,
            chatUserDidFailToSendMessage,
            chatSkipReviewPressed,
            chatNextReviewPressed,
            userCompletedFreeLesson,
            reviewDidStart,
            reviewDidComplete,
            reviewDidExit,
            reviewSubscribeSuccessful,
            reviewSubscribePopUpExited,
            reviewSubscribePopUpPressed,
            reviewSubscribePopUpPresented,
            paymentOneMonthSelected,
            paymentThreeMonthSelected,
            paymentSixMonthSelected,
            paymentTwelveMonthSelected,
            paymentLocalizedPriceSetPrefix,
            paymentLocalizedPriceSet,
            paymentDidReceiveRefreshNotification,
            
            // IAP Events
            IAPFailedToLoadProducts,
            didAttemptToLoadProduct,
            
            // Profile Events
            profileUserSelectedImage,
            profileImageFailedToSave,
            
            // Subscribe Preview Events
            subscribePreviewOpenedFromConversationSelectionVC,
            subscribePreviewOpenedFromSkillExerciseSelectionVC,
            subscribePreviewOpenedFromFlashcardsProgressVC,
            subscribePreviewOpenedFromChatMessagingVC,
            
            userSubscribedInFreemiumModeFromConversationSelectionVC,
            userSubscribedInFreemiumModeFromSkillExerciseSelectionVC,
            userSubscribedInFreemiumModeFromFlashcardsProgressVC,
            userSubscribedInFreemiumModeFromChatMessagingVC,
            
            placementDidStart,
            placementDidFinish,
            placementDidStudyJapaneseBefore,
            placementNoJapaneseBefore,
            placementKnowsHiragana,
            placementKnowsKanji,
            placementKnowsVerbs,
            placementKnowsAdjectives,
            placementKnowsAdverbs,
            placementDidExit,
            placementCouldNotLoadQuestions,
            
            // Achievement Events
            achievementUnlocked,
            
            // Receipt Events
            receiptUploadSuccess,
            receiptFound,
            receiptNotFound,
            receiptCouldNotLoad,
            environmentNotFound,
            
            // Exercise Events
            skillsExerciseStarted,
            skillsExerciseCompleted,
            skillsExerciseResumed,
            skillsExerciseRestarted,
            
            // Navigation Events
            didGoToFlashcardsSection,
            didGoToWritingSection,
            didGoToProfileSection,
            didGoToProgressSection,
            
            // Skill Exercise Events
            didSeeWritingSectionForFirstTime,
            
            // Subscribe Events
            subscribeButtonOpenedFromTutorSelectionVC,
            subscribeButtonOpenedFromConversationSelectionVC,
            subscribeButtonOpenedFromSkillHomeVC,
            subscribeButtonOpenedFromSkillSelectionVC,
            subscribeButtonOpenedFromProfileVC_2,
            subscribeButtonOpenedFromSettingsMainVC,
            subscribeButtonOpenedFromFlashcardsProgressVC,
            subscribeButtonOpenedFromUserProgressVC,
            
            // Flashcard Events
            flashcardsOpenedFromChat,
            flashcardsOpenedFromFlashcardsSection,
            flashcardsMoreInfoPressed,
            flashcardsMoreInfoViewAudioPlayed,
            flashcardsHiraganaPressed,
            flashcardsMixedPressed,
            flashcardsRomajiPressed,
            flashcardsMoreInfoViewExpansionButtonPressed,
            flashcardsStartedAudioDownload,
            flashcardsAudioDownloadError,
            flashcardsCompletedAudioDownload,
            flashcardsCancelledAudioDownloaded,
            flashcardsDeletedAudio,
            
            didRestartFlashcardsFromLessonCompletion,
            didRestartFlashcardsAfterSkillExercise,
            didContinueToLeaveAfterSkillExercise,
            didExitFlashcardExercise,
            
            // Writing Events
            didRestartWriting,
            didContinueToLeaveWriting,
            didExitWritingAfterCompleting,
            
            // Progress Events
            didSetDailyGoalDuringOnboarding,
            didSetDailyGoalViaUserProgressVC,
            didSetDailyReminder,
            didSetDailyReminderDuringOnboarding,
            didSetDailyReminderFromUserProgressVC,
            didSeeUserProgressSectionForFirstTime,
            serProgressScrolledToAchievements,
            userProgressScrolledToStreaks,
            
            // Referral Events
            referralWhatsappError,
            referralMessageError,
            
            didNavigateToReferAFriendVCFromPaymentVC,
            
            // Onboarding Events
            didNavigateToOnboardingMarketingQuestionsVCFromDailyTargetVC,
            didNavigateToOnboardingReferralFromDailyTargetVC,
            
            didExitOnboardingMarketingQuestions,
            didExitOnboardingReferral,
            
            // Languages
            didSelectJapanese,
            didSelectSpanish,
            
            didSelectSpanishMexican,
            didSelectSpanishCastilian,
            
            // Facebook
            didLogOutFacebook,
            
            userDidNotPermitMic,
            userDidNotPermitSpeechRecognizer,
            deviceMicRestricted,
            deviceSpeechRecognitionRestricted,
            
            // Kanji Study Events
            openedKanjiSetSelection,
            selectedKanjiSet,
            exitedKanjiSetSelection,
            openedHowToWriteGuide,
            exitedHowToWriteGuide,
            openedKanjiIntroductionGuide,
            exitedKanjiIntroductionGuide,
            openedHiraganaSetSelection,
            openedKatakanaSetSelection,
            selectedKanjiStudy,
            selectedKanjiQuiz,
            selectedKanjiWrite,
            tappedKanjiSetCell,
            
            // KanjiStudy Events
            exitedKanjiStudy,
            sawKanjiStudy,
            openedKanjiStudyWritingPractice,
            playedKanjiStudyKanaReadingBubbleAudio,
            swipedKanjiStudy,
            tappedKanjiStudyScrollBar,
            errorLoadingKanji,
            
            // Kanji Quiz Events
            startedKanjiQuiz,
            exitedKanjiQuiz,
            restartedKanjiQuiz,
            completedKanjiQuiz,
            playedKanjiQuizKanaReadingBubbleAudio,
            attemptedKanjiQuiz,
            
            // Kanji Write Events
            startedKanjiWrite,
            exitedKanjiWrite,
            completedKanjiWrite,
            restartKanjiWrite,
            playedKanjiWriteKanaReadingBubbleAudio,
            selectedKanjiWriteDetailsButton,
            selectedKanjiWriteRedoButton,
            selectedKanjiWriteStrokeButton,
            selectedKanjiWriteHintButton,
            attemptedKanjiWrite,
            perfectKanjiWriteScore,
            
            // Kanji Write Review Events
            sawKanjiWriteReview,
            selectedKanjiWriteReviewRestart,
            selectedKanjiWriteReviewComplete,
            selectedKanjiWriteReviewPractice,
            
            // Limited Lesson Countdown Events
            didSeeFreeLessonLimitTwoRemaining,
            didSeeFreeLessonLimitOneRemaining,
            freeLessonLimitTimerDidReachZero,
            
            // Custom Review Events
            didPresentCustomReview,
            didTapCustomReviewFeedbackButton,
            didTapCustomReviewLeavePlayStoreReview,
            didTapCustomReviewMaybeLater,
            
            // Language Settings
            languageCourse,
            spanishCastilian,
            spanishMexican,
            
            // Free Lesson Limit Events
            freeLessonLimitReached,
            exerciseMyProgressTapped,
            exercisesWordsEncounteredTapped,
            exercisesGrammarEncounteredTapped,
            exercisesBeginTapped,
            exercisesPremiumButtonTapped,
            exercisesSessionStarted,
            exerciseSessionFinished,
            userSubscribedFromExercises,
            exitedFreeLessonLimitDuringExercises,
            encounteredWordTapped,
            encounteredGrammarTapped,
            wordsEncounteredAudioPlayed,
            getExercisesFailed,
            postSessionResultsFailed,
            cantListenNowTapped,
            exercisesSessionExitTapped,
            exercisesSessionBatchFinished,
            exercisesSessionBatchStarted,
            grammarCardTapped,
            cultureCardTapped,
            
            // Ad events
            didSeeAd,
            finishedAd,
            tappedAd,
            tappedSubscribeFromGoAdFree,
            closedGoAdFree,
            appStarted,
            adFailed,
            adLoaded,
            willLoadAd,
            attemptPresentAd,
            presentAdFailed,
            
            // Report Issue Events
            tappedReportIssue,
            pritaVan,
            reportIssueError,
            closedReportIssue,
            landingPageInView, 
            remoteConfigFetchError,
            kanaWritingStarted,
            kanaWritingCompleted,
            kanaWritingExited,
            writingKanaButtonTapped,
            kanaWritingStepCompleted
        )
    }
}
