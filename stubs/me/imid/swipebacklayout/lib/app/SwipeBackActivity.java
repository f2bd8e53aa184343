package me.imid.swipebacklayout.lib.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for SwipeBackLayout's activity (me.imid.swipebacklayout, not on any registry and built
 * on android.support): the androidx activity that the screen extends; it adds no swipe-to-close
 * edge, so the screen closes through its own back handling.
 */
public class SwipeBackActivity extends AppCompatActivity {
}
