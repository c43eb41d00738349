/*
 * Base for the calibration step fragment that sets up its dependency-injection component.
 * Injection runs on the first of the two onAttach overloads to fire, and the injected flag keeps
 * it from running twice. The component manager is created lazily under a lock. A context wrapper
 * is made once per attach and is handed out by getContext and, through a fresh wrapper, to the
 * layout inflater. Inflated views and context lookups therefore see the component rather than the
 * plain activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment;

// Hilt generates this base over the step screen's declared base, BaseProximityFragment (its handleBack).
public abstract class InjectableFragment extends BaseProximityFragment implements GeneratedComponentOwner {
    /**
     * Null until initializeComponentContext runs, which happens on attach or on the first
     * getContext call after that.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Read from the base context when the wrapper is built. When true, getContext keeps returning
     * the wrapper even after the fragment loses its base context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so the double-checked creation in generatedComponent never hands out a partly
     * built manager.
     */
    public volatile GeneratedComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads can run for one attach, and this flag limits injection to the
        // first one.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            // This cast throws ClassCastException if the concrete subclass is not
            // CalibrationStepFragment.
            CalibrationStepFragment fragment = (CalibrationStepFragment) this;
            // Calling getClass throws NullPointerException if generatedComponent returned null.
            fragmentComponent.getClass();
        }
    }

    @Override // unnamed.GeneratedComponentOwner
    public final Object generatedComponent() {
        // The first check skips the lock on later calls, and the second check inside the lock
        // stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new GeneratedComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A fragment that is not attached reports null, as Fragment does, unless the fix flag is
        // set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ComponentContextWrapper wrapper = this.componentContext;
        // Reattaching to a different activity fails here, because the wrapper would still point at
        // the old one.
        StateChecks.checkState(wrapper == null || GeneratedComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            CalibrationStepFragment fragment = (CalibrationStepFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper around the inflater's own context is used, so views inflated from it
        // resolve the component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
