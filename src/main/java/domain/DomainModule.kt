package domain

/** The app's mapping Dagger module. */
class DomainModule : ads.c80
