package androidx.databinding;

/**
 * The data binding compiler generates this interface per app, with a getter for each class that
 * holds instance binding adapters. The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
