/*
 * Declares the abstract data-binding holder for a single language row. It exposes the row's name
 * TextView and a LocaleModel slot, and setLocale is left for a concrete subclass to implement.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with the item layout. The
 * three-argument overload supplies the default binding component from DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.april2019.ls.R;
import co.valmera.app.data.model.LocaleModel;

public abstract class LanguageItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView languageNameText;

    /**
     * mLocale is not assigned anywhere in this class.
     */
    public LocaleModel mLocale;

    public LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView languageNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languageNameText = languageNameText;
    }

    public abstract void setLocale(@Nullable LocaleModel locale);

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the item layout being bound to a subclass of this type. attachToRoot
        // and the component are passed straight through.
        return (LanguageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
    }
}
