package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for an app's binding adapters. This
 * app has none, so it stays empty; DataBindingUtil and ViewDataBinding refer to it by name.
 */
public interface DataBindingComponent {
}
