/*
 * Lets ViewModelProvider build view models from a map of class to Provider: create looks up the
 * exact class asked for, asks its provider for a new instance and casts it to the requested type.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/** Builds the view models registered in the Dagger map; refuses a class it does not know. */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Only exact keys match, so a subclass or superclass of a registered class is not found
        // and is refused.
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // The cast is unchecked and holds only if the provider stored under a class returns that
        // class.
        return (T) creator.get();
    }
}
