package androidx.databinding;

/**
 * The binding component interface that the data-binding compiler writes for the app. Every
 * binding adapter the app uses is static, so it declares no getters.
 */
public interface DataBindingComponent {
}
