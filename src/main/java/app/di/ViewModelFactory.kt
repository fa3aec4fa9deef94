/*
 * Creates ViewModels from injected providers keyed by ViewModel class.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import inject.ProviderHolder

class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards ProviderHolder<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class first; else the first key that is a subtype of modelClass, in map iteration
        // order; else IllegalArgumentException.
        val creatorProvider = creators[modelClass] ?: creators.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        return creatorProvider.get() as T
    }

}
