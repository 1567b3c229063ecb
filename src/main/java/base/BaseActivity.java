package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the article screens: each screen names its log tag when it is created, and closes
 * itself with an exit animation.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public String logTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLogTag();
        initPageTag();
    }

    public void initLogTag() {
    }

    public void initPageTag() {
    }

    /** Called once the content view is set. */
    public void initViews() {
    }

    public void exitWithAnimation(int animation) {
        finish();
    }

    public void stopIntroAnimations(int index) {
        exitWithAnimation(index);
    }
}
