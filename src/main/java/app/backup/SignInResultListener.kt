/*
 * Reports a Firebase sign-in result to the helper's SyncListener: success calls cancel, failure
 * calls warn with a message that includes the exception; a null listener gets nothing.
 */
package app.backup

import strings.StringDecoder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

class SignInResultListener(private val signInHelper: GoogleSignInHelper) : OnCompleteListener<AuthResult>
{
    override fun onComplete(task: Task<AuthResult>)
    {
        val helper = signInHelper
        val successful = task.isSuccessful
        val listener = helper.callback
        if (successful)
        {
            listener?.cancel()
        }
        else
        {
            listener?.warn(StringDecoder.decode("", "") + task.exception)
        }
    }
}
