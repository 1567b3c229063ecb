package app.backup;

public interface FlagCallback {
    /** The outcome of a sign-in, posted on the event bus by FirebaseLoginCallback. */
    enum LoginState { LOGIN_SUCCESS, NOT_LOGGED_IN }

    LoginState LOGIN_SUCCESS = LoginState.LOGIN_SUCCESS;

    LoginState NOT_LOGGED_IN = LoginState.NOT_LOGGED_IN;

    void onToggle(boolean z);
}
