package androidx.databinding;

/**
 * The app's data binding component, which the data binding compiler generates into each app. The
 * app's binding adapters are all static, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
