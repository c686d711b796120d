package androidx.databinding;

/**
 * The binding component interface that the data-binding processor would generate; the app's
 * binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
