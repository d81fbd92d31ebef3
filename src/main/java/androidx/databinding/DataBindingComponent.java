package androidx.databinding;

/** Generated per app by the data binding compiler (getters for instance binding adapters); none here. */
public interface DataBindingComponent {
}
