package androidx.databinding;

/**
 * The data binding component interface that the data binding compiler generates for an app with no
 * binding adapters of its own; DataBinderMapperImpl names it.
 */
public interface DataBindingComponent {
}
