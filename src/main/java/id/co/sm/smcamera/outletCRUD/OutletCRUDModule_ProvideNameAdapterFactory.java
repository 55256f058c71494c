/*
 * Supplies the StringAutoCompleteAdapter from OutletCRUDModule. Each get asks the module for an
 * adapter built with the current context and rejects a null result.
 */
package id.co.sm.smcamera.outletCRUD;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.util.StringAutoCompleteAdapter;
import javax.inject.Provider;

/**
 * Declared with the raw Factory type, so get returns Object. create exposes it as
 * Factory<StringAutoCompleteAdapter> through an unchecked raw conversion.
 */
public final class OutletCRUDModule_ProvideNameAdapterFactory implements Factory {

    private final OutletCRUDModule module;
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return provideNameAdapter();
    }

    public OutletCRUDModule_ProvideNameAdapterFactory(OutletCRUDModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;

        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public StringAutoCompleteAdapter provideNameAdapter() {
        // A null adapter from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideNameAdapter(
                        contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StringAutoCompleteAdapter> create(
            OutletCRUDModule module, Provider<Context> contextProvider) {
        return new OutletCRUDModule_ProvideNameAdapterFactory(module, contextProvider);
    }
}
