package app.observer;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingItem<M> extends SingleTypeAdapter<M, ViewDataBinding> {
}
