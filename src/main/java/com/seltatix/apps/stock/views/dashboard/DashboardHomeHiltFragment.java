/*
 * Supplies Hilt injection for the dashboard home fragment. On attach, the fragment wraps its host
 * context and injects itself once through a lazily created FragmentComponentManager. After that,
 * getContext and the layout inflater hand out Hilt-aware wrappers instead of the raw context. The
 * wrapper, the fix flag read with it and the injected flag last for the life of the fragment
 * instance, so a second attach reuses them rather than rebuilding them.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.util.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.dashboard.DashboardHomeFragmentListener;

/**
 * Hilt base for {@link DashboardHomeFragment}: wraps the fragment context and injects the
 * fragment when it is attached.
 */
public abstract class DashboardHomeHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by setupContext and then returned by every getContext call, including calls after a
   * later attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context at the same moment the wrapper is built; when true, getContext
   * keeps returning the wrapper even after the fragment's own context is gone.
   */
  private boolean disableGetContext;

  /**
   * Passes the layout id to Fragment, which inflates the content view from it.
   */
  DashboardHomeHiltFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  private void setupContext() {
    // Only the first call builds anything, so the wrapper and the flag always reflect the context
    // from the first attach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Volatile, for the double-checked locking in componentManager(), so that an unlocked read sees
   * a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final FragmentComponentManager componentManager() {
    // Checked twice: the outer check avoids the lock once the manager exists, and the inner check
    // stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean injected = false;

  protected void injectFragment() {
    // Both onAttach overloads call this, and the flag keeps the fragment from being injected twice
    // when both run for the same attach.
    if (!injected) {
      injected = true;
      ((DashboardHomeFragmentListener) generatedComponent()).inject((DashboardHomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no host context, as Fragment.getContext does, unless the
    // fix flag is disabled, in which case the earlier wrapper keeps being returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    setupContext();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // setupContext runs before injectFragment, so getContext already returns the wrapper to
    // anything the injection touches.
    setupContext();
    injectFragment();
  }

  @Override
  @CallSuper
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper tied to this fragment, so that views inflated for it get
    // a Hilt-aware context rather than the bare activity context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Deprecated
  @Override
  @CallSuper
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Fails fast if the fragment is attached to a different activity from the one its existing
    // wrapper was built for, because the cached wrapper and injected fields would still point at
    // the old one.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    setupContext();
    injectFragment();
  }
}
