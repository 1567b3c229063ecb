package app.log

/** The base of the app's uncaught-exception handlers. */
abstract class BaseCrashHandler : Thread.UncaughtExceptionHandler
