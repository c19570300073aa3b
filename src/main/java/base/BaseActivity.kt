package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base for plain screens that carry their title in the action bar.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * A null title leaves the current one in place.
     */
    fun setScreenTitle(title: String?) {
        if (title != null) {
            this.title = title
        }
    }
}
