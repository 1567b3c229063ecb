package app.animation

/** The ease-in-out curve the slide-in animations run on. */
typealias EaseInterpolator = android.view.animation.AccelerateDecelerateInterpolator
