package app.ui.wall

import android.view.View
import android.view.WindowInsets

// Keeps the view's content clear of the system bars when drawn edge to edge.
class WindowInsetsListener(private val view: View) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val bars = insets.getInsets(WindowInsets.Type.systemBars())
        // Pads the view given at construction, which need not be v.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // Returned unconsumed, so children still see the insets.
        return insets
    }
}
