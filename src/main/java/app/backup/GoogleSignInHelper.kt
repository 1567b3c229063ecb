/*
 * Wraps Firebase auth for a Google account: signing in exchanges the account's id token for a
 * Firebase credential, signing out clears both Firebase and the Google client, and reauthenticate
 * deletes the current Firebase user. Results reach the optional SyncListener, through
 * SignInResultListener for sign-in.
 */
package app.backup

import android.app.Activity
import strings.StringDecoder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

class GoogleSignInHelper(
    val activity: Activity,
    val callback: SyncListener?
)
{
    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    fun reauthenticate(callback: (Boolean, String) -> Unit)
    {
        try
        {
            // delete() removes the signed-in Firebase user; with no user the chain yields null and
            // the callback gets false at once, otherwise ResultForwarder kind 0 reports the
            // outcome.
            val task = auth.currentUser?.delete()?.addOnCompleteListener(ResultForwarder(callback, 0))
            if (task == null)
            {
                callback(false, StringDecoder.decode("", ""))
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            callback(false, StringDecoder.decode("", "") + e.message)
        }
    }

    fun signInWithGoogle(account: GoogleSignInAccount)
    {
        auth.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
            .addOnCompleteListener(SignInResultListener(this))
    }

    fun signOut()
    {
        try
        {
            // Firebase is signed out first; if anything here throws, the exception is only printed
            // and finish is not called.
            auth.signOut()
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestEmail()
                .build()
            GoogleSignIn.getClient(activity, options).signOut()
            // The Google client's signOut task is not awaited, so finish runs right after it is
            // started.
            callback?.finish()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    fun isSignedIn(): Boolean = auth.currentUser != null

    companion object
    {
        val serverClientId: String = StringDecoder.decode("", "")
    }
}
