// Stand-in for navigation-fragment-ktx's Fragment.findNavController (the ktx artifact is not served here; the
// navigation-fragment it wraps is): hands on to NavHostFragment.findNavController.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The NavController of the nav host that holds this fragment (or is it). */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
