/*
 * Implementers supply fetchLink and pasteLink. The default onClick routes clicks by view id, and
 * clicks from any other view are ignored.
 */
package video.link.ui

import android.view.View
import com.brasaRix.R

/** The link screen's buttons: paste puts the clipboard's text in the field, the action fetches the link. */
interface ClickHandler : View.OnClickListener {
    fun fetchLink()

    fun pasteLink()

    override fun onClick(view: View) {
        when (view.id) {
            R.id.pasteButton -> pasteLink()
            R.id.actionButton -> fetchLink()
        }
    }
}
