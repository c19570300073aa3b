package com.seltatix.apps.stock.views.order.product.modifiers.nested;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.util.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import orderinjection.NestedModifierComponent;

/**
 * Hilt base for NestedModifierFragment: supplies the component context, the component manager and
 * one-time member injection.
 */
public abstract class HiltNestedModifierFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Wrapper around the host {@link Context}, returned from {@link #getContext()}. Created on first
   * use.
   */
  private ContextWrapper componentContext;
  /**
   * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the wrapper is
   * made. When true, getContext() keeps returning the wrapper after super.getContext() becomes
   * null.
   */
  private boolean componentContextReady;

  /**
   * The cached {@link FragmentComponentManager} to return from {@link #getComponentManager()}.
   * Created lazily; once created it is never cleared.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject(); this flag limits injection to the first call.
   */
  private boolean injected = false;

  /**
   * Package-private, so the concrete NestedModifierFragment must be in this package.
   */
  HiltNestedModifierFragment() {
  }

  /**
   * Creates the context wrapper once and reads whether the getContext() fix is disabled.
   */
  private void ensureComponentContext() {
    // Only the first call creates the wrapper. Later attaches reuse it, and onAttach(Activity)
    // checks that it belongs to the new activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The volatile write makes the manager visible to threads that skip the lock. The inner
          // check stops a second thread from creating another one.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting so a re-entrant call does nothing. The unchecked cast holds only when
      // this instance is a NestedModifierFragment.
      injected = true;
      ((NestedModifierComponent) generatedComponent()).injectNestedModifierFragment(
          UnsafeCasts.<NestedModifierFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach componentContextReady is still false, so this returns null as a
    // plain Fragment would.
    if (super.getContext() == null && !componentContextReady) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the component wrapper as their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // An existing component context must belong to the activity being attached to; the fragment
    // may not be re-attached to a different activity.
    ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
