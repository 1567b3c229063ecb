package app.listeners

/** The home page's step listener, under the name the home page creates it by. */
typealias HomeDailyStepListener = ScrollAfterPostListener
