// Stand-in for the AppCompat activity base class (android.support.v7.app.AppCompatActivity of
// com.android.support:appcompat-v7). The screens that extend it use only what a plain Activity
// offers, so it adds nothing.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
