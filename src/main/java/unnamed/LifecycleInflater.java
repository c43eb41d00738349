/*
 * A deferred lifecycle step: when applied, it fetches the current LifecycleDelegate from the
 * DeferredLifecycleHelper through zaa and passes it the stored activity, saved state and extras
 * through onInflate. getState reports 0 for this operation.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class LifecycleInflater implements LifecycleOperation {
   public final Activity activity;
   public final Bundle extras;
   public final Bundle savedState;
   public final DeferredLifecycleHelper helper;

   public LifecycleInflater(DeferredLifecycleHelper helper, Activity activity, Bundle savedState, Bundle extras) {
      this.helper = helper;
      this.activity = activity;
      this.savedState = savedState;
      this.extras = extras;
   }

   @Override
   public final int getState() {
      return 0;
   }

   @Override
   public final void apply() {
      // Fetched when apply runs rather than at construction, so whichever delegate the helper
      // holds at that moment receives the call.
      LifecycleDelegate delegate = DeferredLifecycleHelper.zaa(this.helper);
      Activity activity = this.activity;
      Bundle savedState = this.savedState;
      Bundle extras = this.extras;
      // The saved state goes in as the second argument and the extras as the third.
      delegate.onInflate(activity, savedState, extras);
   }
}
