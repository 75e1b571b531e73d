/*
 * An empty Fragment subclass with no view or state of its own.
 */
package app.ui.wall

import androidx.fragment.app.Fragment

class CategoryFragment : Fragment()
