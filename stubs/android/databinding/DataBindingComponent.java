/*
 * Stand-in for the data binding runtime (com.android.databinding:library), which no registry here
 * serves: the component handed to the binders. The app's layouts use no binding adapters.
 */
package android.databinding;

public interface DataBindingComponent {
}
