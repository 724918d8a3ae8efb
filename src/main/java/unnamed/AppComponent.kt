package unnamed

/**
 * The injector behind BaseApplication.getComponent()/getAppComponent(), written by hand in place
 * of the generated one. The Java screens' inject(...) methods are added here as they compile.
 */
class AppComponent
