// Written by hand in place of what the data binding compiler generates (it needs Gradle): the
// component interface that the runtime's signatures name. The app's layouts use no binding adapters.
package androidx.databinding

/**
 * Has no members, since no binding in the app calls an adapter through it.
 */
interface DataBindingComponent
