package androidx.databinding;

/**
 * The app's binding component; the data-binding compiler would generate it. This app declares no
 * instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
