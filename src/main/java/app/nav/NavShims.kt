@file:JvmName("NavShims")

package app.nav

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavOptionsBuilder

// Thin shims through which the navigation code in Java reaches Kotlin-only library members.

/** The options every gated navigation uses: a single top entry that restores saved state, then the caller's own. */
@JvmName("singleTop")
fun singleTop(extra: ((NavOptionsBuilder) -> Unit)?): (NavOptionsBuilder) -> Unit = {
    it.launchSingleTop = true
    it.restoreState = true
    extra?.invoke(it)
}

/** The view model of the class for the current ViewModelStoreOwner (lifecycle's viewModel()). */
@Composable
@JvmName("viewModel")
fun <T : ViewModel> viewModelOf(modelClass: Class<T>): T = viewModel(modelClass.kotlin)
