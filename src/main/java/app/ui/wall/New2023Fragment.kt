package app.ui.wall

import androidx.fragment.app.Fragment

/**
 * A Fragment subclass that declares nothing beyond the base class.
 */
class New2023Fragment : Fragment()
