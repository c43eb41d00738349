package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.utils.antivirustoolkit.ui.progress.ProgressFragment;

/**
 * Hilt base fragment that sets up its component context when attached.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentOwner {
    public ComponentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile GeneratedComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The injected flag guards both onAttach overloads, so the component is touched once even if
     * both are called.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            final FragmentComponent component = (FragmentComponent)generatedComponent();
            // Throws ClassCastException if the concrete fragment is not a ProgressFragment.
            ProgressFragment fragment = (ProgressFragment) this;
            // Nothing to inject; only the component itself is checked.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ComponentContextWrapper contextTracker = componentContext;
        // Checked before initializeComponentContext, so attaching to a different activity fails
        // instead of silently keeping the old wrapper.
        StateChecks.checkState(contextTracker == null
                        || GeneratedComponentManager.findActivity(contextTracker) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            final FragmentComponent component = (FragmentComponent)generatedComponent();
            ProgressFragment fragment = (ProgressFragment) this;
            // Nothing to inject; only the component itself is checked.
            component.getClass();
        }
    }

    /**
     * The double-checked creation relies on the volatile field, so other threads never see a
     * partly built manager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new GeneratedComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Created only once. Later attaches keep the first wrapper and the disableGetContextFix value computed
     * then.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            final Context applicationContext = super.getContext();
            componentContext = new ComponentContextWrapper(applicationContext, this);
            disableGetContextFix = FragmentGetContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once disableGetContextFix is true, the wrapper is returned even when super.getContext() is null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater original = super.onGetLayoutInflater(bundle);

        // Views inflated through this inflater see the component wrapper as their context.
        return original.cloneInContext(new ComponentContextWrapper(original, this));
    }
}
