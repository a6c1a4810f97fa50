@file:JvmName("NavShims")

package app.nav

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

// Thin shims through which the navigation code in Java reaches Kotlin-only library members.

/** The view model of the class for the current ViewModelStoreOwner (lifecycle's viewModel()). */
@Composable
@JvmName("viewModel")
fun <T : ViewModel> viewModelOf(modelClass: Class<T>): T = viewModel(modelClass.kotlin)
