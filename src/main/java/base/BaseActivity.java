package base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The article screens' base page: its log tag, and a status bar whose text follows the page's theme. */
public abstract class BaseActivity extends AppCompatActivity {
    public String logTag = "";
    /** 1 while the page shows a dark background, else 0. */
    public int darkTheme = 0;
    /** The theme the shown page asks for: 1 dark, 0 light; refreshPage applies it. */
    public int mode = 0;
    /** 1 while the shown section's colour is light, else 0; applyColorMode turns it into the mode. */
    public int colorMode = 0;

    public void initLogTag() {
    }

    public void initPageTag() {
    }

    public void stopIntroAnimations(int index) {
    }

    public void initViews() {
    }

    public void setupData() {
    }

    public void reportArticleExit() {
    }

    /** Closes the page with the given exit animation (0: the default one). */
    public void exitWithAnimation(int animation) {
        finish();
        if (animation != 0) {
            overridePendingTransition(0, animation);
        }
    }

    /** A light section asks for the light theme (mode 0), any other for the dark one. */
    public void applyColorMode() {
        mode = colorMode == 1 ? 0 : 1;
    }

    /** Redraws the page in its mode. */
    public void refreshViews() {
        refreshPage();
    }

    /** Applies the page's mode to the status bar. */
    public void refreshPage() {
        darkTheme = mode;
        setStatusBarTextDark();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initLogTag();
        initPageTag();
        super.onCreate(savedInstanceState);
    }

    /** Dark status bar text on a light page, light text on a dark one. */
    public void setStatusBarTextDark() {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkTheme == 1) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
