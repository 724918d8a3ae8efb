package unnamed

/** The main screen (the Kotlin and the Java MainActivity). */
interface MainView
