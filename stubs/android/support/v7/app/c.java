package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for appcompat's AppCompatActivity under its obfuscated name; hands each call to the
 * real AppCompatActivity of appcompat-v7.
 */
public class c extends AppCompatActivity {

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar */
    public a g() {
        return new a(getSupportActionBar());
    }

    /** onSupportNavigateUp, which subclasses override under this name */
    public boolean h() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return h();
    }

    /** Stand-in for the support ActionBar under its obfuscated name. */
    public static class a {
        private final ActionBar actionBar;

        a(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** setTitle */
        public void a(CharSequence title) {
            actionBar.setTitle(title);
        }

        /** setDisplayHomeAsUpEnabled */
        public void a(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        /** setDisplayShowHomeEnabled */
        public void b(boolean showHome) {
            actionBar.setDisplayShowHomeEnabled(showHome);
        }

        /** setHomeAsUpIndicator */
        public void a(Drawable indicator) {
            actionBar.setHomeAsUpIndicator(indicator);
        }
    }
}
