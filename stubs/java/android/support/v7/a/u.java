// Stand-in for the AppCompat activity base class (android.support.v7.app.AppCompatActivity, shipped
// under the obfuscated name android.support.v7.a.u). The screens that extend it use only what a
// plain Activity offers, so it adds nothing.
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity {
}
